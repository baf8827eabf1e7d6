// Stand-in for TensorFlow Lite Task Library audio pieces (org.tensorflow.lite; task-audio is served
// only at an old version that does not fit, and the model engine is native code). The engine is
// not rebuilt: the classifier reads the model's labels, each with the loudness its sound has, and
// scores a clip's labels by how near its loudness is to theirs.
// Own code, only the members this app uses.
package org.tensorflow.lite.task.audio.classifier;

import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.core.BaseOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class AudioClassifier {

    /** Samples per inference at 16 kHz (about one second). */
    private static final int INPUT_SAMPLES = 15600;

    /** Scores fall from 1 to 0 over this many dB between a clip's loudness and a label's. */
    private static final float SCORE_RANGE_DB = 20f;

    private final AudioClassifierOptions options;
    private final List<String> labels;
    private final float[] levels;

    private AudioClassifier(AudioClassifierOptions options, List<String> labels, float[] levels) {
        this.options = options;
        this.labels = labels;
        this.levels = levels;
    }

    /**
     * Loads the model: as a model with metadata, the file holds the zip entry labels.txt, one label
     * a line with the loudness in dBFS its sound has ("snoring -18").
     */
    public static AudioClassifier createFromFileAndOptions(File modelFile, AudioClassifierOptions options) {
        if (modelFile == null || !modelFile.exists()) {
            throw new IllegalStateException("model file not found: " + modelFile);
        }
        List<String> labels = new ArrayList<>();
        List<Float> levels = new ArrayList<>();
        try (ZipFile zip = new ZipFile(modelFile)) {
            ZipEntry entry = zip.getEntry("labels.txt");
            if (entry == null) throw new IllegalStateException("model has no labels: " + modelFile);
            BufferedReader in = new BufferedReader(new InputStreamReader(zip.getInputStream(entry), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 2) continue;
                labels.add(parts[0]);
                levels.add(Float.parseFloat(parts[1]));
            }
        } catch (IOException | NumberFormatException e) {
            throw new IllegalStateException("model cannot be read: " + modelFile, e);
        }
        float[] lv = new float[levels.size()];
        for (int i = 0; i < lv.length; i++) lv[i] = levels.get(i);
        return new AudioClassifier(options, labels, lv);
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

    /**
     * One output head: each label scored by how near the clip's loudness (RMS in dBFS) is to the
     * label's, best first, those under the score threshold left out, at most maxResults.
     */
    public List<Classifications> classify(TensorAudio audio) {
        float[] samples = audio.getBuffer();
        double sum = 0;
        for (float v : samples) sum += v * v;
        double rms = samples.length == 0 ? 0 : Math.sqrt(sum / samples.length);
        float db = (float) (20 * Math.log10(Math.max(rms, 1e-10)));
        List<Category> categories = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            float score = Math.max(0f, 1f - Math.abs(db - levels[i]) / SCORE_RANGE_DB);
            if (score >= options.getScoreThreshold() && score > 0f) categories.add(new Category(labels.get(i), score));
        }
        categories.sort((a, b) -> Float.compare(b.getScore(), a.getScore()));
        if (options.getMaxResults() > 0 && categories.size() > options.getMaxResults()) {
            categories = new ArrayList<>(categories.subList(0, options.getMaxResults()));
        }
        return Collections.singletonList(new Classifications(categories, 0));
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
