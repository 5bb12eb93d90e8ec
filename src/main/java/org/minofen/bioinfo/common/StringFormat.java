/*
 * Pads a string with spaces to at least msize characters, on the right when leftsite is true and
 * otherwise on the left.
 */
package org.minofen.bioinfo.common;

/*
 * Returns formatted data.
 */

public class StringFormat {
    public StringFormat() {
    }

    public String format(String data, int msize, boolean leftsite) {
	if (data.length() >= msize)
	    return data;
	String brank = new String();
	// The pad is msize minus the data length, e.g. "ab" at width 5 gets three spaces; data already
	// that long is returned unchanged.
	for (int i = 0; i < msize - data.length(); i++)
	    brank = brank + " ";
	if (leftsite)
	    return data + brank; // left site
	else
	    return brank + data;
    }
}
