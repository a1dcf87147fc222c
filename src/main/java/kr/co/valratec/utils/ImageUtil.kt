package kr.co.valratec.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import kr.co.valratec.activity.flutter.ValratecBaseFlutterActivity
import kr.co.valratec.activity.flutter.garage.UploadImageFilesOptions
import kr.co.valratec.activity.flutter.garage.UploadImageFilesCallback
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.model.vo.impl.ImageInfoVO
import kr.co.valratec.net.ValratecRetrofit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ImageUtil {
    /**
     * Carries no members, but every cast in this object requires the listener handed to
     * uploadImage or uploadImageFile to be an ImageUploadListener; any other implementation would
     * throw ClassCastException at the first report.
     */
    interface UploadImageListener

    /**
     * Holds the whole batch for the Flutter-facing chain: the URL list that decides the next index
     * and the end, plus the activity, options and callback that are passed on to every following
     * uploadImage call.
     */
    private class ImageUploadListener(
        val fileUrls: ArrayList<String>,
        val activity: ValratecBaseFlutterActivity,
        val uploadOptions: UploadImageFilesOptions,
        val uploadCallback: UploadImageFilesCallback,
    ) : UploadImageListener {
        /**
         * Counts the image as failed and moves to index + 1. For example, with three URLs and
         * index 2, i becomes 3, so onUploadFinished is called instead of another upload.
         */
        fun onUploadFailed(index: Int) {
            val successImageCount = index+1
            ValratecLog.logDebug("ERROR: ${successImageCount}번째 이미지 업로드 실패 !!!!")

            val i = index + 1
            if(i >= fileUrls.size) {
                uploadCallback.onUploadFinished()
                return
            }
            // uploadImage resolves the MIME type before its own try block, so an exception from
            // that step escapes to here; it ends the batch rather than propagating out of the
            // callback.
            try {
                uploadImage(activity, fileUrls[i], uploadOptions, this, i)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("uploadImages onFailedUploadingImage() fileUrls list size : ${fileUrls.size}, index : $i")
                FirebaseCrashlytics.getInstance().recordException(e)
                uploadCallback.onUploadFinished()
                return
            }
        }

        /**
         * Same advance-or-finish logic as onUploadFailed, used for images that are not images or
         * that could not be prepared; unlike that method, its log shows the zero-based index.
         */
        fun onUploadSkipped(index: Int) {
            ValratecLog.logWarning("INFO: ${index}번째 이미지 업로드 SKIP !!!!")

            val i = index + 1
            if(i >= fileUrls.size) {
                uploadCallback.onUploadFinished()
                return
            }

            try {
                uploadImage(activity, fileUrls[i], uploadOptions, this, i)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("uploadImages onSkippedUploadingImage() fileUrls list size : ${fileUrls.size}, index : $i")
                FirebaseCrashlytics.getInstance().recordException(e)
                uploadCallback.onUploadFinished()
                return
            }
        }
    }

    /**
     * Retrofit callback for one request; requestIndex and filePath let it report the right image
     * and choose the next URL from the listener's list.
     */
    private class ImageUploadCallback(
        val requestIndex: Int,
        val listener: UploadImageListener,
        val filePath: String,
    ) : Callback<ImageInfoVO> {
        /**
         * A transport failure counts as a failed image, and the batch continues through
         * onUploadFailed.
         */
        override fun onFailure(call: Call<ImageInfoVO>, t: Throwable) {
            t.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(t)
            (listener as ImageUploadListener).onUploadFailed(requestIndex)
        }

        override fun onResponse(call: Call<ImageInfoVO>, response: Response<ImageInfoVO>) {
            try {
                val body = response.body()
                if (body == null) {
                    FirebaseCrashlytics.getInstance().log("onResponse : ${response}")
                    val exception = Exception("uploadImageMultipartRetrofit onResponse but body is null with index: ${requestIndex}")
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    (listener as ImageUploadListener).onUploadFailed(requestIndex)
                    return
                }

                // Success is judged by parsing body.toString() as JSON, so the response object's
                // text form must be JSON. If it is not, JSONObject throws and the catch below
                // reports the image as failed.
                val jsonBody = JSONObject(body.toString())
                if (jsonBody.has("url")) {
                    val imageInfo : ImageInfoVO = ValratecVO.fromJson(body.toString(), ImageInfoVO::class.java)
                    // getInt throws when fileid is missing or not numeric; that happens before
                    // onImageUploaded, so the image is reported only once, as failed.
                    val fileId = jsonBody.getInt("fileid")
                    val file = File(filePath)
                    val successHandler = listener as ImageUploadListener
                    val uploadCallback = successHandler.uploadCallback
                    uploadCallback.onImageUploaded(requestIndex, fileId, imageInfo, file)
                    // With two URLs and requestIndex 1, nextIndex is 2, which reaches the size, so
                    // the batch finishes.
                    val nextIndex = 1 + requestIndex
                    if (nextIndex >= successHandler.fileUrls.size) {
                        uploadCallback.onUploadFinished()
                    } else {
                        uploadImage(successHandler.activity, successHandler.fileUrls[nextIndex], successHandler.uploadOptions, successHandler, nextIndex)
                    }
                } else {
                    (listener as ImageUploadListener).onUploadFailed(requestIndex)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("onResponse : ${response}")
                val exception = Exception("uploadImageMultipartRetrofit onResponse catch Exception : ${e}")
                FirebaseCrashlytics.getInstance().recordException(exception)
                (listener as ImageUploadListener).onUploadFailed(requestIndex)
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns JPEG bytes of the image at fileUrl, rotated upright by its EXIF orientation, or null
     * when it cannot be read, decoded or fit in memory. Callers treat null as a failed or skipped
     * image.
     */
    fun compressImage(activity : Context, fileUrl: String, withSampling: Boolean): ByteArray? {
        var `is` : InputStream? = null
        try {
            val uri = Uri.parse(fileUrl)
            `is` = activity.contentResolver.openInputStream(uri)

            // Stays 0 when the stream cannot be opened, which later skips rotation.
            var orientation = 0
            if (`is` != null) {
                val exif = ExifInterface(`is`)
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                ValratecLog.logDebug("orientation : $orientation")
                `is`.close()
            }
            // Reading the EXIF data consumed the first stream, so the bitmap is decoded from a
            // fresh one.
            `is` = activity.contentResolver.openInputStream(uri)

            val decodedBitmap: Bitmap
            if (withSampling) {
                val options = BitmapFactory.Options()
                // Decodes at a quarter of the width and height, a sixteenth of the pixels: a
                // 4000×3000 image becomes 1000×750.
                options.inSampleSize = 4
                // decodeStream returns null for data it cannot decode; the resulting exception
                // lands in the general catch, which returns null.
                decodedBitmap = BitmapFactory.decodeStream(`is`, null, options)!!
            } else {
                decodedBitmap = BitmapFactory.decodeStream(`is`)!!
            }

            val compressQuality: Int
            val byteArrayOutputStream : ByteArrayOutputStream
            // Integer division counts whole units of 1,048,576 pixels. 6000×5000 gives 28, above
            // 25, so quality drops to 60; 4000×3000 gives 11 and keeps quality 100.
            if(25 < (decodedBitmap.width * decodedBitmap.height / (1024 * 1024))) {
                compressQuality = 60
                FirebaseCrashlytics.getInstance().log("resizedBitmap Size(MB) : " + (decodedBitmap.width * decodedBitmap.height / (1024 * 1024)))
            } else {
                compressQuality = 100
            }

            val matrix = Matrix()
            // Only the three pure rotations map to an angle; mirrored or transposed orientations
            // fall to 0 and are left as they are.
            val orientationValue = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

            // A missing tag reads as ORIENTATION_UNDEFINED (0) and skips this; other unmapped
            // values rotate by 0, which changes nothing.
            if (orientation != 0) {
                matrix.preRotate(orientationValue.toFloat())
            }

            var width = 0
            try {
                width = decodedBitmap.width
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            val resizedBitmap = if (width > 0) {
                // Produces a transformed copy; with a 90 or 270 degree rotation its width and
                // height swap.
                Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.width, decodedBitmap.height, matrix, true)
            } else {
                decodedBitmap
            }

            byteArrayOutputStream = ByteArrayOutputStream()
            // Output is always JPEG, whatever the source format was.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, byteArrayOutputStream)

            return byteArrayOutputStream.toByteArray()
        } catch (E : OutOfMemoryError) {
            // Retry once with downsampling before giving up
            if (!withSampling) {
                return compressImage(activity, fileUrl, true)
            }
            // Reached only when the downsampled attempt also runs out of memory.
            FirebaseCrashlytics.getInstance().recordException(E)
            E.printStackTrace()
            return null
        } catch (E : Exception) {
            // Covers unreadable URIs and undecodable data alike; both yield null.
            FirebaseCrashlytics.getInstance().recordException(E)
            E.printStackTrace()
            return null
        } finally {
            try {
                // Closes the second stream; a downsampled retry opens and closes its own streams.
                `is`?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Turns each option entry into a text/plain form part keyed by its name; it is rebuilt for
     * every request, so each image carries the same fields.
     */
    fun buildTextParts(uploadOptions: UploadImageFilesOptions): HashMap<String, RequestBody> {
        val textParts = HashMap<String, RequestBody>()
        for (entry in uploadOptions.entries) {
            val textPart = entry.value.toRequestBody("text/plain".toMediaType())
            textParts[entry.key] = textPart
        }
        return textParts
    }

    /**
     * Decides whether the image is worth sending by its MIME type. A non-image type is skipped, an
     * unknown type is still uploaded after logging whether the source exists, and the actual work
     * goes to uploadImageFile.
     */
    fun uploadImage(activity: ValratecBaseFlutterActivity, fileUrl: String, uploadOptions: UploadImageFilesOptions, listener : UploadImageListener, index : Int) {
        val mimeType: String?

        if (fileUrl.startsWith("file://")) {
            val filePath = fileUrl.removePrefix("file://")
            val file = File(filePath)
            val absolutePath = file.absolutePath.replace(" ", "")
            // This shadowing fileUrl, with spaces removed, feeds only the extension lookup; the
            // outer fileUrl is what gets checked and uploaded below.
            val fileUrl = absolutePath
            val extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl)
            mimeType = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        } else {
            mimeType = activity.contentResolver.getType(Uri.parse(fileUrl))
        }

        try {
            // A known non-image type counts as skipped rather than failed; a null type does not
            // block the upload.
            if(mimeType != null && !mimeType!!.startsWith("image/")) {
                val exception = Exception("uploadImage mimeType!=null && mimeType not start image --> mimeType : $mimeType")
                FirebaseCrashlytics.getInstance().recordException(exception)
                (listener as ImageUploadListener).onUploadSkipped(index)
                return
            }

            if(mimeType == null) {
                var isFileReadable = false
                if(fileUrl.startsWith("file://")) {
                    val filePath = fileUrl.removePrefix("file://")
                    val file = File(filePath)
                    isFileReadable = file.exists()
                } else {
                    // For content URIs, a query that returns at least one row is taken as a
                    // readable source; the result is only logged.
                    val query = activity.contentResolver.query(Uri.parse(fileUrl),null,null,null,null)
                    if(query != null && query.moveToFirst()) {
                        isFileReadable = true
                    }
                    query?.close()
                }

                FirebaseCrashlytics.getInstance().log("ImageUtil mimeType == null, fileUrl : $fileUrl, file exists : $isFileReadable")
            }

            uploadImageFile(activity, fileUrl, uploadOptions, listener, index)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("uploadImage fileUrl : ${fileUrl}, mimeType : ${mimeType}")
            FirebaseCrashlytics.getInstance().recordException(e)

            (listener as ImageUploadListener).onUploadSkipped(index)
            return
        }
    }

    /**
     * Compresses the image and starts its request. A null result from compressImage counts as
     * failed; otherwise ImageUploadCallback continues the chain when the response arrives.
     */
    fun uploadImageFile(activity: ValratecBaseFlutterActivity, fileUrl: String, uploadOptions: UploadImageFilesOptions, listener : UploadImageListener, index : Int) {
        try {
            val byteArray = compressImage(activity, fileUrl, false)
            if (byteArray == null) {
                (listener as ImageUploadListener).onUploadFailed(index)
                return
            }
            val body = byteArray!!.toRequestBody("image/*".toMediaType())
            // The form field name and the file name are both the index, e.g. index 2 sends
            // "2.jpeg".
            val part = MultipartBody.Part.createFormData("$index.jpeg", "$index.jpeg", body)

            ValratecLog.logWarning("onStartUploadingImage : ${index + 1}번째 이미지 업로드 시작")

            val apiCall: Call<ImageInfoVO> = ValratecRetrofit.api.uploadFile(buildTextParts(uploadOptions), part)
            // enqueue returns at once; the next image starts only from ImageUploadCallback.
            apiCall.enqueue(ImageUploadCallback(index, listener, fileUrl))
        } catch (E: Exception) {
            FirebaseCrashlytics.getInstance().log("uploadImage  : $fileUrl")
            FirebaseCrashlytics.getInstance().recordException(E)
            E.printStackTrace()
            (listener as ImageUploadListener).onUploadFailed(index)
        }
    }

    fun uploadImages(fileUrls: ArrayList<String>, activity: ValratecBaseFlutterActivity, uploadOptions: UploadImageFilesOptions, uploadCallback : UploadImageFilesCallback) {
        // Starts the chain at index 0, so the list must hold at least one URL; an empty list
        // throws here.
        uploadImage(activity, fileUrls[0], uploadOptions, ImageUploadListener(fileUrls, activity, uploadOptions, uploadCallback), 0)
    }

    // used by RequestEstimationListener and EstimationUploadListener (estimation request photos)
    /** Told about each image of a batch and, once, about the end of the batch. */
    interface UploadImagesListener {
        fun onUploadedImage(position: Int, imageId: Int, imageInfoVO: ImageInfoVO, file: File)
        fun onStartUploadingImage(position: Int)
        fun onSkippedUploadingImage(position: Int)
        fun onFinishUploading()
        fun onFailedUploadingImage(position: Int)
    }

    /**
     * Uploads the images one after another with the given form fields. An image that cannot be
     * read is skipped, a failed one is reported, and either way the next one follows;
     * onFinishUploading comes once after the last.
     */
    fun uploadImages(context: Context, uploadOptions: Map<String, String>, fileUrls: ArrayList<String>, listener: UploadImagesListener) {
        // Copies the plain map into UploadImageFilesOptions so buildTextParts can be shared. An
        // empty list finishes at once instead of throwing.
        uploadNextImage(context, UploadImageFilesOptions().apply { putAll(uploadOptions) }, fileUrls, listener, 0)
    }

    /**
     * Handles one index and then recurses with index + 1, either directly for a skipped image or
     * from the request callback, until the index reaches the list size.
     */
    private fun uploadNextImage(context: Context, uploadOptions: UploadImageFilesOptions, fileUrls: ArrayList<String>, listener: UploadImagesListener, index: Int) {
        if (index >= fileUrls.size) {
            listener.onFinishUploading()
            return
        }
        val byteArray = compressImage(context, fileUrls[index], false)
        // Anything compressImage could not turn into bytes is reported as skipped, and the next
        // image starts without a request.
        if (byteArray == null) {
            listener.onSkippedUploadingImage(index)
            uploadNextImage(context, uploadOptions, fileUrls, listener, index + 1)
            return
        }
        listener.onStartUploadingImage(index)
        val part = MultipartBody.Part.createFormData("$index.jpeg", "$index.jpeg", byteArray.toRequestBody("image/*".toMediaType()))
        ValratecRetrofit.api.uploadFile(buildTextParts(uploadOptions), part).enqueue(object : Callback<ImageInfoVO> {
            override fun onResponse(call: Call<ImageInfoVO>, response: Response<ImageInfoVO>) {
                val body = response.body()
                // runCatching turns an unparsable body into null, so it counts as a failure
                // instead of throwing inside the callback.
                val json = body?.let { runCatching { JSONObject(it.toString()) }.getOrNull() }
                // Both url and fileid must be present before success is reported, so getInt below
                // cannot fail for a missing key.
                if (body != null && json != null && json.has("url") && json.has("fileid")) {
                    listener.onUploadedImage(index, json.getInt("fileid"), body, File(fileUrls[index]))
                } else {
                    listener.onFailedUploadingImage(index)
                }
                // Advances whether this image succeeded or failed, so every image is attempted
                // once.
                uploadNextImage(context, uploadOptions, fileUrls, listener, index + 1)
            }

            override fun onFailure(call: Call<ImageInfoVO>, t: Throwable) {
                listener.onFailedUploadingImage(index)
                uploadNextImage(context, uploadOptions, fileUrls, listener, index + 1)
            }
        })
    }
}
