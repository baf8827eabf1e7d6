// Stand-in for zhaolewei's RecordHelper recorder library (com.zlw.main.recorderlib, JitPack only,
// not served by any registry). Only its recording states are used by this app. Own code.
package com.zlw.main.recorderlib.recorder;

public final class RecordHelper {

    public enum RecordState {
        /** Not recording. */
        IDLE,
        RECORDING,
        PAUSE,
        /** Asked to stop; the recording is being finished. */
        STOP,
        /** The recording file has been written. */
        FINISH
    }

    private RecordHelper() {
    }
}
