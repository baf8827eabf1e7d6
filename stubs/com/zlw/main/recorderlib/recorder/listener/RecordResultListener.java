// Stand-in for zhaolewei's RecordHelper recorder library (com.zlw.main.recorderlib, JitPack only,
// not served by any registry). Own code.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    /** The recording file, once it has been written. */
    void onResult(File result);
}
