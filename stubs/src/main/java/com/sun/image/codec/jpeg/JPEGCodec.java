/*
 * Stand-in for the old com.sun.image.codec.jpeg API, which left the JDK and which no
 * registry serves. Only the members that Chart2Image calls; the encoding is handed on
 * to javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

public final class JPEGCodec {

	private JPEGCodec() {
	}

	public static JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image) {
		return new JPEGEncodeParam();
	}

	public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
		return new JPEGImageEncoder(out);
	}
}
