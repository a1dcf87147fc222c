// Stand-in for the Channel chat SDK's BindingLifecycle: how long the binders bound to a view live.
package io.channel.plugin.android.enumerate

enum class BindingLifecycle {
    /** Bound for as long as the view itself: nothing unbinds them when it leaves the window. */
    VIEW,

    /** Unbound when the view is detached from its window. */
    WINDOW
}
