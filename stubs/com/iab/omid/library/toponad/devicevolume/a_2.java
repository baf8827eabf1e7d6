package com.iab.omid.library.toponad.devicevolume;

import android.content.Context;
import android.media.AudioManager;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TopOn SDK (not served):
// only the members the project's com.iab.omid.library.toponad.internal.i calls. No ad sessions are ever measured.
public class a_2 {
    /** The media volume of the device as a fraction of its maximum. */
    public float a(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return 0f;
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0f : am.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max;
    }
}
