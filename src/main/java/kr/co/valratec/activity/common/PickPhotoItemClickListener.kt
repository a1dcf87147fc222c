/*
 * Handles taps on the PickPhotoActivity photo grid. Mode 0 picks a single photo: tapping one
 * returns its path under "KEY_IMAGE_PATH_SINGLE" with RESULT_OK and closes the screen. Any other
 * mode picks several photos: tapping a photo toggles its picked state. Tapping cell 0, the camera
 * cell, prepares an output Uri, stores the destination in activity.cameraImageUri for when the
 * result comes back, and starts capture with request code 1003. Grid positions index
 * adapter.photos directly, because the adapter's item 0 is the camera entry.
 */
package kr.co.valratec.activity.common

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import androidx.core.content.FileProvider
import java.io.File
import kr.co.valratec.valratec_utils.utils.ActivityUtil
import kr.co.valratec.valratec_utils.utils.ValratecLog

class PickPhotoItemClickListener(
    val activity: PickPhotoActivity,
    val mode: Int
) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(mode) {
            0 -> {
                // In single mode, tapping the camera cell does nothing.
                if(position == 0) {
                    // first index = camera shortcut
                } else {
                    val adapter = activity.mGridViewAdapter
                    val photo = adapter.photos[position]

                    val intent = Intent().putExtra("KEY_IMAGE_PATH_SINGLE", photo.path)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            else -> {
                if(position == 0) {
                    // first index = camera shortcut
                    if(!activity.canPickMore())
                        return
                    // If no app can handle image capture, nothing happens, and the photo loader
                    // keeps running.
                    if (ActivityUtil.isIntentAvailable( activity.applicationContext, Intent(MediaStore.ACTION_IMAGE_CAPTURE))) {
                        var cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        var photoUri: Uri? = null

                        // API 29 and later insert a MediaStore entry under Pictures/Valratec; older
                        // versions create a file in the public Pictures/Valratec directory.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val contentValues = ContentValues().apply {
                                put(MediaStore.MediaColumns.DISPLAY_NAME, PickPhotoActivity.createFileName())
                                put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Valratec")
                            }

                            // insert can return null; in that case photoUri stays null and no
                            // camera is started.
                            photoUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                            activity.cameraImageUri = photoUri
                        } else {
                            try {
                                // mkdir creates only the last folder, so the public Pictures
                                // directory must already exist.
                                val mediaStorageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Valratec")

                                if (!mediaStorageDir.exists()) {
                                    mediaStorageDir.mkdir()
                                }

                                val photoFile = File(mediaStorageDir, PickPhotoActivity.createFileName())
                                val uri = Uri.fromFile(photoFile)
                                // cameraImageUri keeps the file Uri, while the camera receives a
                                // FileProvider content Uri for the same file under the
                                // "kr.co.valratec.fileprovider" authority.
                                activity.cameraImageUri = uri
                                photoUri = FileProvider.getUriForFile(
                                    activity.applicationContext,
                                    "kr.co.valratec.fileprovider",
                                    photoFile
                                )
                            } catch (e: Exception) {
                                // On failure photoUri stays null, so the capture intent is never
                                // started.
                                e.printStackTrace()
                            }
                        }

                        photoUri?.let {
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, it)
                            activity.startActivityForResult(cameraIntent, 1003)
                        }

                        // The loader is interrupted and cleared even when no capture was started
                        // because photoUri was null.
                        activity.photoLoader?.let {
                            it.interrupt()
                            activity.photoLoader = null
                        }
                    }

                } else {
                    val adapter = activity.mGridViewAdapter
                    val photo = adapter.photos[position]
                    ValratecLog.logVerbose("########### onBtnPhoto... " + photo.path)
                    // The picked state is toggled by grid position, the same index used to read
                    // the photo above.
                    activity.togglePicked(position)
                }

            }
        }
    }
}
