// Stand-in for zhaolewei's RecordHelper recorder library (com.zlw.main.recorderlib, JitPack only,
// not served by any registry). Own code.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordDataListener {
    /** One chunk of recorded PCM data. */
    void onData(byte[] data);
}
