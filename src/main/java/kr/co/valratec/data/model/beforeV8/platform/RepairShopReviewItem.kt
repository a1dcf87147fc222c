/*
 * Holds one repair shop review, with each field filled by Gson from the JSON key of the same name.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

/**
 * Only reply and afterGalleries are nullable, so code that reads them must handle null.
 */
data class RepairShopReviewItem(
	
	@SerializedName("reviewId")
	val reviewId: Int,
	
	@SerializedName("myCarInfo")
	val myCarInfo: String,
	
	@SerializedName("comment")
	val comment: String,
	
	@SerializedName("regDate")
	val regDate: String,
	
	@SerializedName("isThumbUp")
	val isThumbUp: Boolean,
	
	@SerializedName("reply")
	val reply: String?,
	
	@SerializedName("afterGalleries")
	val afterGalleries: List<RepairShopAfterGallery>?
)
