package kr.co.valratec.activity.review

import kr.co.valratec.activity.common.dto.ImageItem

/**
 * The finished-work images of a review's shop, in the order the full-screen pager shows them.
 */
class ReviewConnectShopFinishImageList : ArrayList<ImageItem?>()
