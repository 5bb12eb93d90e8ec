/*
 * Stand-in for the JDK class com.sun.image.codec.jpeg.JPEGCodec, which today's JDKs no longer
 * ship. Only the member that DrawMapPanel.saveImage calls is here.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

    /**
     * Returns an encoder that writes JPEG images to the stream.
     */
    public static JPEGImageEncoder createJPEGEncoder(OutputStream dest) {
        return new JPEGImageEncoder(dest);
    }
}
