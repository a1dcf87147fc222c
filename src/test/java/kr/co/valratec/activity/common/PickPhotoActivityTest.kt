/*
 * Registers a gallery provider under the MediaStore authority and grants the image-reading
 * permission. It opens the picker in multiple-pick mode with none already picked and waits for the
 * grid to fill. It taps grid position 1 and applies, then compares the returned path with the
 * content URI of image ID 8.
 */
package kr.co.valratec.activity.common

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.TestSession
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 23: the photo picker, opened as ValratecActivityManager.startPhotoPicker opens it (multiple
 * pick), lists the device's gallery from MediaStore; the user taps a photo and applies, and the
 * picker hands back that photo's content URI.
 */
@RunWith(RobolectricTestRunner::class)
class PickPhotoActivityTest {

    /** The device's gallery: two images in MediaStore (the host has no media provider of its own). */
    class Gallery : ContentProvider() {
        /**
         * Returning true marks the provider as ready to answer queries.
         */
        override fun onCreate() = true
        /**
         * Ignores the URI, projection, selection and sort order, and always returns two rows with
         * IDs 8 and 7, in that order.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { addRow(arrayOf(8L)); addRow(arrayOf(7L)) }
        /**
         * Writes and type queries do nothing: inserts and types give null, deletes and updates
         * report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun tappedPhotoIsHandedBack() {
        // Any query to MediaStore's authority, the images collection included, now reaches
        // Gallery.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted in advance, so the picker can query the gallery straight away.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val intent = Intent(app, PickPhotoActivity::class.java)
            .putExtra("KEY_MULTIPLE_PICK", true)
            .putExtra("KEY_MAX_PICK_COUNT", 16)
            .putExtra("KEY_ALREADY_PICKED_IMAGE_PATH_MULTIPLE", arrayOf<String>())
        val activity = Robolectric.buildActivity(PickPhotoActivity::class.java, intent).setup().get()
        val grid = activity.binding.gridView
        // Waits for at least three cells, one more than the gallery's two images.
        assertTrue("the gallery is not listed", TestSession.idleUntil { grid.adapter.count >= 3 })

        // Index 1 in the adapter's photo list is gallery row ID 8, as the assertion on the
        // returned URI below checks.
        val photo = activity.mGridViewAdapter.photos[1].path
        grid.performItemClick(null, 1, grid.adapter.getItemId(1))
        activity.binding.titleBar.binding.applyButton.performClick()

        // Apply finishes the picker at once, with no idling needed.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The path is the external images URI with the ID appended, for example ending in /8.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "8").toString(), photo)
        // The result carries exactly one path, the tapped photo's.
        assertArrayEquals(arrayOf(photo), shadowOf(activity).resultIntent.getStringArrayExtra("KEY_IMAGE_PATH_MULTIPLE"))
    }
}
