/*
 * Holds one page of a shop's reviews as parsed by Gson, with the rating, review counts, requested
 * page size and a last-page flag.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys rating and reviews map to repairShopRating and repairReviews, and these two are
 * the only nullable fields.
 */
data class RepairShopReviewPlatformEntity(
	
	@SerializedName("shopId")
	val shopId: Int,
	
	@SerializedName("rating")
	val repairShopRating: RepairShopRating?,
	
	@SerializedName("reviews")
	val repairReviews: List<RepairShopReviewItem>?,
	
	@SerializedName("totalReviewCount")
	val totalReviewCount: Int,
	
	@SerializedName("responseReviewCount")
	val responseReviewCount: Int,
	
	@SerializedName("requestPageSize")
	val requestPageSize: Int,
	
	@SerializedName("isLastPage")
	val isLastPage: Boolean
)
