/*
 * Wraps a TensorFlow Lite audio classifier built from a model file, classifies a buffer of float
 * samples and reports the result to an AudioClassifyListener. A missing model file, or a load
 * failure caught in init, leaves the classifier unset, and with it tensorAudio and recorder;
 * classifyAudio then reports an error. The companion turns 16-bit little-endian PCM files into
 * samples and maps labels to Triples through a replaceable labelMap.
 */
package com.health.sleeptracker.record.snore

import android.app.Application
import android.os.SystemClock
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.LinkedHashMap
import org.tensorflow.lite.support.audio.TensorAudio
import org.tensorflow.lite.task.audio.classifier.AudioClassifier
import org.tensorflow.lite.task.core.BaseOptions

class AudioClassifyHelper(app: Application, modelFile: File?) {

    companion object {
        @JvmStatic
        fun loadSamplesFromFile(filePath: String): FloatArray {
            try {
                // 从文件中读取样本数据
                val file = File(filePath)
                val buffer = ByteArray(file.length().toInt())
                var inputStream: FileInputStream? = null
                try {
                    inputStream = FileInputStream(file)
                    inputStream.read(buffer)
                } catch (e: Exception) {
                    // A read failure is only printed. Bytes not read stay zero, and the conversion
                    // goes on.
                    e.printStackTrace()
                } finally {
                    inputStream?.close()
                }

                // Each sample takes two bytes, so a 5-byte file gives 2 samples and its last byte
                // is not used.
                val floatArray = FloatArray(buffer.size / 2) // Each sample is 2 bytes
                val byteBuffer = ByteBuffer.wrap(buffer)
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN) // Set byte order to little-endian
                for (i in floatArray.indices) {
                    // For example, 16384 becomes 0.5 and -32768 becomes -1.0, while 32767 stays
                    // just under 1.0.
                    val sample = byteBuffer.short.toFloat() / 32768.0f // Convert to float between -1.0 and 1.0
                    floatArray[i] = sample
                }
                return floatArray
            } catch (e: Error) {
                // An Error, such as running out of memory for the buffer, yields an empty array
                // instead of propagating.
                return FloatArray(0);
            }
        }

        var labelMap: Map<String, Triple<Int, Int, Int>> = LinkedHashMap<String, Triple<Int, Int, Int>>().apply {
            this["snoring"] = Triple(1, 10000, 3000) //打鼾
            this["other"] = Triple(4, 10000, 3000) //其他, 默认

        }

        @JvmStatic
        fun convLabel2SoundType(label: String): Triple<Int, Int, Int> {
            // Any label missing from the current map gets the same Triple as "other", including
            // after initLabelMap swaps in a smaller map.
            return labelMap.get(label) ?: Triple(4, 10000, 3000) //其他, 默认
        }

        fun initLabelMap(labelMap: Map<String, Triple<Int, Int, Int>>) {
            // Replaces the whole map rather than merging into it, then sets the flag that
            // isLabelMapInitialized reports.
            this@Companion.labelMap = labelMap
            labelMapInitialized = true
        }

        /** Set once initLabelMap has loaded the labels (from the database or the label file). */
        @Volatile
        private var labelMapInitialized = false

        fun isLabelMapInitialized(): Boolean = labelMapInitialized
    }

    lateinit var classifier: AudioClassifier
    lateinit var tensorAudio: TensorAudio

    /** The microphone recorder made for the classifier (classifier.createAudioRecord()) when the model loads. */
    lateinit var recorder: android.media.AudioRecord

    init {
        // Classifier options: English labels, at most 2 results, scores of 0.3 and up.
        val options = AudioClassifier.AudioClassifierOptions.builder()
            .setBaseOptions(BaseOptions.builder().build())
            .setDisplayNamesLocale("en")
            .setLabelAllowList(arrayListOf())
            .setLabelDenyList(arrayListOf())
            .setScoreThreshold(0.3f)
            .setMaxResults(2)
            .build()
        // Building the audio classifier
        try {
            // A null or missing file leaves classifier unset, so the blocks below that need it are
            // skipped.
            if (modelFile?.exists() == true) {
                classifier = AudioClassifier.createFromFileAndOptions(modelFile, options)
            }
            // Creating an Audio Buffer
            if (::classifier.isInitialized) {
                // createInputTensorAudio sizes the buffer to the format the loaded model expects.
                tensorAudio = classifier.createInputTensorAudio()
                // The microphone may not be allowed yet; the recorder then stays unset.
                try {
                    recorder = classifier.createAudioRecord()
                } catch (e: Exception) {
                    Log.e("AudioClassification", "no audio recorder: ${e.message}")
                }
            }
        } catch (e: IllegalStateException) {
            // Load failures of these two kinds are only logged and leave classifier unset.
            val errorMessage = "TFLite failed to load with error: ${e.message}"
            Log.e("AudioClassification", errorMessage)
        } catch (e: Error) {
            val errorMessage = "TFLite failed to load with error: ${e.message}"
            Log.e("AudioClassification", errorMessage)
        }
    }

    fun classifyAudio(fileEntity_: String, samples: FloatArray, listener: AudioClassifyListener) {
        // Checked first because reading an unset lateinit property throws; callers get onError
        // instead.
        if (!::classifier.isInitialized) {
            listener.onError("classifier un init");
            return;
        }
        try {
            // Creating audio Buffer
            tensorAudio.load(samples, 0, samples.size)
            val inferenceTime = SystemClock.uptimeMillis()
            // Running inference
            val output = classifier.classify(tensorAudio)
            val finishTime = SystemClock.uptimeMillis()
            // With two or more classification heads the second head's categories are reported,
            // otherwise the first head's. An empty output throws on output[0] and ends in onError.
            val filteredModelOutput = if (output.size >= 2) {
                output[1].categories
            } else {
                output[0].categories
            }
            listener.onClassified(filteredModelOutput)
        } catch (e: Exception) {
            // Any exception, including one from loading the samples, gives this single fixed
            // message.
            listener.onError("Audio Classifier failed to initialize. See error logs for details")
        }
    }
}
