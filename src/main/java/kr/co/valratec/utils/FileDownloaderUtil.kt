/*
 * Opens an output stream for a file in the shared Downloads folder and starts image downloads that
 * are written there. downloadImageFile enqueues the request with a DownloadImageFileCallback that
 * holds this object. That callback later calls openDownloadStream with the name it built, so the
 * stream is opened off the main thread only once a body has arrived.
 */
package kr.co.valratec.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import kr.co.valratec.net.ValratecRetrofit

class FileDownloaderUtil(val context: Context) {
    fun openDownloadStream(filename: String): FileOutputStream {
        // From Android Q the file is added through MediaStore's Downloads collection with a
        // relative path. If insert or openFileDescriptor yields null, the !! throws
        // NullPointerException.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            // AutoCloseOutputStream closes the descriptor when the stream is closed, so the
            // caller's close releases both.
            ParcelFileDescriptor.AutoCloseOutputStream(
                contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                    ?.let { contentResolver.openFileDescriptor(it, "w") }!!
            )
        } else {
            // Before Q the public Downloads directory is written directly and created first when
            // absent. An existing file with the same name is overwritten.
            val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (!file.exists()) file.mkdirs()

            FileOutputStream(File(file.absolutePath + "/" + filename))
        }
    }

    // Told when an image could not be fetched or saved.
    interface DownloadListener {
        fun showDownloadError()
    }

    // used by activity/estimation/fragment/FullScreenImagePagerFragment
    /** Fetches imageUrl and saves it to Downloads; listener hears a failure. */
    fun downloadImageFile(imageUrl: String, listener: DownloadListener) {
        // The cast narrows the API's return value to a Retrofit call of raw bodies. A null call
        // reports an error at once without making any request.
        @Suppress("UNCHECKED_CAST")
        val call = ValratecRetrofit.api.downloadFile(imageUrl) as retrofit2.Call<okhttp3.ResponseBody>?
        if (call == null) {
            listener.showDownloadError()
        } else {
            call.enqueue(DownloadImageFileCallback(listener, this))
        }
    }
}
