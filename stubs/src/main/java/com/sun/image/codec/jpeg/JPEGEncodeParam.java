/*
 * Stand-in for the old com.sun.image.codec.jpeg API (see JPEGCodec): the encoder's
 * default settings, which javax.imageio's JPEG writer applies by itself.
 */
package com.sun.image.codec.jpeg;

public final class JPEGEncodeParam {

	JPEGEncodeParam() {
	}
}
