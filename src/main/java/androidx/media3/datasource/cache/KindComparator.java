package androidx.media3.datasource.cache;

import java.util.Comparator;

/**
 * The comparator dispatcher as R8 merged it in the app (WaveformSeekBar sorts volume
 * entries with kind 6): same orderings as {@link SwitchComparator}.
 */
public final class KindComparator implements Comparator<Object> {
    private final SwitchComparator comparator;

    public KindComparator(int kind) {
        this.comparator = new SwitchComparator(kind);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return comparator.compare(o1, o2);
    }
}
