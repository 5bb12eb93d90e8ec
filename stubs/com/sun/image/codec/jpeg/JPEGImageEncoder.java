/*
 * Stand-in for the JDK interface com.sun.image.codec.jpeg.JPEGImageEncoder, which today's JDKs no
 * longer ship. Only the members that DrawMapPanel.saveImage calls are here; the encoding goes
 * through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder {

    private OutputStream dest;
    private JPEGEncodeParam param = new JPEGEncodeParam();

    JPEGImageEncoder(OutputStream dest) {
        this.dest = dest;
    }

    public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image) {
        // The image is ignored here; the JDK encoder chose its defaults from the image given.
        return new JPEGEncodeParam();
    }

    public void setJPEGEncodeParam(JPEGEncodeParam param) {
        this.param = param;
    }

    /**
     * Writes the image as JPEG at the quality of the encode parameters. The stream stays open.
     */
    public void encode(BufferedImage image) throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam writeParam = writer.getDefaultWriteParam();
        writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        writeParam.setCompressionQuality(param.quality);

        ImageOutputStream out = ImageIO.createImageOutputStream(dest);
        writer.setOutput(out);
        writer.write(null, new IIOImage(image, null, null), writeParam);
        writer.dispose();
        // Closing the image stream flushes it into dest without closing dest.
        out.close();
    }
}
