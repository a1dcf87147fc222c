/*
 * Flutter screen for garage services that picks its start page from intent extras, turns on the
 * car check and passes gallery picks to Dart. onCreate reads the extras before the base setup and
 * chooses LIST, DETAIL or RESERVATION_DETAIL. An OnCreate message goes out only when no garage
 * parameters arrived. Picked images come back through onActivityResult, become thumbnails in
 * base64Images and go out on the gallery channel. UploadImageFilesCallback fills and drains the
 * public upload lists.
 */
package kr.co.valratec.activity.flutter.garage

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import io.flutter.embedding.engine.FlutterEngineCache
import java.io.ByteArrayOutputStream
import java.io.IOException
import kr.co.valratec.activity.flutter.ValratecBaseFlutterActivity
import kr.co.valratec.controller.flutter.FlutterChannel

class GarageServiceActivity : ValratecBaseFlutterActivity() {

    private var garageCategories: String? = null
    private var showWriteReview: String? = null
    private var shopId: String? = null
    private var reserveId: String? = null
    private var shopName: String? = null

    var currentService: GarageService = GarageService.LIST
    var hasGarageParams = false

    /**
     * Shared with UploadImageFilesCallback. uploadedIndices holds positions as strings, and
     * uploadedUrls holds the matching URLs in the same order.
     */
    val base64Images = HashMap<String, Any>()
    val uploadedIndices = arrayListOf<String>()
    val uploadedUrls= arrayListOf<String>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 1002 is handled, and cancelled picks or other codes leave
            // base64Images untouched.
            1002 -> {
                if (resultCode == RESULT_OK) {
                    data?.getStringArrayExtra("KEY_IMAGE_PATH_MULTIPLE")
                        ?.mapNotNull { Uri.parse(it) }
                        ?.let {
                            // Cleared before decoding, so the map holds only the latest pick.
                            base64Images.clear()
                            // Base64-encoded PNG thumbnails keyed by image URI; unreadable images are skipped
                            HashMap(it.map { uri ->
                                val bitmap = try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                        ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri))
                                    } else {
                                        MediaStore.Images.Media.getBitmap(contentResolver, uri)
                                    }
                                } catch (e: IOException) {
                                    null
                                }
                                // Scales and center-crops each bitmap to 150 by 150 pixels, so the
                                // payload stays small whatever the source size.
                                Pair(uri, bitmap?.let { source -> ThumbnailUtils.extractThumbnail(source, 150, 150) })
                            }.filter { pair -> pair.second != null }
                                .associate { pair ->
                                    val stream = ByteArrayOutputStream()
                                    pair.second!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                    // The URI string is the key, so an image picked twice yields
                                    // one entry. NO_WRAP keeps each Base64 value on a single line.
                                    pair.first.toString() to String(Base64.encode(stream.toByteArray(), Base64.NO_WRAP), Charsets.UTF_8)
                                }).run {
                                base64Images.putAll(this)
                                // Dart receives a copy, so later clears of base64Images leave the
                                // sent map unchanged.
                                sendMessage(FlutterChannel.Gallery, "SelectImages", HashMap(this))
                            }
                        }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Leaving reservation detail drops its cached engine by putting null under its engine id,
        // then finishes before the default back handling runs.
        if (currentService == GarageService.RESERVATION_DETAIL) {
            FlutterEngineCache.getInstance().put(currentService.engineId, null)
            finish()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate, so currentService and hasGarageParams are already
        // set while the base class configures the engine.
        garageCategories = intent.getStringExtra("KEY_GARAGE_CATEGORIES_SCHEME")
        showWriteReview = intent.getStringExtra("KEY_GARAGE_SHOW_WRITE_REVIEW_SCHEME")
        shopId = intent.getStringExtra("KEY_GARAGE_SHOP_ID_SCHEME")
        reserveId = intent.getStringExtra("KEY_GARAGE_RESERVE_ID_SCHEME")
        shopName = intent.getStringExtra("KEY_GARAGE_SHOP_NAME_SCHEME")
        currentService = when {
            // Reservation detail needs the reservation id and the shop name non-blank. DETAIL only
            // needs shopId non-null, so shopId = "" still gives DETAIL.
            reserveId.isNullOrBlank().not() && shopName.isNullOrBlank().not() ->
                GarageService.RESERVATION_DETAIL
            // Example: reserveId "R7" with a blank shopName fails the first case, and with shopId
            // "12" it opens DETAIL.
            shopId != null ->
                GarageService.DETAIL
            else ->
                GarageService.LIST
        }
        // The categories extra counts as soon as it is present, even when empty, while the review
        // flag and the shop id must be non-blank. reserveId is not checked, so an intent carrying
        // only a reservation still sends OnCreate.
        hasGarageParams = intent.hasExtra("KEY_GARAGE_CATEGORIES_SCHEME") ||
                showWriteReview.isNullOrBlank().not() || shopId.isNullOrBlank().not()

        super.onCreate(savedInstanceState)
        // Set after creation, so the car check runs from the first onResume onward.
        needMyCar = true

        if(hasGarageParams.not()){
            sendMessage(FlutterChannel.Universal, "OnCreate", null)
        }
    }
}
