/*
 * Pads raw PCM bytes to at least 1920 bytes, reads them as little-endian 16-bit samples and passes
 * those to the native encoder.
 */
package com.selrarel.libopus;

public class Opus {
    public static native void init();
    public static native void release();

    public static native byte[] nativeEncode(short[] data);

    public static byte[] encode(byte[] data) {
        data = Utils.padding(data, 1920);
        short[] preEncodeData = Utils.byteArray2ShortArray(data);
        byte[] encode = nativeEncode(preEncodeData);

        return encode;
    }
}
