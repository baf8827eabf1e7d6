/*
 * Uploads local files to cloud storage in two phases: one token request returns each file's server
 * path and whether the server already holds it, then the files still needed are grouped by server
 * directory and PUT concurrently. Directory jobs and the file jobs inside each directory each run
 * under their own three-permit semaphore, so at most nine puts are in flight. The bearer token
 * from the first request goes into a shared field that every put reads, so that request must
 * finish before any upload starts. Outcomes gather in concurrent collections and are returned once
 * all jobs have joined.
 */
package com.health.sleeptracker.ui.sleep.snore

import android.util.Log
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.GcsTokenReq
import com.health.sleeptracker.network.entity.req.GcsUploadFileInfo
import com.health.sleeptracker.network.entity.resp.GcsResp
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.net.URLConnection
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

object UploadRepository {
    /**
     * Pairs the caller's file key with the full server address of a file that was either uploaded
     * in this call or already on the server.
     */
    data class GcsFileSuccessItem(val fileKey: String, val filePath: String)

    /**
     * Joins with exactly one slash at the boundary: ("h", "x") gives "h/x", ("h/", "/x") gives
     * "h/x", and a single slash on either side is kept as is. If either part is empty, host comes
     * back unchanged, so an empty path yields just the host.
     */
    fun joinPath(host: String, path: String): String {
        if (host.isNotEmpty() && path.isNotEmpty()) {
            if (host[host.length - 1] != '/' && path[0] != '/') {
                return "$host/$path"
            }
            if (host[host.length - 1] == '/' && path[0] == '/') {
                return host + path.substring(1)
            }
            return host + path
        }
        return host
    }

    /**
     * Feeds the stream into a SHA-256 digest in 1 KB blocks and formats the result as 64 lowercase
     * hex digits. BigInteger(1, ...) reads the digest as positive, and %064x restores the leading
     * zeros it drops. The stream is closed in every case, and any exception returns an empty
     * string instead of a hash.
     */
    fun sha256OfStream(input: FileInputStream): String {
        try {
            val digest = MessageDigest.getInstance("SHA-256");
            val buffer = ByteArray(1024);
            var bytes = input.read(buffer, 0, buffer.size)

            while (bytes != -1) {
                digest.update(buffer, 0, bytes);
                bytes = input.read(buffer, 0, buffer.size)
            }
            return String.format("%064x", BigInteger(1, digest.digest()))
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        } finally {
            try {
                input.close()
            } catch (e: IOException) {
                // do nothing
            }
        }
    }

    /**
     * Overwritten only when a response carries a nonblank token other than the text "null", so
     * otherwise the token from an earlier call is reused.
     */
    var gcsToken: String? = null

