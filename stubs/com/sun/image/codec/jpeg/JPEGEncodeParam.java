/*
 * Stand-in for the JDK interface com.sun.image.codec.jpeg.JPEGEncodeParam, which today's JDKs no
 * longer ship. Only the member that DrawMapPanel.saveImage calls is here.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

    /**
     * Compression quality from 0.0 (smallest file) to 1.0 (best image).
     */
    float quality = 0.75F;

    /**
     * Sets the compression quality. Image I/O writes baseline JPEG, so forceBaseline changes
     * nothing.
     */
    public void setQuality(float quality, boolean forceBaseline) {
        this.quality = quality;
    }
}
