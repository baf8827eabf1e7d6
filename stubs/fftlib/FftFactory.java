// Stand-in for the fftlib package that ships with zhaolewei's RecordHelper recorder library
// (JitPack only, not served by any registry): turns a chunk of 16-bit PCM into a magnitude
// spectrum scaled to bytes. Own code, only the members this app uses.
package fftlib;

public class FftFactory {

    /**
     * The magnitude spectrum of pcm (16-bit little-endian samples), one byte (0..127) per
     * frequency bin, for the first power-of-two samples of the chunk.
     */
    public byte[] makeFftData(byte[] pcm) {
        if (pcm == null || pcm.length < 4) return new byte[0];
        int samples = pcm.length / 2;
        int n = Integer.highestOneBit(samples);
        double[] re = new double[n];
        double[] im = new double[n];
        for (int i = 0; i < n; i++) {
            re[i] = (short) ((pcm[i * 2] & 0xff) | (pcm[i * 2 + 1] << 8)) / 32768.0;
        }
        fft(re, im);
        byte[] out = new byte[n / 2];
        for (int i = 0; i < n / 2; i++) {
            double mag = Math.sqrt(re[i] * re[i] + im[i] * im[i]);
            out[i] = (byte) Math.min(127, Math.round(mag));
        }
        return out;
    }

    /** In-place iterative radix-2 FFT; the length must be a power of two. */
    private static void fft(double[] re, double[] im) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) j ^= bit;
            j ^= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double ang = -2 * Math.PI / len;
            double wr = Math.cos(ang), wi = Math.sin(ang);
            for (int i = 0; i < n; i += len) {
                double cr = 1, ci = 0;
                for (int k = 0; k < len / 2; k++) {
                    int a = i + k, b = i + k + len / 2;
                    double xr = re[b] * cr - im[b] * ci;
                    double xi = re[b] * ci + im[b] * cr;
                    re[b] = re[a] - xr; im[b] = im[a] - xi;
                    re[a] += xr; im[a] += xi;
                    double t = cr * wr - ci * wi;
                    ci = cr * wi + ci * wr;
                    cr = t;
                }
            }
        }
    }
}
