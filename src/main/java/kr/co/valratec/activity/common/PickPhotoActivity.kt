/*
 * Lets the user pick gallery photos for return to the caller, one or several up to a limit.
 * onResume checks storage or media permission and then starts getGalleryPhotosAsync, which runs a
 * PhotoLoader thread. That thread calls queryPhotoPage in pages of 100 and posts each page to the
 * UI thread through PhotoListUpdater. Each photo's index holds its pick order, or -1 when it is
 * not picked, and togglePicked keeps those numbers packed. onStop saves the sorted picks to
 * preferences as JSON, and onStart reads them back into pickedImagePaths, adding any captured
 * camera image.
 */
package kr.co.valratec.activity.common

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.dispatch.CallbackDispatcher
import app.ui.PickPhotoClickListener
import listeners.ScanCompletedListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.dto.Photo
import kr.co.valratec.activity.estimationrequest.fragment.FullScreenPickPhotoFragment
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.PermissionUtil
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.databinding.ActivityPickPhotoBinding

import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.Strings

class PickPhotoActivity : ValratecBaseActivity(), FullScreenPickPhotoFragment.FullScreenPickPhotoFragmentDelegate, FullScreenPickPhotoFragment.FullScreenPickPhotoFragementDataSource {
    companion object {
        /**
         * Serves both as the first paging offset and as the grid position drawn as the camera
         * shortcut.
         */
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0

        /**
         * Runs on the loader thread and returns at most 100 images, newest modified first,
         * starting at offset. Any photo whose path appears in pickedImagePaths comes back already
         * selected, with that list position as its pick order. A query error is logged to
         * Crashlytics and whatever was collected so far is returned.
         */
        fun queryPhotoPage(activity: PickPhotoActivity, offset: Int, pickedImagePaths: ArrayList<String>): PhotoList {
            var cursor: Cursor? = null
            val photoList = PhotoList()
            photoList.photos = ArrayList()

            val size = 100
            try {
                val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // From Android Q on, rows are addressed by content URI alone, so the DATA file
                // path column is requested only on older versions.
                val projection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    arrayOf(MediaStore.Images.Media._ID)
                } else {
                    arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Q and later, paging and sorting go through ContentResolver query-argument
                    // bundles instead of an SQL fragment.
                    cursor = activity.contentResolver.query(
                        contentUri, projection, Bundle().apply {
                            putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                            putInt(ContentResolver.QUERY_ARG_LIMIT, size)
                            putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_MODIFIED))
                            putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                        }, null
                    )
                } else {
                    // Before Q, LIMIT and OFFSET are appended to the sort order, so with offset
                    // 200 the rows returned are 201 to 300.
                    val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC LIMIT ${size} OFFSET ${offset}"
                    cursor = activity.contentResolver.query(contentUri, projection, null, null, sortOrder)
                }

                cursor?.let {
                    if (it.moveToFirst()) {
                        do {
                            val photo = Photo()
                            // The row _ID becomes the last segment of the content URI on Q and
                            // later.
                            val index = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                photo.path = Uri.withAppendedPath(contentUri, index.toString()).toString()
                            } else {
                                val pathIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                                if (pathIndex != -1) {
                                    photo.path = "file://" + it.getString(pathIndex)
                                }
                            }

                            photo.index = pickedImagePaths.indexOf(photo.path)
                            if (photo.index >= 0) {
                                photo.selected = true
                            }

                            photoList.photos?.add(photo)
                        } while (it.moveToNext())
                        it.close()
                    } else {
                        // Only an open cursor with no rows marks the end of the gallery, and
                        // PhotoLoader stops paging on that flag.
                        photoList.isEmpty = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                photoList.photos?.let {
                    FirebaseCrashlytics.getInstance().log("PhotoLoadSize : ${it.size}")
                } ?: FirebaseCrashlytics.getInstance().log("PhotoLoadSize : photoList.photos is null")
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                // Closes the cursor when the loop's own close was not reached, which happens on no
                // rows or an exception.
                cursor?.takeIf { !it.isClosed }?.close()
            }

