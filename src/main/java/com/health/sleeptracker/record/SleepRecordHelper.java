/*
 * Records microphone audio at 16 kHz, mono, 16-bit PCM on a background thread and keeps only the
 * stretches with sound, cutting them into per-track audio files. AudioRecordThread's loop reads
 * buffers and writes sounding chunks and short gaps to a temp PCM file. It holds up to one second
 * of earlier silence and up to six seconds of in-sound silence in queues, and hands each finished
 * part to classifyAndSave. classifyAndSave classifies the temp file when an output file is
 * configured and passes the label to handleClassifiedSound, which picks a track and segment length
 * and then rotates files, saves the part on its own, or arms a target time that writeChunk fills
 * up to. rotateFile merges the collected temp files into resultFile through finishWavFile and
 * passes each finished SaveFileInDb to RecordServiceBridge.fileCreated, while saveState and the
 * pending* fields switch the loop between normal, queuing and fill-up modes.
 */
package com.health.sleeptracker.record;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;


import com.health.sleeptracker.record.bean.SaveFileInDb;
import com.health.sleeptracker.record.snore.AudioClassifyHelper;
import com.health.sleeptracker.record.snore.AudioClassifyListener;
import com.ui.basers.CoroutineExtKt;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.recorder.mp3.Mp3EncodeThread;
import com.zlw.main.recorderlib.recorder.wav.WavUtils;
import com.zlw.main.recorderlib.utils.ByteUtils;
import com.zlw.main.recorderlib.utils.FileUtils;
import com.zlw.main.recorderlib.utils.Logger;

import fftlib.FftFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Triple;

import kotlinx.coroutines.BuildersKt;

import org.tensorflow.lite.support.label.Category;

/**
 * Holds all recorder state as public fields shared by the recording thread, the classification
 * callback and the main-thread handler. config must be non-null before an AudioRecordThread is
 * constructed, and tmpFile must be set before it runs, since the constructor reads config.format
 * and run opens tmpFile.
 */
public class SleepRecordHelper {
    public final FftFactory fftFactory;
    public File resultFile = null;
    public RecordConfig config;
    /**
     * Written by stop() and by the recording thread. The capture loop keeps going only while this
     * is RECORDING, so setting STOP or PAUSE from another thread ends the loop on its next check.
     */
    public volatile RecordHelper.RecordState state = RecordHelper.RecordState.IDLE;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so the double-checked locking in getInstance does not publish a reference before
     * construction is visible to other threads.
     */
    public static volatile SleepRecordHelper instance = null;
    public RecordFftDataListener fftDataListener;
    public Mp3EncodeThread mp3EncodeThread;
    public RecordDataListener dataListener;
    public RecordStateListener stateListener;
    public RecordResultListener resultListener;
    /**
     * Temp PCM file the recording thread is writing now. It is replaced by rotateFile, handleSlice
     * and handleClassifiedSound, and classifyAndSave classifies whatever it holds at call time.
     */
    public File tmpFile = null;
    /**
     * Stream onto tmpFile. The loop closes it and sets it to null at each part boundary, so every
     * writer checks it for null, and a chunk that meets a null stream is not written.
     */
    public FileOutputStream outputStream = null;
    /**
     * Temp files in recording order; mergeTmpPcm concatenates them into resultFile in this order
     * and then empties the list.
     */
    public final ArrayList<File> tmpFiles = new ArrayList<>();
    public SleepRecordSoundSizeListener soundSizeListener;
    public SleepRecordService service;
    public SleepRecordClassifyListener classifyListener;
    public final AtomicInteger saveState = new AtomicInteger(0); // 0: 空闲，1: 分类中，2: 等待补写

    public SleepRecordHelper() {
        super();
        fftFactory = new FftFactory();
    }

