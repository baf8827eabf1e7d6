// Stand-in for zhaolewei's RecordHelper recorder library (com.zlw.main.recorderlib, JitPack only,
// not served by any registry). The library encodes MP3 with a native LAME build, which
// cannot be had here; this thread writes the PCM chunks it is given to the file unencoded.
// Own code, only the members this app uses.
package com.zlw.main.recorderlib.recorder.mp3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public class Mp3EncodeThread extends Thread {

    private final File file;
    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private volatile boolean stopped;

    public Mp3EncodeThread(File file, int bufferSize) {
        this.file = file;
        setName("Mp3EncodeThread");
    }

    public void addChangeBuffer(byte[] data) {
        if (data != null) queue.offer(data);
    }

    public void stopSafe() {
        stopped = true;
        interrupt();
    }

    @Override
    public void run() {
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            while (!stopped || !queue.isEmpty()) {
                byte[] data;
                try {
                    data = queue.take();
                } catch (InterruptedException e) {
                    if (queue.isEmpty()) break;
                    continue;
                }
                out.write(data);
            }
        } catch (IOException e) {
            // nothing more can be written
        }
    }
}