            return photoList
        }

        fun createFileName(): String {
            // Names look like VALRATEC_IMG_yyyyMMdd_HHmmss.jpg, so two calls within the same
            // second give the same name.
            val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA)
            return StringBuffer("VALRATEC_IMG_").append(dateFormat.format(Date())).toString() + ".jpg"
        }
    }

    val binding: ActivityPickPhotoBinding by lazy { ActivityPickPhotoBinding.inflate(layoutInflater) }

    var multiplePick = false
    var maxPickCount: Int = DEFAULT_VALUE
    var pickedImagePaths = ArrayList<String>()
    var requestPermissionText: String? = null
    /**
     * Created in loadInitialData, so the methods that read it must not run before that.
     */
    lateinit var mGridViewAdapter: PhotoGridViewAdapter
    /**
     * Holds the running loader so a new load or onDestroy can interrupt it.
     */
    var photoLoader: PhotoLoader? = null

    var cameraImageUri: Uri? = null
    /**
     * Makes onResume launch the system permission request only once per activity instance, so a
     * denial does not start a new request on every resume.
     */
    var permissionRequested = false

    /**
     * The result handler for the permission request made in onResume.
     */
    val permissionLauncher2 = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
        val allGranted = result.entries.all { it.value!! }
        val anyDenied = result.entries.any { !it.value!! }

        when {
            allGranted -> {
                // The 500 ms delay matches the start path in onResume.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(500)
                    getGalleryPhotosAsync()
                }
            }

            anyDenied -> {
                showLongToast(getString(R.string.toast_denied))
            }

            else -> {
                showLongToast(getString(R.string.toast_try_again_when_permission))
            }
        }
    }

    class PhotoList {
        var isEmpty = false
        var photos: ArrayList<Photo>? = null
    }

    /**
     * Loads the gallery in pages on its own thread. The offset and pickedPaths fields must be set
     * before start().
     */
    inner class PhotoLoader : Thread() {
        var offset = DEFAULT_INDEX
        val pickedPaths = ArrayList<String>()
        var listener: GalleryPhotosListener? = null

        override fun run() {
            val currentActivity = this@PickPhotoActivity
            listener?.activity?.showLoadingDialog(true)

            try {
                // Loads pages at offsets 0, 100, …, 900, so at most 1000 photos are loaded.
                // Interruption is checked before and after each query, so a replaced loader stops
                // before it posts a stale page.
                while (!currentThread().isInterrupted) {
                    val image = queryPhotoPage(currentActivity, offset, pickedPaths)

                    if (currentThread().isInterrupted) {
                        throw InterruptedException()
                    }

                    // Grid changes must happen on the main thread, so each page is handed to
                    // PhotoListUpdater through runOnUiThread.
                    currentActivity.runOnUiThread(PhotoListUpdater(currentActivity, image, this))

                    // Stop after the last page or once 1000 photos have been queried
                    if (image.isEmpty || offset + 100 >= 1000) {
                        // With offset 900, 900 + 100 >= 1000 is true, so that page is the last
                        // one.
                        listener?.activity?.dismissLoadingDialog()
                        return
                    }
                    offset += 100
                }
            } catch (e: InterruptedException) {
                listener?.activity?.dismissLoadingDialog()
                e.printStackTrace()
            }
        }
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean = false

    fun canPickMore(): Boolean {
        // With the default maxPickCount of 0, this is false on every call and every pick is
        // refused with the toast.
        val withinLimit = mGridViewAdapter.countPicked() < this.maxPickCount
        if (!withinLimit) {
            val toastMessage = getString(R.string.toast_fmt_max_image_pick).format(maxPickCount)
            showLongToast(toastMessage)
        }
        return withinLimit
    }

    /**
     * Returns the path of every grid entry, picked or not. It starts at index 1 because getView
     * draws position 0 as the camera shortcut.
     */
    fun getSelectedPaths(): ArrayList<String> {
        return ArrayList<String>().apply {
            mGridViewAdapter.photos.takeIf { it.isNotEmpty() }?.subList(1, mGridViewAdapter.photos.size)?.forEach {
                add(it.path)
            }
        }
    }

    /**
     * Returns null when nothing is picked. Otherwise the count digits in the formatted text are
     * coloured from offset 3, so a count of 12 colours characters 3 to 5. That offset assumes the
     * string resource puts the number at that position.
     */
    fun buildCountText(): SpannableStringBuilder? {
        val pickedCount = mGridViewAdapter.countPicked()
        if (pickedCount == 0) return null

        val formattedText = getString(R.string.fmt_picked_count).format(pickedCount)
        val countString = pickedCount.toString()
        return ConvertUtil.applyForegroundColor(3, 3 + countString.length, getColor(R.color.emphasized), formattedText)
    }

    /**
     * Clears the grid first so pages from an earlier load do not stay above the new ones.
     */
    fun getGalleryPhotosAsync() {
        mGridViewAdapter.photos.clear()
        mGridViewAdapter.notifyDataSetChanged()

        if (photoLoader != null && photoLoader!!.isAlive) {
            photoLoader?.interrupt()
        }

        photoLoader = PhotoLoader()
        photoLoader?.let { loader ->
            try {
                loader.listener = GalleryPhotosListener(this)
                pickedImagePaths.forEach { path ->
                    if (path.startsWith("file://") || path.startsWith("content://")) {
                        loader.pickedPaths.add(path)
                    }
                }
                loader.start()
            } catch (e: Exception) {
                e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun getSortedPickedPaths(): ArrayList<String> {
        val photoList = mGridViewAdapter.photos.filter { it.selected }
        // Orders the picks with PhotoOrderComparator wrapped in FunctionComparator.
        val sortedPhotos = photoList.sortedWith(FunctionComparator(PhotoOrderComparator()))
        return sortedPhotos.mapTo(ArrayList(sortedPhotos.size)) { it.path }
    }

    fun isPickedAt(position: Int): Boolean {
        return mGridViewAdapter.photos.takeIf {
            it.isNotEmpty() && it.size > position
        }?.get(position + 1)?.selected ?: false
    }

    /**
     * Position is an index into the adapter's photo list. A tap on a picked photo unpicks it and
     * closes the gap in the order numbers. A tap on an unpicked photo picks it only when
     * canPickMore allows. The title bar's apply button is enabled only while at least one photo is
     * picked.
     */
    fun togglePicked(position: Int) {
        mGridViewAdapter.photos.takeIf {
            it.size > position
        }?.get(position)?.let { photo ->
            if (photo.selected) {
                photo.selected = false
                // Moves later picks down by one: with order indices 0, 1, 2, unpicking index 1
                // turns the old 2 into 1.
                mGridViewAdapter.photos.forEach {
                    if (it.index > photo.index) it.index--
                }
                photo.index = -1
                photo.selected = false
                mGridViewAdapter.notifyDataSetChanged()
            } else if (canPickMore()) {
                // The count is taken before selected is set, so with two picks already made the
                // new photo gets index 2 and shows as 3.
                photo.index = mGridViewAdapter.countPicked()
                photo.selected = true
                mGridViewAdapter.notifyDataSetChanged()
            }
        }

        if (mGridViewAdapter.countPicked() > 0) {
            binding.titleBar.enable()
        } else {
            binding.titleBar.disable()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.rootLayout)

        intent?.also {
            // These intent extras set up the picker before loadInitialData builds the grid. Paths
            // picked earlier arrive through the array extra.
            multiplePick = it.getBooleanExtra("KEY_MULTIPLE_PICK", false)
            maxPickCount = it.getIntExtra("KEY_MAX_PICK_COUNT", DEFAULT_VALUE)
            requestPermissionText = it.getStringExtra("KEY_REQUEST_PERMISSION_TEXT")
            it.getStringArrayExtra("KEY_ALREADY_PICKED_IMAGE_PATH_MULTIPLE")?.toList()?.also { paths ->
                pickedImagePaths.addAll(paths)
            }
        }
    }

    inner class PhotoGridViewAdapter(context: PickPhotoActivity) : BaseAdapter() {
        val activity: PickPhotoActivity = context
        val inflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val photos = ArrayList<Photo>()
        var multiple = false

        fun countPicked(): Int {
            return photos.count { it.selected }
        }

        override fun getCount(): Int {
            return photos.size
        }

        override fun getItem(position: Int): Any {
            return photos[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView through the ViewHolder stored in its tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val viewHolder: ViewHolder
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_photo, parent, false)
                viewHolder = ViewHolder().apply {
                    photoLayout = view.findViewById(R.id.photoitem_l_photo)
                    cameraIcon = view.findViewById<View>(R.id.photoitem_iv_camera) as ImageView
                    photoImage = view.findViewById<View>(R.id.photoitem_iv_photo) as ImageView
                    orderText = view.findViewById<View>(R.id.photoitem_tv_order) as TextView
                    spreadButton = view.findViewById<View>(R.id.photoitem_iv_btn_spread) as ImageView
                    // The click listener is attached only when the cell is first inflated. It
                    // finds its position through the tag set on each bind below.
                    spreadButton?.setOnClickListener(PhotoViewClickListener(this, this@PickPhotoActivity))
                }
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = convertView.tag as ViewHolder
            }

            // A recycled cell can be bound to a new position, so the tag is updated on every bind
            // for the spread button's listener.
            viewHolder.spreadButton?.tag = position

            // The first cell is the camera shortcut
            if (position == DEFAULT_INDEX) {
                viewHolder.photoImage?.visibility = View.GONE
                viewHolder.orderText?.visibility = View.GONE
                viewHolder.spreadButton?.visibility = View.GONE
                viewHolder.cameraIcon?.visibility = View.VISIBLE
            } else {
                viewHolder.photoImage?.visibility = View.VISIBLE
                viewHolder.orderText?.visibility = View.VISIBLE
                viewHolder.spreadButton?.visibility = View.VISIBLE
                viewHolder.cameraIcon?.visibility = View.GONE
            }

            try {
                viewHolder.photoImage?.let {
                    // A loading error is logged and the view is returned without the pick state
                    // applied.
                    Glide.with(activity).load(photos[position].path)
                        .transform(CenterCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(it)
                }
            } catch (e: Exception) {
                e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
                return view
            }

            try {
                // Pick state and order numbers are drawn only in multiple-pick mode. The number
                // shown is index + 1, so index 0 shows as 1.
                if (multiple) {
                    viewHolder.photoLayout?.isSelected = photos[position].selected

                    val index = photos[position].index
                    if (index >= 0) {
                        viewHolder.orderText?.apply {
                            visibility = View.VISIBLE
                            text = (index + 1).toString()
                        }
                    } else {
                        viewHolder.orderText?.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
            }

            return view
        }

        inner class ViewHolder {
            var photoLayout: View? = null
            var photoImage: ImageView? = null
            var cameraIcon: ImageView? = null
            var orderText: TextView? = null
            var spreadButton: ImageView? = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the camera capture written to cameraImageUri
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            PreferenceUtil.putValue(Preference.capturedImageFilepath, this.cameraImageUri.toString())

            cameraImageUri?.let {
                // The scanner needs a file path. Before Q that is the URI path itself, and from Q
                // on it is the DATA column read through the resolver.
                val path: String? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    it.path
                } else {
                    val cursor = contentResolver.query(it, null, null, null, null)
                    cursor?.let { cursor ->
                        cursor.moveToNext()
                        val index: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        val path1 = cursor.getString(index)
                        cursor.close()
                        path1
                    }
                }

                path?.let { path ->
                    MediaScannerConnection.scanFile(
                        applicationContext,
                        arrayOf<String>(path), null, ScanCompletedListener()
                    )
                }
            }
        }
    }

    /**
     * Removing the saved list when finishing keeps a later instance from restoring this one's
     * picks.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Stops a loader still paging so it does not keep posting pages to this activity after it
        // is destroyed.
        if (photoLoader != null && photoLoader!!.isAlive) {
            photoLoader!!.interrupt()
        }
        if (isFinishing) {
            PreferenceUtil.remove(Preference.choosePhotoPickedPhotoUris)
        }
    }

    override fun onResume() {
        super.onResume()

        // From Android 13 (TIRAMISU), image reads need READ_MEDIA_IMAGES. Earlier versions use the
        // external storage permissions.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf<String>(READ_MEDIA_IMAGES)
        } else {
            arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        }

        if (!PermissionUtil.hasPermissions(applicationContext, permissions)) {
            // When neither rationale is due, the system request is made directly. Otherwise the
            // app's own permission dialog is shown instead.
            if (!PermissionUtil.shouldShowRationale(this, READ_MEDIA_IMAGES) && !PermissionUtil.shouldShowRationale(this, WRITE_EXTERNAL_STORAGE)) {
                if (!this.permissionRequested) {
                    PermissionUtil.requestPermissions(this, permissions, permissionLauncher2)
                    this.permissionRequested = true
                }
                return
            }

            showCustomDialog(kr.co.valratec.R.layout.dialog_access_permission, CallbackDispatcher(4, this, permissions))
            return
        }

        // Runs on every resume with permission, so each return to the screen reloads the grid from
        // the first page.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            getGalleryPhotosAsync()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reads and clears the picks saved by onStop, so the JSON is applied at most once.
        var json: String? = PreferenceUtil.getValue(Preference.choosePhotoPickedPhotoUris, "")
        PreferenceUtil.remove(Preference.choosePhotoPickedPhotoUris)

        if (!Strings.CS.equals(json, "")) {
            val listType = object : TypeToken<ArrayList<String>>() {}.type
            // The restored list replaces the intent-supplied paths rather than adding to them.
            pickedImagePaths = ArrayList(Gson().fromJson<ArrayList<String>>(json, listType))
        }

        // Adds the captured camera image stored by onActivityResult and clears it so it is added
        // only once.
        json = PreferenceUtil.getValueOrDefault(Preference.capturedImageFilepath)
        if (json != null && StringUtils.isNotEmpty(json)) {
            pickedImagePaths.add(json)
            PreferenceUtil.remove(Preference.capturedImageFilepath)
            binding.titleBar.enable()
        }
    }

    override fun onStop() {
        super.onStop()
        // Saves the picks in pick order so that a new onStart can restore them after the activity
        // comes back.
        PreferenceUtil.putValue(Preference.choosePhotoPickedPhotoUris, Gson().toJson(getSortedPickedPaths()))
    }

    /**
     * Builds the title bar and the grid. Must run after initView, because both the initial enabled
     * state and the click mode depend on the values read from the intent.
     */
    override fun loadInitialData() {
        binding.titleBar.setTitle("사진 선택")
        binding.titleBar.showLeftButton(PickPhotoClickListener(this, 0))
        val titleBar = binding.titleBar
        val rightClickListener = PickPhotoClickListener(this, 1)
        titleBar.hideAllButtons()
        titleBar.binding.applyButton.visibility = View.VISIBLE
        titleBar.binding.applyButton.setOnClickListener(rightClickListener)

        if (pickedImagePaths.size > 0) {
            binding.titleBar.enable()
        } else {
            binding.titleBar.disable()
        }

        binding.gridView.setVerticalScrollBarEnabled(false)
        mGridViewAdapter = PhotoGridViewAdapter(this)
        mGridViewAdapter.multiple = multiplePick
        binding.gridView.setAdapter(mGridViewAdapter)

        if (multiplePick) {
            // The item click listener is created with mode 1 for multiple-pick and mode 0 for
            // single-pick.
            binding.gridView.setOnItemClickListener(PickPhotoItemClickListener(this, 1))
        } else {
            binding.gridView.setOnItemClickListener(PickPhotoItemClickListener(this, 0))
        }
    }
}
