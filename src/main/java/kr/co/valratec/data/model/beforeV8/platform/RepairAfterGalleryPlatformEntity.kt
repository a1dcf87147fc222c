/*
 * One page of after-repair galleries: the item count, the items, and an isLastPage flag that marks
 * the final page.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class RepairAfterGalleryPlatformEntity(
    @SerializedName("count")
    val count: Int,
    @SerializedName("galleries")
    val galleries: List<RepairAfterGalleryItem>,
    @SerializedName("isLastPage")
    val isLastPage: Boolean
)
