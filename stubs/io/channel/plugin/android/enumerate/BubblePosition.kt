// Stand-in for the Channel chat SDK's BubblePosition: the screen edge a bubble popup sits on.
package io.channel.plugin.android.enumerate

enum class BubblePosition {
    TOP, BOTTOM
}