    /**
     * Creates the shared instance lazily; the second null check inside the lock stops two racing
     * callers from each building one.
     */
    public static SleepRecordHelper getInstance() {
        if (instance == null) {
            synchronized (SleepRecordHelper.class) {
                if (instance == null) {
                    instance = new SleepRecordHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Ends recording according to the current state. From IDLE nothing runs, so only the save flag
     * is reset. From PAUSE the loop's condition is already false, so the remaining temp file is
     * handed to classifyAndSave here as a final part (type 3). From any other state only STOP is
     * set, and the recording thread finalizes the open part after its loop exits.
     */
    public final void stop() {
        if (state == RecordHelper.RecordState.IDLE) {
            Logger.w("SleepRecord", "状态异常当前状态： %s", state.name());

            saveState.set(0);
            return;
        }
        if (state == RecordHelper.RecordState.PAUSE) {
            classifyAndSave(3, 0, System.currentTimeMillis(), startTime);
            state = RecordHelper.RecordState.IDLE;
            notifyStateChanged();
        }else {
            // 停止录音，写文件
            state = RecordHelper.RecordState.STOP;
        }
    }

    /**
     * 声音计算方法
     */
    public static int computeVolume(byte[] audioData) {
        // Returns 20·log10 of the mean of the squared signed values of at most the first 128
        // bytes. Example: 128 bytes all equal to 10 give a mean square of 100 and a result of 40.
        // Callers pass the bytes returned by fftFactory.makeFftData.
        double sum = 0;
        int length = 128;
        length = Math.min(audioData.length, length);
        for (int i = 0; i < length; i++) {
            sum += audioData[i] * audioData[i];
        }

        double amplitude = sum / length;
        // An all-zero prefix returns 0 here. An empty array divides 0 by 0 and gives NaN, which
        // fails this test, but the int cast of NaN is 0, so empty input also returns 0.
        if (amplitude <= 0) {
            return 0;
        }

        return (int) (20 * Math.log10(amplitude));
    }

    /**
     * Time and volume of the last chunk written while sound was present. The long-silence branch
     * passes them to classifyAndSave as the part's end, and both are zeroed at every part
     * boundary.
     */
    public long lastSoundTime = 0;
    public int lastVolume = 0;

    // ===================== 实时监听 + 静音缓冲 + 音轨切换 =====================
    public class AudioRecordThread extends Thread {
        /**
         * Opened once per thread at 16 kHz, mono, 16-bit with the minimum buffer size; run starts
         * and stops it.
         */
        public final AudioRecord audioRecord;
        public final int minBufferSize;
        // 静音开始时间
        public long silenceStart = 0;
        public final long shortDuration = 500L; // 短静音阈值 500ms，音轨保持不变
        /**
         * Silence that has lasted longer than shortDuration but less than this is held in
         * bufferedChunks and written only if sound returns or a cut happens. The first silent
         * buffer at or past this length closes the part with classifyAndSave type 1.
         */
        public final long longDuration = 6000; // 长静音触发独立保存

        /**
         * Lookback queue of silent chunks with their capture times, filled only while no part is
         * open. trimBuffer limits it to about the last second, so flushBuffered can put that
         * lead-in before the first sounding chunk.
         */
        public final ArrayDeque<Pair<byte[], Long>> recentBuffers = new ArrayDeque<>();
        // 分类期间排队的数据，分类结束后写入文件
        public final LinkedList<Triple<byte[], Long, Integer>> savingChunks = new LinkedList<>();

        // 音量变化检测
        public double smoothedRms = 0;
        /**
         * Exponential average of RMS that gives a weight of 0.3 to each new buffer; detectLoudness
         * compares the current RMS with it to label a buffer louder or quieter.
         */
        public double noiseFloor = 0;
        /**
         * Latest detectLoudness result. It is stored with every chunk and volume sent to
         * listeners.
         */
        public int soundType = 0;  // 0: 平稳，1: 变响，2: 变轻
        public long currentTime = 0;
        /**
         * An RMS at or below this, on the normalized −1..1 scale, counts as no signal, so the
         * averages are never seeded from silence.
         */
        private final double CALIBRATION_MIN_RMS = 0.001;
        public boolean calibrated = false;

        @SuppressLint("MissingPermission")
        public AudioRecordThread() {
            // The returned size is also used as the length of the short[] read buffer in run, so
            // each read asks for that many 16-bit samples.
            minBufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            Logger.i("SleepRecord", "record buffer size = %s", minBufferSize);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
            Logger.d("SleepRecord", "old audioRecord");
            // Reads the outer config, which must be non-null here. For MP3 an encoder thread
            // writing to resultFile is started, unless one already exists.
            if (config.format == RecordConfig.RecordFormat.MP3) {
                if (mp3EncodeThread == null) {
                    File file = resultFile;
                    try {
                        mp3EncodeThread = new Mp3EncodeThread(file, minBufferSize);
                        mp3EncodeThread.start();
                    } catch (Exception e) {
                        Logger.e(e, "SleepRecord", e.getMessage());
                    }
                } else {
                    Logger.w("SleepRecord", "mp3EncodeThread != null, 请检查代码");
                }
            }
        }

        /**
         * Returns the weight kept from the previous smoothed RMS. The larger the relative change,
         * the smaller the weight, so smoothedRms follows sudden jumps faster. Example: a change of
         * 0.4 gives 0.5, 0.2 gives 0.8 and 0.05 gives 0.95.
         */
        private double adaptiveAlpha(double change) {
            if (change > 0.3) return 0.5;
            if (change > 0.1) return 0.8;
            return 0.95;
        }

        /**
         * Labels one buffer as steady (0), louder (1) or quieter (2) from its RMS on the −1..1
         * scale, using only the first readSize samples.
         */
        public final int detectLoudness(short[] audioData, int readSize) {
            double sum = 0;
            if (readSize != 0){
                for (int i = 0; i < readSize; i++) {
                    double norm = audioData[i] / 32768.0; // 归一化
                    sum += norm * norm;
                }
                sum = Math.sqrt(sum / readSize);
            }
            double currentRms = sum;
            // Until a buffer exceeds the calibration threshold the averages are unset and 0 is
            // returned; the first such buffer seeds both averages. run's finally clears
            // calibrated, so each recording calibrates again.
            if (!calibrated) {
                if (currentRms > CALIBRATION_MIN_RMS) {
                    smoothedRms = currentRms;
                    noiseFloor = currentRms;
                    calibrated = true;
                }
                return 0;
            }

            // Relative change against the smoothed level. smoothedRms is used only to pick alpha,
            // not in the decision below, and calibration ensures it started above 0.001.
            double change = Math.abs(currentRms - smoothedRms) / smoothedRms;
            double alpha = adaptiveAlpha(change);
            smoothedRms = (1 - alpha) * currentRms + alpha * smoothedRms;

            // 动态底噪地板
            noiseFloor = noiseFloor * 0.7 + currentRms * 0.3;
            // 音量变化率
            double diff = (currentRms - noiseFloor)*2;

            // Because the floor is updated before diff is computed, diff equals 1.4 × (current −
            // previous floor). Example: a floor of 0.02 and a current RMS of 0.03 give a new floor
            // of 0.023 and a diff of 0.014, which is above 0.01, so the buffer is louder (1). The
            // quieter label needs the current RMS about 0.0086 below the old floor.
            int soundType = 0;
            if (diff > 0.01) {
                soundType = 1;
            } else if (diff < -0.012) {
                soundType = 2;
            }
            return soundType;
        }

        /**
         * 计算数据块音量
         */
        /**
         * Posts one chunk's volume (with the current sound type and its time) to the sound size
         * listener on the main thread; the listener stores it (needSaveDb).
         */
        private void postChunkVolume(byte[] bytes, long time) {
            // Volume and type are captured on the recording thread before posting, because the
            // next buffer overwrites soundType before the main thread runs the callback.
            final int v = volume(bytes);
            final int type = soundType;
            SleepRecordHelper.this.mainHandler.post(() -> {
                SleepRecordSoundSizeListener listener = SleepRecordHelper.this.soundSizeListener;
                if (listener != null) {
                    listener.onSampleVolume(v, type, time, true);
                }
            });
        }

        /**
         * Runs the chunk through fftFactory and scores the result with computeVolume; a null
         * factory or a null result gives 0.
         */
        public final int volume(byte[] data){
            if (SleepRecordHelper.this.fftFactory == null) {
                return 0;
            }
            byte[] fftData = SleepRecordHelper.this.fftFactory.makeFftData(data);
            return fftData != null ? SleepRecordHelper.computeVolume(fftData) : 0;
        }

        /**
         * Acts on the saveState snapshot. In state 1 (classification running) sounding chunks are
         * queued in savingChunks and their volume is posted. In state 2 the queue is written to
         * the current stream. Any other value returns false, so run handles the chunk normally. In
         * states 1 and 2 the method returns true and run does nothing more with the chunk; silent
         * chunks are not queued.
         */
        public final boolean handleBuffered(int state, int volume, byte[] bytesPkg){
            if (state == 2){
                long stopTime = System.currentTimeMillis();

                // 写入排队的数据
                if (volume >= 2) {
                    Triple<byte[], Long, Integer> trip = new Triple<>(bytesPkg, currentTime, soundType);
                    savingChunks.offer(trip);
                }
                // With an empty queue nothing is written and saveState stays 2, so the next buffer
                // comes back here.
                if (!savingChunks.isEmpty()){
                    FileOutputStream os = outputStream; // 输出流为空时直接复位保存状态
                    // With no open stream the queued chunks stay in the queue and only the flag is
                    // cleared, so normal processing resumes.
                    if (os == null) {
                        SleepRecordHelper.this.saveState.set(0);
                    } else {
                        try {
                            ArrayList<Triple<Integer, Long, Integer>> volumes = new ArrayList<>();
                            while (!savingChunks.isEmpty()){
                                Triple<byte[], Long, Integer> trip = savingChunks.poll();
                                // classifyAndSave reset firstSoundTime, so the oldest queued chunk
                                // becomes the first-sound time of the new part.
                                if (SleepRecordHelper.this.firstSoundTime == 0) {
                                    SleepRecordHelper.this.firstSoundTime = trip.getSecond();
                                }
                                int v = SleepRecordHelper.computeVolume(SleepRecordHelper.this.fftFactory.makeFftData(trip.getFirst()));
                                volumes.add(new Triple<>(v, trip.getSecond(), trip.getThird()));
                                SleepRecordHelper.this.outputStream.write(trip.getFirst());
                            }
                            SleepRecordHelper.this.outputStream.flush();
                            if (SleepRecordHelper.this.soundSizeListener != null && !volumes.isEmpty()) {
                                SleepRecordHelper.this.soundSizeListener.onQueuedRecordsUpdated(volumes);
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        } finally {
                            // Cleared in finally, so an I/O error during the write still returns
                            // the loop to normal mode.
                            SleepRecordHelper.this.saveState.set(0);
                        }
                    }
                }
            }else if (state == 1){
                // While classifying, sounding chunks are only queued, not written. The
                // classification result can replace tmpFile and outputStream, and the queue is
                // later written in state 2 to whichever stream is current then.
                if (volume >= 2) {
                    if (SleepRecordHelper.this.firstSoundTime == 0) {
                        SleepRecordHelper.this.firstSoundTime = currentTime;
                    }
                    Triple<byte[], Long, Integer> trip = new Triple<>(bytesPkg, currentTime, soundType);
                    savingChunks.offer(trip);
                    Long st = currentTime;
                    if (SleepRecordHelper.this.soundSizeListener != null){
                        postChunkVolume(bytesPkg, st);
                    }
                }
            }else {
                return false;
            }
            return true;
        }

        /**
         * Fill-up mode. While a slice or cut target time is armed, every chunk is written to the
         * current stream and reported through onSliceVolume. Once currentTime reaches the target,
         * pendingFile gets this chunk's volume and time as its end and is rotated. Returns true
         * whenever a target is armed, so run skips its normal handling, and false otherwise; the
         * slice target is checked first.
         */
        public final boolean writeChunk(byte[] bytesPkg) throws IOException {
            if (pendingSliceTime != -1){
                final long diff = Math.abs(currentTime - pendingSliceTime);
                // Gives up when the clock is more than 11 s away from the target. Example: with a
                // target of 30 000 ms, a chunk at 41 500 ms gives a diff of 11 500, so pendingFile
                // is rotated as it stands, this chunk is not written and the target is cleared.
                if (diff > 11000) {
                    // 补写超时，放弃补足
                    if (pendingFile != null) {
                        rotateFile(pendingFile);
                    }
                    startTime = currentTime;
                    sliceStartTime = startTime;
                    pendingFile = null;
                    pendingSliceTime = -1;
                    return true;
                }

                int volume = volume(bytesPkg);
                int type = soundType;
                if (SleepRecordHelper.this.soundSizeListener != null){
                    SleepRecordHelper.this.soundSizeListener.onSliceVolume(volume, type, currentTime);
                }

                // 自行补写文件的尾部到目标时间戳
                if (outputStream != null) {
                    outputStream.write(bytesPkg);
                    outputStream.flush();
                }
                if (currentTime >= pendingSliceTime) {
                    // 补写达标，切音轨
                    SaveFileInDb savePending = pendingFile;
                    if (savePending != null) {
                        savePending.volume = volume;
                        savePending.endTime = currentTime;
                        rotateFile(savePending);
                        startTime = currentTime;
                        sliceStartTime = startTime;
                        pendingFile = null;
                        pendingSliceTime = -1;
                    } else {
                        // With no pendingFile there is nothing to rotate. saveState 2 asks
                        // handleBuffered to flush its queue, and the target stays armed, so the
                        // chunks that follow keep coming back here.
                        saveState.set(2);
                    }
                }
                return true;
            }
            // 分片锚定补齐逻辑
            if (pendingCutTime != -1) {
                final long diff = Math.abs(currentTime - pendingCutTime);
                // The cut target allows up to 20 s of distance. After a timeout this chunk is not
                // written, and the method still returns true.
                if (diff > 20000L) {
                    // 切割锚点超过20s，直接切音轨
                    if (pendingFile != null) {
                        rotateFile(pendingFile);
                    }
                    pendingFile = null;
                    pendingCutTime = -1;
                    startTime = currentTime;
                    sliceStartTime = startTime;
                } else {
                    int volume = volume(bytesPkg);
                    int type = soundType;
                    if (SleepRecordHelper.this.soundSizeListener != null){
                        SleepRecordHelper.this.soundSizeListener.onSliceVolume(volume, type, currentTime);
                    }

                    // 自行补写文件的尾部到目标时间戳
                    if (outputStream != null) {
                        outputStream.write(bytesPkg);
                        outputStream.flush();
                    }
                    if (currentTime >= pendingCutTime) {
                        // 补写达标，切音轨
                        SaveFileInDb savePending = pendingFile;
                        if (savePending != null) {
                            savePending.volume = volume;
                            savePending.endTime = currentTime;
                            rotateFile(savePending);
                            startTime = currentTime;
                            sliceStartTime = startTime;
                            pendingFile = null;
                            pendingCutTime = -1;
                        } else {
                            saveState.set(2);
                        }
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * 刷出静音缓冲区：把缓冲的静音数据写入 PCM 文件（有声开始时调用）
         */
        public final void flushBuffered(FileOutputStream fos, long firstSoundTime) throws IOException {
            // Without a soundSizeListener, firstSoundTime is overwritten unconditionally.
            if (SleepRecordHelper.this.soundSizeListener == null) {
                SleepRecordHelper.this.firstSoundTime = firstSoundTime;
            }
            long start = System.currentTimeMillis();
            ArrayList<Pair<Integer, Long>> volumes = new ArrayList<>();
            // 丢弃早于起始时间 1000ms 的旧数据
            trimBuffer(firstSoundTime);
            // Drains the whole lookback queue oldest first, writing each chunk and collecting
            // (volume, time) pairs for onRecordsUpdated; if firstSoundTime is still 0, it takes
            // the oldest chunk's time. The trim before this drops chunks more than 1 s older than
            // the passed time, which run supplies as sliceStartTime.
            while (!recentBuffers.isEmpty()) {
                Pair<byte[], Long> trip = recentBuffers.poll();
                if (SleepRecordHelper.this.firstSoundTime == 0) {
                    SleepRecordHelper.this.firstSoundTime = trip.second;
                }
                int v = SleepRecordHelper.computeVolume(SleepRecordHelper.this.fftFactory.makeFftData(trip.first));
                volumes.add(new Pair<>(v, trip.second));
                if (fos != null) {
                    fos.write(trip.first);
                }
            }
            if (fos != null){
                fos.flush();
            }
            if (SleepRecordHelper.this.soundSizeListener != null && !volumes.isEmpty()) {
                SleepRecordHelper.this.soundSizeListener.onRecordsUpdated(volumes);
            }

        }

        /** 滑动窗口清理：移除超过 lookback(1000ms) 的旧数据 */
        public final void trimBuffer(long now) {
            // Removes chunks only from the front, so it relies on chunks being appended in time
            // order. Example: with now = 10 000 and a queue stamped 8 900, 9 000 and 9 100, only 8
            // 900 is removed, because 9 000 is not below 9 000.
            while (!recentBuffers.isEmpty()) {
                Pair<byte[], Long> h = recentBuffers.peekFirst();
                if (h != null && h.second < now - 1000) {
                    recentBuffers.pollFirst();
                } else {
                    break;
                }
            }
        }

        /**
         * 分片检查：从分割时间开始计算时长，不与音轨起始混淆。
         */
        public final boolean checkSplit(int volume, boolean isSlience, long diff) {
            // Decides whether the part ends here. Example: a segmentDuration of 0 falls back to
            // 100 000 ms, so a slice that started at 0 is cut with type 2 once diff reaches 100
            // 000. Before that, if an output file exists, a part at least 10 000 ms past startTime
            // is cut with type 0. Type 2 also restarts sliceStartTime and clears bufferedChunks,
            // while type 0 restarts only startTime, so the slice keeps counting across parts.
            final long sliceDuration = diff - sliceStartTime;
            final long duration = segmentDuration == 0 ? 100000 : segmentDuration;
            if (sliceDuration >= duration) {
                if (isSlience) {
                    // For a silent chunk, the held in-silence chunks are written before the stream
                    // closes, so the closed part keeps the gap up to this point.
                    writeVolumeData(outputStream, bufferedChunks);
                }
                try {
                    if (outputStream != null) { outputStream.close(); outputStream = null; }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                classifyAndSave(2, volume, diff, startTime);
                // The new part's clock starts when this line runs, after classifyAndSave has
                // returned, not at diff.
                startTime = System.currentTimeMillis();
                sliceStartTime = startTime;
                lastSoundTime = 0;
                lastVolume = 0;
                bufferedChunks.clear();
                return true;
            } else if (hasOutputFile() && diff - startTime >= 10000L) {
                if (isSlience) {
                    writeVolumeData(outputStream, bufferedChunks);
                }
                try {
                    if (outputStream != null) { outputStream.close();outputStream = null; }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                classifyAndSave(0, volume, diff, startTime);
                startTime = System.currentTimeMillis();
                lastSoundTime = 0;
                lastVolume = 0;
                return true;
            }
            return false;
        }

        @Override
        public final void run() {
            // Sets RECORDING and notifies listeners before opening tmpFile, so tmpFile must
            // already point at a writable path.
            super.run();
            state = RecordHelper.RecordState.RECORDING;
            notifyStateChanged();
            Logger.i("SleepRecord", "开始录制 Pcm");

            try {
                // 记录录音起始时间，分片都从这里开始计时
                startTime = System.currentTimeMillis();
                sliceStartTime = startTime;
                outputStream = new FileOutputStream(tmpFile);

                audioRecord.startRecording();
                // 录音标志
                boolean shouldBeRecording = false; // 当前有声
                short[] audioData = new short[minBufferSize];
                byte[] bytesPkg;
                int readSize;
                while (state == RecordHelper.RecordState.RECORDING) {
                    currentTime = System.currentTimeMillis();
                    // readSize can be smaller than the array or a negative error code. Only
                    // detectLoudness uses it; the sound check and the byte conversion use the
                    // whole array.
                    readSize = audioRecord.read(audioData, 0, audioData.length);
                    int volume = 0;
                    // 检测原始数据是否有声音
                    for (int i = 0; i < audioData.length; i++) {
                        // A buffer counts as sound (volume 2) when any sample's magnitude reaches
                        // 800 out of 32 768; otherwise volume stays 0 and the silence branch runs.
                        if (Math.abs(audioData[i]) >= 800) {
                            volume = 2;
                            break;
                        }
                    }
                    bytesPkg = ByteUtils.toBytes(audioData);
                    // 检测音量变化与音轨切换
                    soundType = detectLoudness(audioData, readSize);
                    // Read once per buffer before writeChunk runs. handleBuffered acts on this
                    // value only when writeChunk has not already taken the chunk.
                    final int volumeState = SleepRecordHelper.this.saveState.get();
                    // Order matters: fill-up mode goes before the classify queue, and the classify
                    // queue goes before normal writing.
                    if (writeChunk(bytesPkg)) {
                        continue;
                    }
                    // 处理缓冲与分片
                    if (handleBuffered(volumeState, volume, bytesPkg)) {
                        continue;
                    }
                    // 保存pcm文件
                    if (volume >= 2) {  // 有声音
                        // 检测是否有静音缓冲，然后写入文件
                        flushBuffered(outputStream, sliceStartTime);
                        // The lead-in silence and the held in-silence chunks are written before
                        // this chunk so the file stays in time order; both calls empty their
                        // queues.
                        writeVolumeData(outputStream, bufferedChunks);
                        volume = volume(bytesPkg);
                        if (soundType == 1){
                            // For a rising buffer, the reported volume is raised to at least a
                            // level computed from the first 128 samples or fewer.
                            int minS = Math.min(audioData.length, 128);

                            double sum = 0;
                            for (int i = 0; i < minS; i++) {
                                sum += audioData[i] * audioData[i];
                            }
                            double rms = Math.sqrt(sum / minS);
                            double dB = 20 * Math.log10(Math.max(rms / 32767.0, 1e-10));

                            // 映射到 0-100 范围
                            int volumeUp = (int) Math.max(0, (dB + 96) * 1.0416666666666667);
                            // (dB + 96) × 100 / 96 maps −96 dBFS to 0 and 0 dBFS to 100. Example:
                            // an RMS of about 3 277 is −20 dBFS and gives 79, which is kept; −10
                            // dBFS gives 89, which is lowered by 10 to 79.
                            if (volumeUp >= 80){
                                volumeUp = volumeUp - 10;
                            }
                            volume = Math.max(volume, volumeUp);
                        }
                        final int postVolume = volume;
                        final long postTime = currentTime;
                        final int postType = soundType;
                        // The posted callback uses only soundSizeListener; the other two listeners
                        // only decide whether anything is posted.
                        if (SleepRecordHelper.this.dataListener != null || SleepRecordHelper.this.soundSizeListener != null || SleepRecordHelper.this.fftDataListener != null) {
                            mainHandler.post(() -> {
                                if (SleepRecordHelper.this.soundSizeListener != null) {
                                    SleepRecordHelper.this.soundSizeListener.onSampleVolume(postVolume, postType, postTime, false);
                                }
                            });
                        }
                        // The chunk counts as sound for the part only when a stream exists. Then
                        // lastSoundTime and lastVolume advance, the silence timer resets and
                        // shouldBeRecording turns on.
                        if (outputStream != null) {
                            outputStream.write(bytesPkg);
                            outputStream.flush();
                            lastSoundTime = currentTime;
                            lastVolume = volume;
                            silenceStart = 0;
                            shouldBeRecording = true;
                        }
                        // A cut closes the stream, so the next chunk is handled as if no part were
                        // open.
                        if (checkSplit(volume, false, currentTime)) {
                            shouldBeRecording = false;
                        }
                    } else {
                        // === 静音处理 ===

                        if (shouldBeRecording) {
                            // Silent chunks can also end a long part; this is checked before the
                            // silence timer.
                            int v = volume(bytesPkg);
                            if (checkSplit(v, true, currentTime)) {
                                shouldBeRecording = false;
                                continue;
                            }
                        } else {
                            // 当前静音，将数据放入滑动缓冲区(lookback 1000ms)
                            long now = currentTime;
                            // Before any sound in the part, silent chunks only feed the one-second
                            // lookback.
                            trimBuffer(now);
                            recentBuffers.addLast(new Pair<>(bytesPkg, now));
                        }

                        // 检测静音时长
                        if (silenceStart == 0L) {
                            // The timer starts at the first silent buffer. It returns to 0 only
                            // when a sounding chunk is written or a long silence closes a part.
                            silenceStart = System.currentTimeMillis();
                        }
                        long silenceDuration = System.currentTimeMillis() - silenceStart;

                        // Example: after sound ends, silent buffers in the first 0.5 s are written
                        // directly, those up to 6 s are held in bufferedChunks, and the first
                        // buffer after 6 s closes the part.
                        if (silenceDuration < shortDuration) {
                            // 短静音 (< 500ms)：有声时写入文件，音轨保持不变
                            if (shouldBeRecording) {
                                int v = volume(bytesPkg);
                                int type = soundType;
                                final int postV = v;
                                final long postTime = currentTime;
                                final int postType = type;
                                if (SleepRecordHelper.this.dataListener != null || SleepRecordHelper.this.soundSizeListener != null || SleepRecordHelper.this.fftDataListener != null) {
                                    mainHandler.post(() -> {
                                        if (SleepRecordHelper.this.soundSizeListener != null) {
                                            SleepRecordHelper.this.soundSizeListener.onSampleVolume(postV, postType, postTime, false);
                                        }
                                    });
                                }
                                if (outputStream != null) {
                                    outputStream.write(bytesPkg);
                                    outputStream.flush();
                                }
                            }
                        } else if (silenceDuration < longDuration) {
                            // 中等静音 (< 6s)：
                            if (shouldBeRecording) {
                                // 写入缓冲区，后续有声时一起写入同音轨
                                bufferedChunks.offer(new Pair<>(bytesPkg, currentTime));
                            }
                            Long st = currentTime;
                            if (SleepRecordHelper.this.soundSizeListener != null){
                                postChunkVolume(bytesPkg, st);
                            }
                        } else {
                            // 长静音
                            Long st = currentTime;
                            if (SleepRecordHelper.this.soundSizeListener != null){
                                postChunkVolume(bytesPkg, st);
                            }
                            // 关闭当前音轨并重置所有状态，等待下一个有声事件
                            if (shouldBeRecording) {
                                try {
                                    if (outputStream != null) { outputStream.close();outputStream = null; }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The part ends at the last sounding chunk's time rather than now,
                                // so the trailing silence is not counted. The stream is closed
                                // first, so classifyAndSave reads a complete temp file.
                                classifyAndSave(1, lastVolume, lastSoundTime, startTime);
                                startTime = System.currentTimeMillis();
                                sliceStartTime = startTime;
                                silenceStart = 0;
                                lastSoundTime = 0;
                                lastVolume = 0;
                                shouldBeRecording = false;
                            }
                            // Held chunks are discarded on every long-silence buffer, whether or
                            // not a part was just closed.
                            bufferedChunks.clear();
                        }
                    }
                }

                // Local variable that shadows the field; one extra buffer is read only to give the
                // final part a volume.
                int lastVolume = 0;
                if (shouldBeRecording) {
                    audioRecord.read(audioData, 0, audioData.length);
                    bytesPkg = ByteUtils.toBytes(audioData);
                    lastVolume = volume(bytesPkg);
                }
                audioRecord.stop();
                // On STOP, an open part is finalized as type 3, and its handling posts FINISH.
                // With no part open, FINISH and resultFile are posted directly.
                if (state == RecordHelper.RecordState.STOP) {
                    if (shouldBeRecording) {
                        classifyAndSave(3, lastVolume, System.currentTimeMillis(), startTime);
                    } else {
                        Logger.i("SleepRecord", "录音结束 file: %s", resultFile.getAbsolutePath());
                        mainHandler.post(() -> {
                            if (stateListener != null) {
                                stateListener.onStateChange(RecordHelper.RecordState.FINISH);
                            }

                            if (resultListener != null) {
                                resultListener.onResult(resultFile);
                            }
                        });
                    }
                } else {
                    // Any other exit, such as PAUSE, still saves an open part.
                    if (shouldBeRecording) {
                        classifyAndSave(3, lastVolume, System.currentTimeMillis(), startTime);
                    }
                }
            } catch (Exception e) {
                Logger.e(e,"SleepRecord", e.getMessage());
            } finally {

                // Resets per-recording state, including calibration and the save flag, on every
                // exit path. The stream is closed, but the field keeps its reference.
                try {
                    if (outputStream != null) { outputStream.close(); }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                bufferedChunks.clear();
                recentBuffers.clear();
                savingChunks.clear();
                calibrated = false;
                SleepRecordHelper.this.saveState.set(0);
            }
            // PAUSE is left as it is; stop() later moves it to IDLE.
            if (state != RecordHelper.RecordState.PAUSE) {
                state = RecordHelper.RecordState.IDLE;
                notifyStateChanged();
                Logger.i("SleepRecord", "录音结束");
            }
        }
    }

    // ============= 分片状态 =============
    public int segmentDuration = 0;
    /**
     * Capture time of the first sound in the current part, 0 when unset. classifyAndSave reads it
     * and resets it to 0, and the loop sets it again from the first chunk written afterwards.
     */
    public long firstSoundTime = 0;
    public int lastSoundType = -1; // -1 未初始化
    public long sliceStartTime = 0; // 当前分片开始时间
    /**
     * startTime restarts at every part boundary and drives the 10 s cut. sliceStartTime restarts
     * only on segment-length cuts, long silences and completed fill-ups, so one slice can span
     * several parts.
     */
    public long startTime = 0;
    /**
     * Silent chunks held from 0.5 s to 6 s after sound. They are written into the same part if
     * sound returns or a cut happens, and cleared on a long silence.
     */
    public final LinkedList<Pair<byte[], Long>> bufferedChunks = new LinkedList<>();

    public long pendingSliceTime = -1;  // 分片补写的目标时间戳
    public long pendingCutTime = -1;    // 音轨补写的目标时间戳
    public SaveFileInDb pendingFile = null;  // 尚未落盘的 SaveFileInDb
    /**
     * True from the classifyAudio call until its listener reports back.
     */
    public boolean classifying;
    /**
     * Used only when hasOutputFile() is true, and it must be set by then.
     */
    public AudioClassifyHelper audioClassifyHelper;


    /**
     * The posted runnable reads state when it runs on the main thread, so it reports the state at
     * that moment. On STOP or PAUSE the sound listener also gets a zero volume, called directly on
     * the caller's thread. Nothing is sent when stateListener is null.
     */
    public final void notifyStateChanged() {
        if (stateListener == null) return;
        mainHandler.post(() -> stateListener.onStateChange(state));

        if (state == RecordHelper.RecordState.STOP || state == RecordHelper.RecordState.PAUSE) {
            SleepRecordSoundSizeListener sl = SleepRecordHelper.this.soundSizeListener;
            if (sl != null) {
                sl.onSampleVolume(0, 0, System.currentTimeMillis(),true);
            }
        }
    }

    /**
     * Picks resultFile, using the format's extension when an output file exists and .pcm
     * otherwise. Checking the current resultFile as well as the disk stops a rotation from reusing
     * the path it is replacing, even before that file exists on disk.
     */
    public final void makeFile() {
        boolean isOutSave = hasOutputFile();
        Locale locale = Locale.getDefault();
        String suffix = isOutSave ? config.format.extension : ".pcm";
        String fileDirPath = String.format("%s/", config.recordDir);
        boolean dir = FileUtils.createOrExistsDir(fileDirPath);
        if (!dir) {
            Logger.w("SleepRecord", "文件夹创建失败：%s", fileDirPath);
        }
        // A fixed locale keeps the timestamp digits independent of the device locale. Names have
        // one-second resolution, so a name already in use moves on to the next second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE);
        long time = System.currentTimeMillis();
        String filePath;
        do {
            String dateStr = sdf.format(new Date(time));
            String fileSubName = String.format(locale, "%s_record_%s", config.fileName, dateStr);
            if (TextUtils.isEmpty(config.fileName)) {
                fileSubName = String.format(locale, "record_%s", dateStr);
            }
            filePath = String.format(locale, "%s%s"+suffix, fileDirPath, fileSubName);
            time += 1000;
        } while (new File(filePath).exists() || (resultFile != null && filePath.equals(resultFile.getPath())));
        resultFile = new File(filePath);
    }

    /** 创建一个新的临时 pcm 文件路径（时间戳命名） */
    public final String newTmpPcmPath() {
        // Temp files go in a temp subfolder of recordDir and are named from the current second
        // only; unlike makeFile, there is no existence check.
        final Locale locale = Locale.getDefault();
        String fileDirPath = String.format("%s/temp/", config.recordDir);
        boolean dir = FileUtils.createOrExistsDir(fileDirPath);
        if (!dir) {
            Logger.w("SleepRecord", "文件夹创建失败：%s", fileDirPath);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE);
        String dateStr = sdf.format(new Date(System.currentTimeMillis()));
        String fileSubName = String.format(locale, "record_tmp_%s", dateStr);
        return String.format(locale, "%s%s.pcm", fileDirPath, fileSubName);
    }

    // 是否设置了输出文件
    public final boolean hasOutputFile(){
        // Needs config.snoreFile set and present on disk. It gates classification, WAV headers,
        // track-change cuts and temp-file deletion.
        File outFile = config.snoreFile;
        return outFile != null && outFile.exists();
    }

    /** 合并临时 PCM 文件，输出文件存在时写入 WAV 头 */
    public final void finishWavFile() {
        // Always merges the temp files into resultFile. A WAV header, sized from the merged PCM
        // length, is written only when an output file exists, and an empty merged file gets no
        // header.
        long l = System.currentTimeMillis();
        if (hasOutputFile()){
            mergeTmpPcm();
            File file = resultFile;
            File pcmFile = file;
            File wavFile = file;
            if (FileUtils.isFileExists(pcmFile) && pcmFile.length() != 0) {
                byte[] header = WavUtils.generateWavFileHeader((int) pcmFile.length(), 1, 16);
                WavUtils.writeHeader(wavFile, header);

            }
        }else {
            mergeTmpPcm();
        }
        Logger.d("SleepRecord", "makeFile完成！ path: %s ； 大小：%s 合成时间 %s",resultFile.getAbsoluteFile(), resultFile.length(), System.currentTimeMillis() - l);
    }

    /**
     * Ends a part: type 0 is a 10 s cut, 1 a long silence, 2 a segment-length cut and 3 the end of
     * recording. diff is the part's end time and originStartTime its start. A missing or empty
     * temp file makes this a no-op and leaves saveState and firstSoundTime unchanged.
     */
    public final void classifyAndSave(int type, int volume, Long diff, Long originStartTime){
        File stPcmFile = tmpFile;
        if (!FileUtils.isFileExists(stPcmFile)) {
            return;
        }
        if (stPcmFile.length() == 0) {
            return;
        }
        final long duration = firstSoundTime;
        firstSoundTime = 0;
        // Switches the loop into queue mode before the result arrives.
        saveState.set(1);
        final Long st = diff;

        // Without an output file no classification runs: the label is "other", with duration,
        // score, volume and start all 0, and the handling happens on this thread before the method
        // returns.
        if (!hasOutputFile()){
            handleClassifiedSound(type, st, 0L, "other", 0f, 0, 0L);
            return;
        }

        classifying = true;
        // Decodes the temp PCM file into float samples for the classifier.
        float[] audioData = AudioClassifyHelper.loadSamplesFromFile(stPcmFile.getAbsolutePath());
        audioClassifyHelper.classifyAudio("", audioData, new AudioClassifyListener() {
            @Override
            public void onClassified(List list) {
                // Only the first category is used; an empty result is handled as "other" with a
                // score of 0.
                if (list.isEmpty()) {
                    handleClassifiedSound(type, st, duration, "other", 0f, volume, originStartTime);
                } else {
                    Category s = (Category) list.get(0);
                    String label = s.getLabel();
                    float score = s.getScore();
                    handleClassifiedSound(type, st, duration, label, score, volume, originStartTime);
                }
                classifying = false;
            }

            @Override
            public void onError(String error) {
                // On failure the temp file is deleted, tmpFile is set to null and the part is
                // handled with endTime and duration 0.
                if (service != null) RecordServiceBridge.saveVolumes(service);
                tmpFile.delete();
                tmpFile = null;
                handleClassifiedSound(type, 0L, 0L, "other", 0f, 0, originStartTime);
                classifying = false;
            }
        });
    }

    /**
     * 按分片时长处理当前片段
     * @return 1 表示已切换到新文件，2 表示等待补写到目标时间，0 表示片段已单独保存
     */
    public final int handleSlice(Long endTime, float average, int lastDb, int soundType, String separatePreFileName){
        int result;
        // Example with segmentDuration 30 000 and sliceStartTime 0: endTime 32 000 rotates now
        // (result 1). endTime 25 000 leaves 5 000, which is below 9 500, so a new temp file opens,
        // pendingSliceTime becomes 30 000 and writeChunk fills up to it (result 2). endTime 15 000
        // leaves 15 000, so the part is saved on its own with the flag true and recording
        // continues into a new temp file (result 0).
        final long sliceDuration = endTime - sliceStartTime;
        final long duration = segmentDuration;

        if (sliceDuration >= duration){
            SaveFileInDb mSaveFile = new SaveFileInDb(resultFile, tmpFile, endTime, hasOutputFile(), soundType, average, false, lastDb, separatePreFileName);
            rotateFile(mSaveFile);
            result = 1;
        }else {
            long remain = duration - sliceDuration;
            if (remain < 9500) {
                pendingSliceTime = endTime + remain;
                try {
                    tmpFile = new File(newTmpPcmPath());
                    outputStream = new FileOutputStream(tmpFile);
                    tmpFiles.add(tmpFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.d("SleepRecord", "pcm缓存 Slice tmpFile: %s", tmpFile.getAbsolutePath());
                pendingFile = new SaveFileInDb(resultFile, tmpFile, endTime, hasOutputFile(), soundType, average, false, lastDb, separatePreFileName);
                result = 2;
            }else {
                // This branch gives the SaveFileInDb to the service without finishWavFile or
                // makeFile, so resultFile stays the same for the next part.
                SaveFileInDb mSaveFile = new SaveFileInDb(resultFile, tmpFile, endTime, hasOutputFile(), soundType, average, true, lastDb, separatePreFileName);
                SleepRecordService ls = SleepRecordHelper.this.service;
                if (ls != null) {
                    RecordServiceBridge.fileCreated(ls, mSaveFile);
                }
                try {
                    tmpFile = new File(newTmpPcmPath());
                    outputStream = new FileOutputStream(tmpFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.d("SleepRecord", "pcm缓存 Slice tmpFile: %s", tmpFile.getAbsolutePath());
                result = 0;
            }
        }
        return result;
    }

    /**
     * Applies a classification label to the finished part. The label maps to a track type, a
     * segment length and a minimum length. If an output file exists and the track differs from the
     * previous part's, the current resultFile is closed first and a new one started, with the old
     * path kept for the SaveFileInDb. The part type then chooses slicing, minimum-length fill-up,
     * rotation or the final save.
     */
    public final void handleClassifiedSound(final int type, final Long endTime, final Long duration,
                                       final String soundType, final float average, final int lastDb, final Long originStartTime) {

        // 通过 soundType 确定当前音轨
        Triple<Integer, Integer, Integer> trackTriple = AudioClassifyHelper.Companion.convLabel2SoundType(soundType);
        final int currentSoundType = trackTriple.getFirst();
        // Overwrites the shared segment length that checkSplit reads; it goes back to 0 only after
        // a rotation.
        segmentDuration = trackTriple.getSecond();

        boolean mustRepair = false;
        // 检查音轨是否改变
        if (hasOutputFile() && lastSoundType != -1 && currentSoundType != lastSoundType) {
            mustRepair = true;
        }

        String separatePreLSName = null;
        if (mustRepair) {
            // 音轨发生变化，需要切一刀
            finishWavFile();
            separatePreLSName = resultFile.getAbsolutePath();
            makeFile();
        }

        File stPcmFile = tmpFile;
        if (stPcmFile != null) {
            // The part's temp file joins the merge list here, before any branch replaces tmpFile.
            tmpFiles.add(stPcmFile);
        }

        // 根据切分状态进行处理
        int handleResult = 1;
        switch (type) {
            case 0:
                // After a track change, the slice is measured from this part's own start rather
                // than from the old slice's start.
                if (mustRepair && originStartTime != 0L) {
                    sliceStartTime = originStartTime;
                }
                handleResult = handleSlice(endTime, average, lastDb, currentSoundType, separatePreLSName);
                // While a fill-up is armed, the track memory is cleared, so the next part never
                // counts as a track change.
                if (handleResult == 2) {
                    lastSoundType = -1;
                    return;  // 跳过
                }
                break;
            case 1:
                final int minSegment = trackTriple.getThird();
                // duration holds the first-sound timestamp, so endTime − duration is how long the
                // sound lasted.
                if (endTime - duration < minSegment) {
                    try {
                        tmpFile = new File(newTmpPcmPath());
                        outputStream = new FileOutputStream(tmpFile);
                        tmpFiles.add(tmpFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    long remain = minSegment - (endTime - duration);
                    // Example: with a minimum of 3 000 ms, first sound at 1 000 and last sound at
                    // 2 500 give 1 500, so the remaining 1 500 puts the cut target at 4 000.
                    pendingCutTime = endTime + remain;

                    // 把bufferedChunks缓冲的数据补写到文件
                    boolean done = false;
                    final long cutAt = pendingCutTime;
                    if (!bufferedChunks.isEmpty()) {
                        LinkedList<Pair<byte[], Long>> needWritePCM = new LinkedList<>();
                        while (!bufferedChunks.isEmpty()){
                            // Held chunks earlier than the target go into the new temp file.
                            // Meeting one at or past the target means the minimum is reached now,
                            // and that chunk and later ones stay in bufferedChunks.
                            if (bufferedChunks.peek().second < cutAt) {
                                Pair<byte[], Long> pair = bufferedChunks.poll();
                                needWritePCM.offer(pair);
                            } else {
                                done = true;
                                break;
                            }
                        }
                        if (!needWritePCM.isEmpty()){
                            writeVolumeData(outputStream, needWritePCM);
                        }
                    }
                    // The minimum is not reached yet: the part waits as pendingFile and writeChunk
                    // keeps appending until the target. Returning early leaves lastSoundType and
                    // segmentDuration as they were.
                    if (!done) {
                        // 目标时间暂未达成，将本次音轨数据保存并等待达标
                        pendingFile = new SaveFileInDb(resultFile, tmpFile, endTime,
                                hasOutputFile(), currentSoundType, average, false, lastDb, separatePreLSName);
                        return;  // 跳过
                    }
                    // 目标时间已达成
                    pendingCutTime = -1;
                    pendingFile = null;
                }
                // 直接结束片段
                SaveFileInDb mSaveFile = new SaveFileInDb(resultFile, tmpFile, endTime, hasOutputFile(), currentSoundType, average, false, lastDb, separatePreLSName);
                // Case 1 ends here through rotateFile, and handleResult stays 1, so the track
                // memory is cleared below.
                rotateFile(mSaveFile);
                break;
            case 2:
                // Without a track change, a segment-length cut just rotates to new files.
                if (mustRepair) {
                    if (originStartTime != 0L) {
                        sliceStartTime = originStartTime;
                    }
                    handleResult = handleSlice(endTime, average, lastDb, currentSoundType, separatePreLSName);
                    if (handleResult == 2) {
                        lastSoundType = -1;
                        return;  // 跳过
                    }
                } else {
                    rotateFile(new SaveFileInDb(resultFile, tmpFile, endTime, hasOutputFile(), currentSoundType, average, false, lastDb, separatePreLSName));
                }
                break;
            default:
                // 直接结束片段
                finishWavFile();
                // 创建新的 SaveFileInDb 并立即存入（加入异步队列）
                SaveFileInDb saveFile = new SaveFileInDb(resultFile, tmpFile, endTime,
                        hasOutputFile(), currentSoundType, average, false, lastDb, separatePreLSName);
                // Type 3 (end of recording): after the merge, the SaveFileInDb goes to the service
                // directly, and FINISH and resultFile are posted to the listeners.
                SleepRecordService ls2 = SleepRecordHelper.this.service;
                if (ls2 != null) {
                    RecordServiceBridge.fileCreated(ls2, saveFile);
                }

                Logger.i("SleepRecord", "录音结束 file: %s", resultFile.getAbsolutePath());
                mainHandler.post(() -> {
                    if (stateListener != null) {
                        stateListener.onStateChange(RecordHelper.RecordState.FINISH);
                    }

                    if (resultListener != null) {
                        resultListener.onResult(resultFile);
                    }
                });

                // An empty temp file is created and closed, so afterwards tmpFile points at an
                // existing file while outputStream is closed.
                try {
                    tmpFile = new File(newTmpPcmPath());
                    outputStream = new FileOutputStream(tmpFile);
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handleResult = 0;
        }

        // A rotation (1) resets the segment length and the track; other results keep the track so
        // the next part can detect a change.
        if (handleResult == 1) {
            segmentDuration = 0;
            lastSoundType = -1;
        } else {
            lastSoundType = currentSoundType;
        }
    }

    // 把缓冲的数据块依次写入文件，并通知音量
    public final void writeVolumeData(FileOutputStream fos, LinkedList<Pair<byte[], Long>> data) {
        // Drains data in order into fos and reports (volume, time) pairs through
        // onBufferedRecordsUpdated. The list is emptied even when fos is null, so those chunks are
        // not written, and an I/O error stops the drain and skips the report.
        try {
            ArrayList<Pair<Integer, Long>> volumes = new ArrayList<>();
            while (!data.isEmpty()){
                Pair<byte[], Long> pair = data.poll();
                int v = SleepRecordHelper.computeVolume(SleepRecordHelper.this.fftFactory.makeFftData(pair.first));
                volumes.add(new Pair<>(v, pair.second));
                if (fos != null) {
                    fos.write(pair.first);
                }
            }
            if (fos != null) {
                fos.flush();
            }
            // 通知分析监听有数据刷出
            if (SleepRecordHelper.this.soundSizeListener != null && !volumes.isEmpty()) {
                SleepRecordHelper.this.soundSizeListener.onBufferedRecordsUpdated(volumes);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Concatenates every temp file, in list order, into resultFile, overwriting it through a 1 KB
     * buffer. On success the temp files are deleted only when an output file exists, and the list
     * is cleared either way. A null resultFile, an empty list or a failed merge falls through to
     * the onError post.
     */
    public final void mergeTmpPcm(){
        File outPcmFile = resultFile;
        ArrayList<File> list = tmpFiles;
        if (outPcmFile != null && list != null && list.size() > 0) {
            long l = System.currentTimeMillis();
            Log.d("Tflite", "开始合并pcm文件");
            byte[] buffer = new byte[1024];
            int i;
            int len;
            boolean merged = true;
            try (FileOutputStream fos = new FileOutputStream(outPcmFile);
                 BufferedOutputStream os = new BufferedOutputStream(fos)) {
                for (i = 0; i < list.size(); i++) {
                    try (BufferedInputStream inputPcm = new BufferedInputStream(new FileInputStream(list.get(i)))) {
                        while ((len = inputPcm.read(buffer)) > 0) {
                            os.write(buffer, 0 , len);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e(e,   "Tflite", e.getMessage());
                merged = false;
            }
            if (merged) {
                // 删除所有临时文件
                if (hasOutputFile()){
                    for (i = 0; i < list.size(); i++) {
                        list.get(i).delete();
                    }
                }
                Log.d("Tflite", "合并pcm文件结束>>>" + "size>>>" + list.size() + ">>>耗时>>>" + (System.currentTimeMillis() - l) );
                list.clear();
                return;
            }
            list.clear();
        }
        if (stateListener != null) {
            mainHandler.post(() -> {
                stateListener.onError("recording could not be finished");
            });
        }
    }


    /**
     * Closes out the current part and starts the next one. The merge and the header go into the
     * current resultFile first, then the service receives saveFile, a fresh temp file and stream
     * replace the old ones, and makeFile picks a new resultFile last, after saveFile was built
     * with the earlier File. The new temp file joins tmpFiles when handleClassifiedSound next
     * runs.
     */
    public final void rotateFile(SaveFileInDb saveFile) {
        // 完成当前 WAV 文件
        finishWavFile();
        SleepRecordService ls2 = SleepRecordHelper.this.service;
        if (ls2 != null) {
            RecordServiceBridge.fileCreated(ls2, saveFile);
        }

        // 开始录制下一个文件
        try {
            if (outputStream != null) { outputStream.close(); }
            tmpFile = new File(newTmpPcmPath());
            outputStream = new FileOutputStream(tmpFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        makeFile();
        Logger.d("SleepRecord", "pcm缓存 part tmpFile: %s", tmpFile.getAbsolutePath());
        Logger.d("SleepRecord", "录音文件 resultFile: %s", resultFile.getAbsolutePath());
    }
}
