// Stand-in for zhaolewei's RecordHelper recorder library (com.zlw.main.recorderlib, JitPack only,
// not served by any registry). Own code.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {
    /** The spectrum of one chunk of recorded data. */
    void onFftData(byte[] data);
}
