// Stand-in for the Channel chat SDK's Previewable: media with a preview image of known size.
package com.dordavel.channel.plugin.android.model.entity

interface Previewable {
    val url: String?
    val width: Int?
    val height: Int?
}
