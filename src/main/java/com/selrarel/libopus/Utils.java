/*
 * Converts bytes into 16-bit samples and zero-pads short buffers before native encoding.
 */
package com.selrarel.libopus;

public class Utils {
    public static short[] byteArray2ShortArray(byte[] data) {
        short[] items = new short[data.length / 2];
        for (int i = 0; i < items.length; i++) {
            // Little-endian: the bytes 0x34, 0x12 give 0x1234, and an odd trailing byte is
            // dropped.
            items[i] = (short) ((data[i * 2] & 0xff) | (data[i * 2 + 1] & 0xff) << 8);
        }

        return items;
    }

    public static byte[] padding(byte[] data, int len) {
        // Shorter input is copied into a zero-filled array of len bytes; any other input is
        // returned as is.
        if (data.length < len) {
            byte[] compensation = new byte[len];
            System.arraycopy(data, 0, compensation, 0, data.length);
            data = compensation;
        }

        return data;
    }
}
