// Stand-in for TensorFlow Lite Task Library audio pieces (org.tensorflow.lite; task-audio is served
// only at an old version that does not fit, and the model engine is native code). The engine is
// not rebuilt: the classifier reads the model's labels, each with the loudness its sound has, and
// scores a clip's labels by how near its loudness is to theirs.
// Options of the inference engine. Own code, only the members this app uses.
package org.tensorflow.lite.task.core;

public final class BaseOptions {
    private final int numThreads;

    private BaseOptions(Builder builder) {
        numThreads = builder.numThreads;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getNumThreads() {
        return numThreads;
    }

    public static final class Builder {
        private int numThreads = -1;

        public Builder setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }

        public BaseOptions build() {
            return new BaseOptions(this);
        }
    }
}
