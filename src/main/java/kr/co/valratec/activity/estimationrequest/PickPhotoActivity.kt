/*
 * Shows the device's images in a grid and lets the user pick one or several of them in a numbered
 * order. A PhotoLoader thread calls loadPhotos page by page and posts each page to the UI thread.
 * PhotoGridViewAdapter holds the photos list that selection, selectedPaths and the full-screen
 * fragment callbacks all read. Picked paths come in through the intent and are kept across stops
 * by a preference that onStop writes and onStart reads back. They are then matched against loaded
 * photos to restore their pick numbers. onResume asks for read permission first and starts loading
 * only once it is granted.
 */
package kr.co.valratec.activity.estimationrequest

import android.Manifest
import android.annotation.SuppressLint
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import callbacks.PermissionRationaleCallback
import callbacks.PermissionResultCallback
import callbacks.TitleBarListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.estimationrequest.dto.Photo
import kr.co.valratec.activity.estimationrequest.fragment.FullScreenPickPhotoFragment
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.PermissionUtil
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.databinding.ActivityPickPhotoBinding
import org.apache.commons.lang3.StringUtils
import app.text.StringBuilders
import listeners.ScanCompletedListener

class PickPhotoActivity : ValratecBaseActivity(),
    FullScreenPickPhotoFragment.FullScreenPickPhotoFragmentDelegate,
    FullScreenPickPhotoFragment.FullScreenPickPhotoFragementDataSource {

    /**
     * The loader that is currently running, if any. startPhotoLoader and onDestroy interrupt it
     * before replacing it or leaving, so that no page from an older run is posted.
     */
    private var loader: PhotoLoader? = null
    /**
     * Created in setupViews. Selection, selectedPaths and the fragment callbacks all dereference
     * it, so they must not run before setupViews.
     */
    lateinit var gridViewAdapter: PhotoGridViewAdapter

    // 권한 관련
    val photoPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(5, this))
    /**
     * Set after the first permission request so that later onResume calls do not ask again. The
     * system permission dialog itself pauses and resumes the activity, which would otherwise
     * trigger another request.
     */
    private var permissionRequested: Boolean = false
    /**
     * The capture target for the camera request. It is saved in the instance state because the
     * activity may be recreated while the camera app is in front.
     */
    var cameraUri: Uri? = null
    private var multiplePick: Boolean = false
    /**
     * Paths that should show as already picked, in pick order. They come from the intent, can be
     * replaced in onStart by the saved preference, and are copied into each new loader.
     */
    private var pickedPaths: ArrayList<String> = arrayListOf()
    /**
     * Defaults to 0 when the intent lacks the extra, and then canSelectMore refuses every pick.
     */
    private var maxPickCount: Int = 0
    var permissionText: String? = null

    /**
     * Inflated lazily, so the first access in initLayout creates the view tree.
     */
    private val binding: ActivityPickPhotoBinding by lazy {
        ActivityPickPhotoBinding.inflate(layoutInflater)
    }

    /**
     * Lifecycle hooks of one PhotoLoader run. Except for onPhotosUpdated, they are invoked on the
     * loader thread and not on the UI thread.
     */
    interface OnPhotoLoadListener {
        // 사진 로딩을 시작할때
        fun onLoadStarted()

        // 사진 로딩이 중단되었을때
        fun onLoadInterrupted()

        // 사진 로딩이 끝 났을때
        fun onLoadFinished()

        // 사진이 업데이트 될때
        fun onPhotosUpdated(photoList: PhotoList)
    }

    /**
     * One page of query results. isEnd is true only when the page query ran and returned no rows.
     */
    class PhotoList {
        var isEnd: Boolean = false
        var photos: ArrayList<Photo>? = null
    }

    /**
     * Reads MediaStore in pages of LOADING_LIMIT until a page is empty or the offset cap is
     * reached. It checks for interruption between pages and never touches the adapter directly.
     */
    inner class PhotoLoader : Thread() {
        /**
         * Paths copied from the activity before start(). loadPhotos uses their indices as the
         * restored pick numbers.
         */
        val pickedPaths: ArrayList<String> = arrayListOf()
        var listener: OnPhotoLoadListener? = null
        private var offset: Int = 0
        override fun run() {
            val context = this@PickPhotoActivity
            listener?.onLoadStarted()

            try {
                while (!currentThread().isInterrupted) {
                    val photos: PhotoList =
                        loadPhotos(context, offset, pickedPaths)
                    // This second check keeps a page that finished loading after interrupt() from
                    // being posted to a grid that has already been cleared for reloading.
                    if (currentThread().isInterrupted) throw InterruptedException()
                    runOnUiThread(PhotoListUpdater(context, photos, this))
                    // Offsets run 0, 100, …, 900. At offset 900, 900 + 100 >= 1000 ends the run,
                    // so at most 10 pages, or 1000 photos, are loaded. A page shorter than 100
                    // rows does not stop the run by itself; the next, empty page sets isEnd.
                    if (photos.isEnd || offset + LOADING_LIMIT >= LOADING_MAX) {
                        listener?.onLoadFinished()
                        return
                    }
                    offset += LOADING_LIMIT
                }
            } catch (e: InterruptedException) {
                listener?.onLoadInterrupted()
                e.printStackTrace()
            }

        }
    }

    /**
     * Binds the photos list to the grid. It treats index 0 as the camera cell, which is why
     * fragment positions elsewhere are shifted by one.
     */
    inner class PhotoGridViewAdapter(private val context: Context) : BaseAdapter() {

        private val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        var multiplePick: Boolean = false

        val photos: ArrayList<Photo> = arrayListOf()

        /**
         * Recounted on every read, so it stays correct after photos are toggled directly.
         */
        val selectedCount: Int
            get() = photos.count { it.selected }

        override fun getCount(): Int {
            return photos.size
        }

        override fun getItem(position: Int): Any {
            return photos[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("SetTextI18n")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: ViewHolder

            if (null == convertView) {
                view = inflater.inflate(R.layout.list_item_pick_photo, parent, false)
                holder = ViewHolder()
                holder.selectedView = view.findViewById(R.id.selectedView)
                holder.cameraImage = view.findViewById(R.id.iv_camera)
                holder.photoImage = view.findViewById(R.id.imageView)
                holder.numberText = view.findViewById(R.id.tv_number)
                holder.checkBox = view.findViewById(R.id.iv_check)
                holder.checkBox?.setOnClickListener(
                    CheckBoxClickListener(
                        0,
                        holder,
                        this@PickPhotoActivity
                    )
                )
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ViewHolder
            }

            // The tag is refreshed on every bind because a recycled view can be showing a
            // different position than when its holder was created.
            holder.checkBox?.tag = position

            // 첫번째 이미지는 카메라 사진
            if (position == 0) {
                holder.photoImage?.visibility = View.GONE
                holder.numberText?.visibility = View.GONE
                holder.checkBox?.visibility = View.GONE
                holder.cameraImage?.visibility = View.VISIBLE
            } else {
                holder.photoImage?.visibility = View.VISIBLE
                holder.numberText?.visibility = View.VISIBLE
                holder.checkBox?.visibility = View.VISIBLE
                holder.cameraImage?.visibility = View.GONE
            }

            holder.photoImage?.let {
                try {
                    Glide.with(context)
                        .load(photos[position].path)
                        .transform(CenterCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(it)
                } catch (e: Exception) {
                    StringBuilders.logError(e, e)
                    // A failed load returns early, so this cell skips the selection and number
                    // binding below.
                    return view
                }
            }

            try {
                if (multiplePick) {
                    holder.selectedView?.isSelected = photos[position].selected

                    // position is the zero-based pick order, or negative when unpicked. Pick order
                    // 0 is shown as "1".
                    val pos = photos[position].position
                    if (pos < 0) {
                        holder.numberText?.visibility = View.GONE
                    } else {
                        holder.numberText?.visibility = View.VISIBLE
                        holder.numberText?.let {
                            it.text = (pos + 1).toString()
                        }
                    }
                }
            } catch (e: Exception) {
                StringBuilders.logError(e, e)
            }

            return view
        }

        inner class ViewHolder {
            var checkBox: ImageView? = null
            var numberText: TextView? = null
            var photoImage: ImageView? = null
            var cameraImage: ImageView? = null
            var selectedView: View? = null
        }
    }

    /**
     * Selected paths in the order they were picked. For example, photos picked as positions 2, 0
     * and 1 come out as position 0, then 1, then 2.
     */
    val selectedPaths: ArrayList<String>
        get() {
            return gridViewAdapter.photos
                .asSequence()
                .filter { it.selected }
                .sortedWith { photo1, photo2 -> photo1.position - photo2.position }
                .map { it.path }
                .toCollection(ArrayList())
        }

    /**
     * Shows the limit toast only when the caller is about to be refused.
     */
    fun canSelectMore(): Boolean {
        val selectedCount = gridViewAdapter.selectedCount
        if (selectedCount >= maxPickCount) {
            showToast(String.format(getString(R.string.content_text_max_picked_photos), maxPickCount))
        }
        return selectedCount < maxPickCount
    }

    override fun getSelectedCountText(position: Int): SpannableStringBuilder? {
        val selectedCount = gridViewAdapter.selectedCount
        var builder: SpannableStringBuilder? = null
        // Returns null when nothing is selected, so the caller gets no text instead of a zero
        // count.
        if (selectedCount != 0) {
            val text = String.format(getString(2131886582), selectedCount)
            builder = ConvertUtil.applyForegroundColor(3, selectedCount.toString().length + 3, getColor(2131100128), text)
        }
        return builder
    }

    /**
     * Reads the pick mode, the limit and the prior picks. Prior picks are appended to pickedPaths,
     * which may already hold values.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        intent?.let {
            multiplePick = it.getBooleanExtra("KEY_MULTIPLE_PICK", false)
            maxPickCount = it.getIntExtra("KEY_MAX_PICK_COUNT", 0)
            permissionText = it.getStringExtra("KEY_REQUEST_PERMISSION_TEXT")
            val pickedArray: Array<String>? = it.getStringArrayExtra("KEY_ALREADY_PICKED_IMAGE_PATH_MULTIPLE")
            if (null != pickedArray) {
                val others: List<String> = pickedArray.asList()
                pickedPaths.addAll(others)
            }
        }
    }

    override fun setupViews() {
        binding.titleBar.setTitle("사진 선택")
        binding.titleBar.showLeftButton(TitleBarListener(this, 0))
        binding.titleBar.binding.applyButton.visibility = View.VISIBLE
        binding.titleBar.binding.applyButton.setOnClickListener(TitleBarListener(this, 1))

        // The apply button starts enabled only if something was picked before this screen opened.
        if (pickedPaths.size > 0) {
            binding.titleBar.enable()
        } else {
            binding.titleBar.disable()
        }

        binding.gridView.setVerticalScrollBarEnabled(false)
        gridViewAdapter = PhotoGridViewAdapter(this)
        gridViewAdapter.multiplePick = multiplePick
        binding.gridView.adapter = gridViewAdapter

        // The grid's click listener gets a different argument depending on multiplePick.
        if (multiplePick) {
            binding.gridView.onItemClickListener = GridItemClickListener(this, 0)
        } else {
            binding.gridView.onItemClickListener = GridItemClickListener(this, 1)
        }
    }

    override fun isSelectable(): Boolean {
        return true
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return false
    }

    /**
     * Fragment positions exclude the camera cell at adapter index 0, so one is added before the
     * adapter is indexed.
     */
    override fun onSelectPhoto(position: Int) {
        updateSelection(position + 1)
    }

    /**
     * Toggles one photo while keeping pick numbers contiguous from 0. It then enables the apply
     * button only while at least one photo is selected. Out-of-range positions only refresh the
     * button.
     */
    fun updateSelection(position: Int) {
        val photos = gridViewAdapter.photos
        if (photos.size > position) {
            val photo = photos[position]
            if (!photo.selected) {
                if (canSelectMore()) {
                    // Renumbering first guarantees that the selectedCount read next is the next
                    // free number. With picks 0 and 2, the picks become 0 and 1, and the new photo
                    // gets 2.
                    compactPickOrder(photos)
                    photo.position = gridViewAdapter.selectedCount
                    photo.selected = true
                    gridViewAdapter.notifyDataSetChanged()
                }
            } else {
                photo.selected = false

                // Closes the gap left by the removed pick. Removing pick 1 from 0, 1, 2 leaves 0
                // and 1.
                photos.forEach {
                    if (it.position > photo.position) it.position = it.position - 1
                }

                photo.position = -1
                photo.selected = false

                gridViewAdapter.notifyDataSetChanged()
            }
        }

        if (gridViewAdapter.selectedCount > 0) {
            binding.titleBar.enable()
        } else {
            binding.titleBar.disable()
        }
    }

    /**
     * Renumbers selected photos as 0..n-1 while keeping their relative order.
     */
    private fun compactPickOrder(photos: ArrayList<Photo>) {
        photos.filter { it.selected }.sortedBy { it.position }
            .forEachIndexed { index, photo -> photo.position = index }
    }

    override fun onResume() {
        super.onResume()

        // Android 13 and later use READ_MEDIA_IMAGES in place of the storage permissions.
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (!PermissionUtil.hasPermissions(applicationContext, permissionList)) {
            // If a rationale is due, the custom dialog is shown on every resume; otherwise the
            // request is made at most once.
            if (PermissionUtil.shouldShowRationale(this, Manifest.permission.READ_MEDIA_IMAGES) ||
                PermissionUtil.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                showCustomDialog(2131493138, PermissionRationaleCallback(this, permissionList))
            } else {
                if (!permissionRequested) {
                    PermissionUtil.requestPermissions(this, permissionList, photoPermissionLauncher)
                    permissionRequested = true
                }
            }
        } else {
            // Each permitted resume reloads the grid from scratch after a 500 ms delay, which also
            // picks up photos taken in the meantime.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(500L)
                startPhotoLoader(true)
            }
        }
    }

    /**
     * 사진을 다시 로딩해야 할 때는 true를 보내줌.
     */
    fun startPhotoLoader(reloading: Boolean) {
        // Clearing before interrupting means any page the old loader posts afterwards would mix
        // into the new list, unless that loader sees the interrupt before posting.
        if (reloading) {
            gridViewAdapter.photos.clear()
            gridViewAdapter.notifyDataSetChanged()
        }
        loader?.let {
            if (it.isAlive) {
                it.interrupt()
            }
        }
        loader = PhotoLoader()
        loader?.listener = object : OnPhotoLoadListener {
            override fun onLoadStarted() {
                showLoading(true)
            }

            override fun onLoadInterrupted() {
                hideLoading()
            }

            override fun onLoadFinished() {
                hideLoading()
            }

            override fun onPhotosUpdated(photoList: PhotoList) {
                hideLoading()
            }
        }

        try {
            pickedPaths.forEach {
                if (it.startsWith("file://") || it.startsWith("content://")) {
                    loader?.pickedPaths?.add(it)
                }
            }
            loader?.start()
        } catch (e: Exception) {
            StringBuilders.logError(e, e)
        }
    }

    /**
     * On success it records the captured URI for onStart to add to the picks. It also has the
     * media scanner index the file so that a later query can list it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == RESULT_OK) {
                cameraUri?.let { PreferenceUtil.putValue(Preference.capturedImageFilepath, it.toString()) }
                var path: String? = null
                cameraUri?.let { uri ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val cursor = contentResolver.query(uri, null, null, null, null)
                        if (cursor != null) {
                            cursor.moveToNext()
                            val filePathColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                            path = cursor.getString(filePathColumnIndex)
                            cursor.close()
                        }
                    } else {
                        path = uri.path
                    }
                    path?.let {
                        MediaScannerConnection.scanFile(
                            applicationContext,
                            arrayOf(it),
                            null,
                            ScanCompletedListener()
                        )
                    }
                }
            }
        }
    }

    /**
     * Restores the picks saved by onStop, replacing pickedPaths entirely, and removes the key so
     * that they are consumed only once. A captured photo is then appended as a new pick.
     */
    override fun onStart() {
        super.onStart()

        val oldServiceJson = PreferenceUtil.getValue(Preference.choosePhotoPickedPhotoUris, "")
        PreferenceUtil.remove(Preference.choosePhotoPickedPhotoUris)
        if (!StringUtils.equals(oldServiceJson, "")) {
            val pathList = Gson().fromJson<ArrayList<String>>(oldServiceJson, object : TypeToken<ArrayList<String>>() {}.type)
            pickedPaths = ArrayList(pathList)
        }

        val path = PreferenceUtil.getValueOrDefault(Preference.capturedImageFilepath)
        if (null != path && StringUtils.isNotEmpty(path)) {
            pickedPaths.add(path)
            PreferenceUtil.remove(Preference.capturedImageFilepath)
            // A freshly captured photo counts as a pick, so apply is enabled even before the grid
            // loads.
            binding.titleBar.enable()
        }
    }

    override fun onCloseFullScreen(fragment: FullScreenPickPhotoFragment) {
        // pass
    }

    /**
     * Only the camera URI is saved; picks go through the preference instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraUri?.let { outState.putString("cameraUri", it.toString()) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("cameraUri")?.let { cameraUri = Uri.parse(it) }
    }

    /**
     * Saves the current picks in order so that onStart can restore them after the activity returns
     * to the foreground.
     */
    override fun onStop() {
        super.onStop()
        PreferenceUtil.putValue(Preference.choosePhotoPickedPhotoUris, Gson().toJson(selectedPaths))
    }

    override fun onDestroy() {
        super.onDestroy()
        loader?.let {
            if (it.isAlive) {
                it.interrupt()
            }
        }
        // The saved picks are dropped only when the screen is really closing, not on a
        // configuration change.
        if (isFinishing) {
            PreferenceUtil.remove(Preference.choosePhotoPickedPhotoUris)
        }
    }

    override fun isSelected(position: Int): Boolean {
        if (gridViewAdapter.photos.isEmpty() || position >= gridViewAdapter.photos.size) {
            return false
        } else {
            return gridViewAdapter.photos[position + 1].selected
        }
    }

    /**
     * Returns every path except the camera cell at index 0, for the full-screen fragment.
     */
    override fun getPhotoPaths(): List<String> {
        val photos = arrayListOf<String>()
        if (gridViewAdapter.photos.size == 0) {
            return photos
        }
        gridViewAdapter.photos.subList(1, gridViewAdapter.photos.size)
            .map { photos.add(it.path) }
        return photos
    }

    companion object {

        const val REQUEST_CODE_CAMERA = 1003

        /**
         * Only builds the name; no file is created here.
         */
        fun createFileName(): String {
            // The file name is built from a timestamp to the second, e.g.
            // "VALRATEC_IMG_yyyyMMdd_HHmmss.jpg".
            val dateFormat =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA)
            val sb = StringBuffer("VALRATEC_IMG_")
            sb.append(dateFormat.format(Date()))
            sb.append(".jpg")
            return sb.toString()
        }

        /**
         * Runs one paged query for images, newest modified first, and marks each photo whose path
         * appears in pickedPaths as selected, using that index as its pick number. On an exception
         * the rows read so far are returned with isEnd false. A null cursor also leaves isEnd
         * false, so the loader keeps paging until LOADING_MAX.
         */
        private fun loadPhotos(context: PickPhotoActivity, offset: Int, pickedPaths: List<String>): PhotoList {
            val photoList = PhotoList()
            photoList.photos = arrayListOf()
            var cursor: Cursor? = null
            var resultCursor: Cursor?

            try {
                val contentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                var project: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    arrayOf(MediaStore.Images.Media._ID)
                } else {
                    @Suppress("DEPRECATION")
                    arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
                }

                // Android 10 and later take the offset, limit and sort as query arguments. Older
                // versions get LIMIT and OFFSET appended to the sort-order string, for example
                // "date_modified DESC LIMIT 100 OFFSET 200".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val queryArgs = Bundle()
                    queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                    queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, LOADING_LIMIT)
                    queryArgs.putStringArray(
                        ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        arrayOf(MediaStore.Images.Media.DATE_MODIFIED)
                    )
                    queryArgs.putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )
                    resultCursor = context.contentResolver.query(contentUri, project, queryArgs, null)
                } else {
                    val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC LIMIT " + LOADING_LIMIT + " OFFSET " + offset
                    resultCursor = context.contentResolver.query(contentUri, project, null, null, sortOrder)
                }
                cursor = resultCursor

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            val photo = Photo()
                            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                            // These path formats must match the ones stored in pickedPaths, or
                            // indexOf finds nothing and earlier picks show as unselected.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                photo.path = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString()).toString()
                            } else {
                                @Suppress("DEPRECATION")
                                val pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                                if (pathIndex != -1) photo.path = "file://" + cursor.getString(pathIndex)
                            }
                            photo.position = pickedPaths.indexOf(photo.path)
                            if (photo.position >= 0) photo.selected = true
                            photoList.photos?.add(photo)

                        } while (cursor.moveToNext())
                        cursor.close()
                    } else {
                        photoList.isEnd = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (null != photoList.photos) {
                    photoList.photos?.let {
                        FirebaseCrashlytics.getInstance().log("PhotoLoadSize : ${it.size}")
                    }
                } else {
                    FirebaseCrashlytics.getInstance().log("PhotoLoadSize : photoList.photos is null")
                }
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                cursor?.let {
                    if (!it.isClosed) it.close()
                }
            }

            return photoList
        }

        // 불러올 사진의 최대 오프셋
        private const val LOADING_MAX = 1000

        /**
         * Rows per page. It is also the step added to the offset after each page.
         */
        private const val LOADING_LIMIT = 100
    }
}
