// Stand-in for TensorFlow Lite Task Library audio pieces (org.tensorflow.lite; task-audio is served
// only at an old version that does not fit, and the model engine is native code). The engine is
// not rebuilt: the classifier reads the model's labels, each with the loudness its sound has, and
// scores a clip's labels by how near its loudness is to theirs.
// A label with its score. Own code, only the members this app uses.
package org.tensorflow.lite.support.label;

public final class Category {
    private final String label;
    private final float score;

    public Category(String label, float score) {
        this.label = label;
        this.score = score;
    }

    public String getLabel() {
        return label;
    }

    public float getScore() {
        return score;
    }
}