    /**
     * Returns the files uploaded in this call and those the server already has, with their
     * addresses. Failed uploads go only into resultMap, which is keyed by local absolute path.
     */
    suspend fun upLoadFile(bizType: Int, files: ArrayList<GcsUploadFileInfo>): List<GcsFileSuccessItem> =
        withContext(Dispatchers.IO) {
            // Written, as results and each directory's successFileMap, by the directory and file
            // jobs below, which run on several IO threads at once.
            val resultMap = ConcurrentHashMap<String, String>()

            // Maps fileKey to its local File; if keys repeat, the last entry wins.
            val fileByKeyMap = HashMap<String, File>()
            files.forEach {
                fileByKeyMap[it.fileKey] = File(it.filePath)
            }
            val results = Collections.synchronizedList(ArrayList<GcsFileSuccessItem>())
            // If the token response has no data, the still-empty list is returned and nothing is
            // uploaded.
            val gcsResp: GcsResp = NetApi.instance.request {
                this.getGcsToken(GcsTokenReq(1, bizType, files))
            }.data ?: return@withContext results
            if (gcsResp.token != "null" && gcsResp.token?.isNotEmpty() == true) {
                gcsToken = gcsResp.token
            }

            // Keyed by server directory, meaning the joined URL up to its last slash; each Triple
            // holds the local file, its fileKey and the name after that slash.
            val needUploadMap = HashMap<String, ArrayList<Triple<File, String, String>>>()
            // 分组
            gcsResp.list.forEach {
                val domain = gcsResp.domain
                val serverPath = it.path
                val uploadFile = fileByKeyMap[it.fileKey]
                // A server entry whose fileKey matches no input file has no local path, so its
                // result is stored under the empty string.
                val filePath = uploadFile?.absolutePath ?: ""
                // exist == 1 means the server already holds the file: it is not put again, and
                // its address is returned as the upload's.
                if (it.exist == 1) {
                    if (serverPath.isNotEmpty() && domain.isNotEmpty()) {
                        // A path already starting with the domain is used as is; otherwise they
                        // are joined, e.g. domain "h/" and path "/a/b" give "h/a/b".
                        resultMap[filePath] = if (serverPath.startsWith(domain)) {
                            serverPath
                        } else {
                            joinPath(domain, serverPath)
                        }
                        results.add(GcsFileSuccessItem(it.fileKey, resultMap[filePath]!!))
                    }
                } else {
                    if (uploadFile != null) {
                        Log.d("POST_MSG","服务器下发的文件地址 : ${uploadFile.absolutePath} | ${joinPath(domain, serverPath)}")
                        val serverFileUrl = joinPath(domain, serverPath)
                        // For "h/d/f.wav" this gives directory "h/d" and filename "f.wav"; files
                        // sharing a directory go into one job.
                        val serverDirPath = serverFileUrl.substringBeforeLast("/")
                        val filename = serverFileUrl.substringAfterLast("/")
                        val filesList = needUploadMap[serverDirPath] ?: ArrayList<Triple<File, String, String>>().also { list -> needUploadMap[serverDirPath] = list }
                        filesList.add(Triple(uploadFile, it.fileKey, filename))
                    } else {
                        // A pending entry with no local file is recorded as failed, with an empty
                        // address, and is never uploaded.
                        resultMap[filePath] = ""
                    }
                }
            }
            // Limits directory jobs to three at a time; they are launched in this withContext
            // scope, so the joinAll below waits for each of them.
            val semaphore = Semaphore(3)
            val dirJobList = ArrayList<Job>()
            needUploadMap.forEach { dirType ->
                val dir = dirType.key
                val filesList = dirType.value
                dirJobList.add(launch {
                    semaphore.acquire() // 获取信号量
                    try {
                        // key 是文件绝对路径 value是Pair<fileKey，服务器文件路径>
                        val mapOfSuccessFile = withContext(Dispatchers.IO) {
                            val fileJobList = ArrayList<Job>()
                            val successFileMap = ConcurrentHashMap<String, Pair<String, String>>()
                            val fileJobSemaphore = Semaphore(3)
                            filesList.forEach { file ->
                                fileJobList.add(launch {
                                    fileJobSemaphore.acquire()
                                    try {
                                        val uploadFile = file.first
                                        // The target address is recorded as a success before the
                                        // put, and the failure branch below blanks it, so an entry
                                        // the branch leaves untouched counts as uploaded.
                                        successFileMap[uploadFile.absolutePath] = Pair(file.second, "$dir/${file.third}")
                                        val gcsFileRes = NetApi.instance
                                            .request {
                                                var contentType = "image/*"
                                                val guessedType = try {
                                                    URLConnection.guessContentTypeFromName(uploadFile.name)
                                                } catch (e: Throwable) {
                                                    "image/*"
                                                }
                                                if (!guessedType.isNullOrEmpty()) {
                                                    contentType = guessedType
                                                }
                                                val parse = contentType.toMediaTypeOrNull()
                                                Log.d("POST_MSG","uploadFileToGcs contentType $contentType | $parse")
                                                this.putFile(
                                                    "$dir/${file.third}",
                                                    "Bearer $gcsToken",
                                                    uploadFile.asRequestBody(parse)
                                                )
                                            }
                                        if (gcsFileRes.exception != null && (gcsFileRes.exception !is EOFException)) {
                                            // 有异常（EOFException 除外）就是失败
                                            successFileMap[uploadFile.absolutePath]?.let {
                                                successFileMap[uploadFile.absolutePath] = Pair(it.first, "")
                                                Log.d("POST_MSG","uploadFileToGcs onCompleted 没成功")
                                            }
                                        } else {
                                            Log.d("POST_MSG","uploadFileToGcs onCompleted ${uploadFile.absolutePath} | $dir/${file.third}")

                                        }
                                    } finally {
                                        fileJobSemaphore.release()
                                    }
                                })
                            }
                            // Waits for every file job in this directory, so successFileMap is
                            // complete before it is merged below.
                            joinAll(*fileJobList.toTypedArray())
                            fileJobList.clear()
                            successFileMap
                        }
                        // Each outcome is copied into resultMap under its local path; only entries
                        // with a nonempty address become results, so failed puts appear in
                        // resultMap alone.
                        mapOfSuccessFile.forEach { res ->
                            val serverPath = res.value.second
                            resultMap[res.key] = serverPath
                            if (serverPath.isNotEmpty()) {
                                // 上传成功了
                                results.add(GcsFileSuccessItem(res.value.first, serverPath))
                            }
                        }
                    } finally {
                        // 确保无论任务成功或失败，都释放信号量
                        semaphore.release()
                    }
                })
            }
            // Once every directory job has finished, results holds both the files the server
            // already had and the successful puts, ordered by completion rather than by input.
            joinAll(*dirJobList.toTypedArray())
            dirJobList.clear()
            results
        }

}
