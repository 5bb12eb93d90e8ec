package org.minofen.bioinfo.common;

/*
 * Exception for File I/O.
 */

public class FileFormatException extends Exception {

    private static final long serialVersionUID = -5489997865593004270L;

    /**
     * Constructor
     * 
     * @param s
     *            String
     */
    public FileFormatException(String s) {
	// The message becomes the exception's detail text, unchanged.
	super(s);
    }
}
