// Stand-in for zhaolewei's RecordHelper recorder library (com.zlw.main.recorderlib, JitPack only,
// not served by any registry). WAV header helpers. Own code.
package com.zlw.main.recorderlib.recorder.wav;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class WavUtils {

    private WavUtils() {
    }

    /**
     * The 44-byte header of a 16-bit PCM WAV file holding pcmByteCount bytes of samples, with
     * channels channels at sampleRateKHz kHz (16 for 16000 Hz).
     */
    public static byte[] generateWavFileHeader(int pcmByteCount, int channels, int sampleRateKHz) {
        int sampleRate = sampleRateKHz * 1000;
        int bitsPerSample = 16;
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        int totalDataLen = pcmByteCount + 36;
        byte[] h = new byte[44];
        writeAscii(h, 0, "RIFF");
        writeInt(h, 4, totalDataLen);
        writeAscii(h, 8, "WAVE");
        writeAscii(h, 12, "fmt ");
        writeInt(h, 16, 16);
        writeShort(h, 20, 1);
        writeShort(h, 22, channels);
        writeInt(h, 24, sampleRate);
        writeInt(h, 28, byteRate);
        writeShort(h, 32, channels * bitsPerSample / 8);
        writeShort(h, 34, bitsPerSample);
        writeAscii(h, 36, "data");
        writeInt(h, 40, pcmByteCount);
        return h;
    }

    /**
     * Writes header over the first bytes of file, in place: the file keeps its length, so the
     * first 44 bytes of samples give way to the header.
     */
    public static void writeHeader(File file, byte[] header) {
        if (file == null || header == null) return;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(0);
            raf.write(header);
        } catch (IOException e) {
            // the file stays as it was
        }
    }

    private static void writeAscii(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) b[off + i] = (byte) s.charAt(i);
    }

    private static void writeInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    private static void writeShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }
}
