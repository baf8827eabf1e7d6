// Stand-in for zhaolewei's RecordHelper recorder library (com.zlw.main.recorderlib, JitPack only,
// not served by any registry). Own code.
package com.zlw.main.recorderlib.utils;

public final class ByteUtils {

    private ByteUtils() {
    }

    /** 16-bit samples as little-endian bytes. */
    public static byte[] toBytes(short[] src) {
        byte[] dest = new byte[src.length * 2];
        for (int i = 0; i < src.length; i++) {
            dest[i * 2] = (byte) src[i];
            dest[i * 2 + 1] = (byte) (src[i] >> 8);
        }
        return dest;
    }
}
