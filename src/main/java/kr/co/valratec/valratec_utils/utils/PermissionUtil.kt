package kr.co.valratec.valratec_utils.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import kr.co.valratec.activity.common.PickPhotoActivity
import kr.co.valratec.activity.estimation.fragment.FullScreenImagePagerFragment

/**
 * Permission checks and requests shared by activities and fragments. READ_MEDIA_IMAGES is mapped
 * to READ_EXTERNAL_STORAGE on older API levels.
 */
object PermissionUtil {

    /**
     * 퍼미션 여부 확인
     *
     * @param context
     * @param permission 퍼미션 권한
     * @return true면 퍼미션 허용
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 퍼미션 여부 확인
     *
     * @param context
     * @param permissions 퍼미션 권한 어래이
     * @return true면 이미 권한적용 되어있음
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        // Stops at the first permission not granted. An empty array returns true.
        for (permission in permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestPermissionsLauncher: ActivityResultLauncher<Array<String>>) {
        activity ?: throw IllegalArgumentException("Given activity is null.")
        // The grant result is delivered to the callback registered with the launcher, not returned
        // here.
        requestPermissionsLauncher.launch(permissions)
    }

    fun requestFragmentPermissions(fragment: Fragment, permissions: Array<String>, requestPermissionsLauncher: ActivityResultLauncher<Array<String>>) {
        fragment ?: throw IllegalArgumentException("Given activity is null.")
        requestPermissionsLauncher.launch(permissions)
    }

    /**
     * 접근 요청 권한이 필요한 상황인지 체크한다.
     *
     * @param activity
     * @param permission 퍼미션 권한
     * @return true면 접근허용을 위해 권한이 필요한 상황임
     */
    fun shouldShowRationale(activity: Activity, permission: String): Boolean {
        // READ_MEDIA_IMAGES exists only from TIRAMISU on. Below that, the rationale is asked for
        // READ_EXTERNAL_STORAGE, the permission older versions request instead.
        return if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.shouldShowRequestPermissionRationale(permission)
            } else {
                activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        } else {
            activity.shouldShowRequestPermissionRationale(permission)
        }
    }

    /**
     * 접근 요청 권한이 필요한 상황인지 체크한다.
     *
     * @param fragment
     * @param permission 퍼미션 권한
     * @return true면 접근허용을 위해 권한이 필요한 상황임
     */
    fun shouldShowFragmentRationale(fragment: FullScreenImagePagerFragment, permission: String): Boolean {
        // Same mapping as shouldShowRationale, applied through the fragment.
        return if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.shouldShowRequestPermissionRationale(permission)
            } else {
                fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        } else {
            fragment.shouldShowRequestPermissionRationale(permission)
        }
    }

    // used by activity/estimation/fragment/FullScreenImagePagerFragment
    /** True when a permission request came back with every permission granted. */
    fun checkPermission(results: Map<String, Boolean>): Boolean = results.isNotEmpty() && results.values.all { it }
}
