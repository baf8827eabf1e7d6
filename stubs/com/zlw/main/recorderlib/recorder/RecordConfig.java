// Stand-in for zhaolewei's RecordHelper recorder library (com.zlw.main.recorderlib, JitPack only,
// not served by any registry). The app records with its own AudioRecord loop (SleepRecordHelper); this
// holds what that loop is configured with. Own code, only the members this app uses.
package com.zlw.main.recorderlib.recorder;

import java.io.File;

public class RecordConfig {

    public enum RecordFormat {
        MP3(".mp3"),
        WAV(".wav"),
        PCM(".pcm");

        /** The file name suffix, with its dot. */
        public final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    public RecordFormat format = RecordFormat.WAV;
    /** Directory the recordings are written to. */
    public String recordDir;
    /** Prefix of the recording file names; may be empty. */
    public String fileName;
    /** The sound classification model; recordings are classified and kept only when it exists. */
    public File snoreFile;
    public int sampleRate = 16000;

    public RecordConfig() {
    }

    public RecordConfig(RecordConfig other) {
        format = other.format;
        recordDir = other.recordDir;
        fileName = other.fileName;
        snoreFile = other.snoreFile;
        sampleRate = other.sampleRate;
    }

    @Override
    public String toString() {
        return "RecordConfig{format=" + format + ", recordDir='" + recordDir + "', fileName='" + fileName
                + "', snoreFile=" + snoreFile + ", sampleRate=" + sampleRate + "}";
    }
}
