/*
 * Runnable that works on a community fragment's web view by kind. Kind 0 goes back in the page
 * history or, with no history left, finishes the fragment; any other kind scrolls to the top.
 */
package app.dispatch2

import android.animation.ObjectAnimator
import kr.co.valratec.activity.home.fragment.CommunityNavFragment

public class BackOrScrollRunnable(
    private val fragment: CommunityNavFragment,
    private val kind: Int,
) : Runnable {
    public override fun run() {
        when (kind) {
            0 -> {
                if (this.fragment.binding.navcommunityWebview.canGoBack()) {
                    this.fragment.binding.navcommunityWebview.goBack()
                } else {
                    this.fragment.finishFragment()
                }
            }
            else -> {
                var adapter = this.fragment.binding.navcommunityWebview

                // Animates the scrollY property from the current offset down to 0 over 300 ms, so
                // the scroll is eased rather than a jump.
                ObjectAnimator.ofInt(adapter, "scrollY", adapter.getScrollY(), 0).setDuration(300L).start()
            }
        }
    }
}
