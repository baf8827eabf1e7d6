/*
 * Lets a tester run snore classification on PCM files listed from two folders on shared storage,
 * one list per folder. At startup a background coroutine builds one AudioClassifyHelper per
 * adapter, passing a model file only if the snore config reports one. At the same time, storage
 * permission is requested. Once it is granted, both folders are read on the IO dispatcher and the
 * lists are filled on the main thread. Tapping a row classifies that file and writes the outcome
 * into the row.
 */
package com.health.sleeptracker.ui.sleep.snore.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import com.health.sleeptracker.databinding.ActivitySnoreAiDetectBinding
import com.health.sleeptracker.ext.setFullScreen
import com.health.sleeptracker.record.snore.AudioClassifyHelper
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 测试鼾声分类
 */
class SnoreDetectActivity : BaseActivity<BaseViewModel>() {
    companion object {
        fun open(activity: Activity) {
            val intent = Intent(activity, SnoreDetectActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Each read calls getStorageDirPath again rather than caching the path.
         */
        val snoreTempDir: String
            get() = BreatheSoundCacheUtil.getStorageDirPath("/snore_temp_dir/snore")
        val otherTempDir: String
            get() = BreatheSoundCacheUtil.getStorageDirPath("/snore_temp_dir/other")
    }

    private lateinit var binding: ActivitySnoreAiDetectBinding

    override fun createContentView(): View {
        binding = ActivitySnoreAiDetectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnimalRankMode(): Boolean {
        return true
    }

    /**
     * Each adapter gets its own helper, so the two lists never share one classifier instance.
     */
    private val snoreAdapter = RvSnoreAdapter()
    private val otherAdapter = RvSnoreAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        window.setFullScreen(statusFullScreen = false, navigationFullScreen = false)
        // The snore files go to secondList and the other files to firstList.
        binding.secondList.adapter = snoreAdapter
        binding.firstList.adapter = otherAdapter

        lifecycleScope.launch(Dispatchers.IO) {
            var modelFile: File? = null

            // The callback can set modelFile only if the config is non-null, has a non-empty
            // snoreModelUrl and reports its file as existing. Otherwise modelFile stays null.
            SleepConfigRepository.loadSnoreModel(null) {
                it?.let {
                    if (!it.snoreModelUrl.isNullOrEmpty() && it.snoreFileExist()) {
                        modelFile = it.getSnoreFile()
                    }
                }
            }

            // The helpers take whatever modelFile holds when this line runs. Until this
            // assignment, classifyHelper is null and row taps do nothing.
            snoreAdapter.classifyHelper = AudioClassifyHelper(CTX.appContext, modelFile)
            otherAdapter.classifyHelper = AudioClassifyHelper(CTX.appContext, modelFile)
        }

        val permissions = arrayOf(
            Permission.MANAGE_EXTERNAL_STORAGE,
        )
        // The request is made on every initView. Listing the audio folders depends on this grant,
        // because the files are read only inside onGranted.
        XXPermissions.with(this)
            .permission(*permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String?>, allGranted: Boolean) {
                    // This runs on any grant callback, whether or not allGranted is true.
                    PermissionReportHelper.uploadPermission(CTX.appContext, false)

                    lifecycleScope.launch(Dispatchers.IO) {
                        val baseDir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        // File(parent, child) resolves the child under the parent even with a
                        // leading slash. The result is Download/pcm/snore in public external
                        // storage.
                        val snoreDir = File(baseDir, "/pcm/snore")
                        val otherDir = File(baseDir, "/pcm/other")
                        val snoreFiles = FileUtils.listFilesInDir(snoreDir)
                        val otherFiles = FileUtils.listFilesInDir(otherDir)

                        val result: Pair<List<File>, List<File>> = Pair(snoreFiles, otherFiles)

                        withContext(Dispatchers.Main) {
                            // For an empty or missing folder, the list is left as it was and an
                            // import hint is toasted. Each folder is checked separately, so two
                            // toasts can appear.
                            if(result.first.isNotEmpty()) {
                                snoreAdapter.setList(result.first)
                            }else{
                                ToastUtils.showShort("请使用\"adb push D:\\xxx\\archive\\pcm  /storage/emulated/0/Music\" 导入音频文件")
                            }

                            if(result.second.isNotEmpty()){
                                otherAdapter.setList(result.second)
                            }else{
                                ToastUtils.showShort("请使用\"adb push D:\\xxx\\archive\\pcm  /storage/emulated/0/Music\" 导入音频文件")
                            }
                        }
                    }
                }
            })
    }

    /**
     * Each row shows a file name and a result text view. The helper is assigned from outside after
     * construction.
     */
    class RvSnoreAdapter : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_snore_ai_detect) {
        var classifyHelper: AudioClassifyHelper? = null

        override fun convert(holder: BaseViewHolder, item: File) {
            val bt = holder.getView<TextView>(R.id.btName)
            val result = holder.getView<TextView>(R.id.tvResult)
            bt.text = item.name
            // A new SnoreClassifyListener is made on each tap, tied to this holder's result view.
            // The file's samples are loaded in the click handler, before classifyAudio is called.
            bt.setDebouncedClickListener {
                val listener = SnoreClassifyListener(holder, result)
                classifyHelper?.classifyAudio(item.absolutePath,
                    AudioClassifyHelper.loadSamplesFromFile(item.absolutePath), listener)
            }
        }
    }

}
