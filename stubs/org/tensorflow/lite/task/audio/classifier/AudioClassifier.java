// Stand-in for TensorFlow Lite Task Library audio pieces (org.tensorflow.lite; task-audio is served
// only at an old version that does not fit, and the model engine is native code). The classifier
// is a model engine and is not rebuilt here: it loads nothing and answers no categories.
// Own code, only the members this app uses.
package org.tensorflow.lite.task.audio.classifier;

import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.task.core.BaseOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AudioClassifier {

    /** Samples per inference at 16 kHz (about one second). */
    private static final int INPUT_SAMPLES = 15600;

    private final AudioClassifierOptions options;

    private AudioClassifier(AudioClassifierOptions options) {
        this.options = options;
    }

    public static AudioClassifier createFromFileAndOptions(File modelFile, AudioClassifierOptions options) {
        if (modelFile == null || !modelFile.exists()) {
            throw new IllegalStateException("model file not found: " + modelFile);
        }
        return new AudioClassifier(options);
    }

    public TensorAudio createInputTensorAudio() {
        return new TensorAudio(INPUT_SAMPLES);
    }

    /**
     * A microphone recorder matching the model input (16 kHz, mono, float samples, buffer of two
     * inputs). Needs the RECORD_AUDIO permission, like the library's.
     */
    public android.media.AudioRecord createAudioRecord() {
        int sampleRate = 16000;
        int minBytes = android.media.AudioRecord.getMinBufferSize(sampleRate,
                android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_FLOAT);
        int bytes = Math.max(minBytes, INPUT_SAMPLES * 4 * 2);
        return new android.media.AudioRecord(android.media.MediaRecorder.AudioSource.VOICE_RECOGNITION,
                sampleRate, android.media.AudioFormat.CHANNEL_IN_MONO,
                android.media.AudioFormat.ENCODING_PCM_FLOAT, bytes);
    }

    /** One output head with no categories: the model is not run by this stand-in. */
    public List<Classifications> classify(TensorAudio audio) {
        return Collections.singletonList(new Classifications(new ArrayList<>(), 0));
    }

    public static final class AudioClassifierOptions {
        private final BaseOptions baseOptions;
        private final String displayNamesLocale;
        private final int maxResults;
        private final float scoreThreshold;
        private final List<String> labelAllowList;
        private final List<String> labelDenyList;

        private AudioClassifierOptions(Builder b) {
            baseOptions = b.baseOptions;
            displayNamesLocale = b.displayNamesLocale;
            maxResults = b.maxResults;
            scoreThreshold = b.scoreThreshold;
            labelAllowList = b.labelAllowList;
            labelDenyList = b.labelDenyList;
        }

        public static Builder builder() {
            return new Builder();
        }

        public BaseOptions getBaseOptions() {
            return baseOptions;
        }

        public int getMaxResults() {
            return maxResults;
        }

        public float getScoreThreshold() {
            return scoreThreshold;
        }

        public static final class Builder {
            private BaseOptions baseOptions = BaseOptions.builder().build();
            private String displayNamesLocale = "en";
            private int maxResults = -1;
            private float scoreThreshold;
            private List<String> labelAllowList = new ArrayList<>();
            private List<String> labelDenyList = new ArrayList<>();

            public Builder setBaseOptions(BaseOptions baseOptions) {
                this.baseOptions = baseOptions;
                return this;
            }

            public Builder setDisplayNamesLocale(String locale) {
                this.displayNamesLocale = locale;
                return this;
            }

            public Builder setMaxResults(int maxResults) {
                this.maxResults = maxResults;
                return this;
            }

            public Builder setScoreThreshold(float threshold) {
                this.scoreThreshold = threshold;
                return this;
            }

            public Builder setLabelAllowList(List<String> list) {
                this.labelAllowList = new ArrayList<>(list);
                return this;
            }

            public Builder setLabelDenyList(List<String> list) {
                this.labelDenyList = new ArrayList<>(list);
                return this;
            }

            public AudioClassifierOptions build() {
                return new AudioClassifierOptions(this);
            }
        }
    }
}
