// Stand-in for the Channel chat SDK's BubbleOption: where a bubble popup shows and its distance from that edge.
package io.channel.plugin.android.open.option

import io.channel.plugin.android.enumerate.BubblePosition

data class BubbleOption(
    val position: BubblePosition = BubblePosition.TOP,
    val pixelsYMargin: Float = 0f
)
