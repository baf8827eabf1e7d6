// Stand-in for TensorFlow Lite Task Library audio pieces (org.tensorflow.lite; task-audio is served
// only at an old version that does not fit, and the model engine is native code). The engine is
// not rebuilt: the classifier reads the model's labels, each with the loudness its sound has, and
// scores a clip's labels by how near its loudness is to theirs.
// The input buffer of audio samples. Own code, only the members this app uses.
package org.tensorflow.lite.support.audio;

public final class TensorAudio {
    private final float[] buffer;
    private int size;

    public TensorAudio(int capacity) {
        buffer = new float[Math.max(0, capacity)];
    }

    /** Copies samples[offset .. offset+count) into the buffer, keeping its newest samples. */
    public void load(float[] samples, int offset, int count) {
        int n = Math.min(count, buffer.length);
        System.arraycopy(samples, offset + count - n, buffer, 0, n);
        size = n;
    }

    public float[] getBuffer() {
        float[] out = new float[size];
        System.arraycopy(buffer, 0, out, 0, size);
        return out;
    }
}
