/*
 * Receives the response to an image download request and saves the body through
 * FileDownloaderUtil. On a successful response the copy runs on Dispatchers.Default inside a
 * coroutine started on Main, so the toast or error callback afterwards runs on the main thread. A
 * failed call, a non-success HTTP status and a failed save each end in the listener's
 * showDownloadError. A successful save shows a long toast when the util's context is a
 * ValratecBaseActivity.
 */
package kr.co.valratec.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.activity.ValratecBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DownloadImageFileCallback(
    private val pagerCallback: FileDownloaderUtil.DownloadListener,
    private val util: FileDownloaderUtil,
) :
    Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        // Network or call failures are recorded with Crashlytics before the listener is told.
        FirebaseCrashlytics.getInstance().recordException(t)
        pagerCallback.showDownloadError()
    }

    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>,
    ) {
        if (response.isSuccessful) {
            val response = response.body()
            if (response != null) {
                // A new scope is created for each response. The file copy happens off the main
                // thread, and the result check runs back on Main.
                CoroutineScope(Dispatchers.Main).launch {
                    val result = async(Dispatchers.Default) {
                        saveImage(util, response)
                    }.await()

                    // When the context is not a ValratecBaseActivity, a successful save shows
                    // nothing to the user.
                    if (result) {
                        (util.context as? ValratecBaseActivity)?.showLongToast(
                            "사진이 저장되었습니다."
                        )
                    } else {
                        pagerCallback.showDownloadError()
                    }
                }
            }

        } else {
            pagerCallback.showDownloadError()
        }
    }

    private fun saveImage(util: FileDownloaderUtil, responseBody: ResponseBody): Boolean {
        var result = false
        // The file name comes from the current local time to the second, so two saves within the
        // same second produce the same name.
        val date: DateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA)
        val fileName = StringBuffer("VALRATEC_IMG_")
            .append(date.format(Date()))
            .append(".jpg")
            .toString()

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // result only becomes true once both streams have been closed without error
            result = try {
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream. It
                // writes only the count actually read, since the last chunk is usually shorter
                // than the buffer.
                val fileReader = ByteArray(4096)

                inputStream = responseBody.source().inputStream()

                outputStream = util.openDownloadStream(fileName)

                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) break
                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()
                true
            } catch (e: IOException) {
                e.printStackTrace()
                false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return result
    }
}
