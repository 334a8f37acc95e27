/*
 * Stand-in for the old com.sun.image.codec.jpeg API (see JPEGCodec): writes the image
 * as a JPEG through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public final class JPEGImageEncoder {

	private final OutputStream out;

	JPEGImageEncoder(OutputStream out) {
		this.out = out;
	}

	public void encode(BufferedImage image, JPEGEncodeParam param) throws IOException {
		if (!ImageIO.write(image, "jpg", out)) {
			throw new IOException("No JPEG writer for this image type");
		}
	}
}
