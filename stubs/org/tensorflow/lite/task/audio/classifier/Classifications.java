// Stand-in for TensorFlow Lite Task Library audio pieces (org.tensorflow.lite; task-audio is served
// only at an old version that does not fit, and the model engine is native code). The engine is
// not rebuilt: the classifier reads the model's labels, each with the loudness its sound has, and
// scores a clip's labels by how near its loudness is to theirs.
// The categories one output head gave. Own code, only the members this app uses.
package org.tensorflow.lite.task.audio.classifier;

import org.tensorflow.lite.support.label.Category;

import java.util.ArrayList;
import java.util.List;

public final class Classifications {
    private final List<Category> categories;
    private final int headIndex;

    public Classifications(List<Category> categories, int headIndex) {
        this.categories = new ArrayList<>(categories);
        this.headIndex = headIndex;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public int getHeadIndex() {
        return headIndex;
    }
}
