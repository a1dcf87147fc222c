/*
 * Static view helpers for screen-coordinate hit tests, a recursive top offset, fade-in and hide
 * animations for hint views, and a builder for one price row. The hint helpers keep a Boolean
 * under the upper_hint_ishiding tag, which is true while a hide animation runs and false once it
 * ends.
 */
package kr.co.valratec.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import kr.co.valratec.R;
import kr.co.valratec.valratec_utils.utils.ConvertUtil;

public abstract class ViewUtil {

    /**
     * Sums getTop along the parent chain until the parent is targetView. For example, a view at
     * top 10 inside a parent at top 40, whose own parent is targetView, gives 50. targetView must
     * be an ancestor of findingView, because each parent is cast to View on the way up.
     */
    public static int computeTopOffset(View findingView, View targetView) {
        if (findingView.getParent() == targetView) {
            return findingView.getTop();
        } else {
            int top = findingView.getTop();
            return top + computeTopOffset((View) findingView.getParent(), targetView);
        }
    }

    public static boolean isWithinViewHorizontally(View view, int x) {
        Rect outRect = new Rect();
        int[] location = new int[2];

        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);

        // Moves the local drawing rect into screen coordinates, so x must also be a screen
        // coordinate. Both the left and right edges count as inside.
        outRect.offset(location[0], location[1]);

        return (x >= outRect.left && x <= outRect.right);
    }

    public static boolean isPointInsideView(View view, int x, int y) {
        Rect outRect = new Rect();
        int[] location = new int[2];

        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);

        outRect.offset(location[0], location[1]);

        // Rect.contains counts the left and top edges but not the right and bottom, unlike the
        // inclusive horizontal check above.
        return outRect.contains(x, y);
    }

    public static void hideUpperHint(Context context, final View view) {
        Animation anim = view.getAnimation();
        // With no animation attached, builds a hide animation whose end clears the tag and makes
        // the view INVISIBLE, which keeps its layout space.
        if (anim == null) {
            Animation hideAnimation = AnimationUtils.loadAnimation(context, R.anim.upper_hint_hide);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    view.setTag(R.id.upper_hint_ishiding, false);
                    view.setVisibility(View.INVISIBLE);
                }
            });

            view.setTag(R.id.upper_hint_ishiding, true);
            view.startAnimation(hideAnimation);

        } else if (view.getVisibility() != View.INVISIBLE) {
            // An attached animation is replayed only once it has ended and the view is not yet
            // INVISIBLE. One still running is left alone, so repeated calls don't restart it.
            if (anim.hasEnded()) {
                view.setTag(R.id.upper_hint_ishiding, true);
                view.startAnimation(anim);
            }
        }
    }

    // used by widget/dialog/bill/ValratecDetailPriceDialog
    /** One line of an estimate: what is done, how, and its price in won. */
    public static View createPriceItemView(Context context, String name, String description, String price) {
        // Inflated without a parent, so the caller must add the row itself. The price string
        // passes through ConvertUtil's formatAmount before it is shown.
        View view = LayoutInflater.from(context).inflate(R.layout.item_repair_estimation_detail_est_price_list, null, false);
        ((TextView) view.findViewById(R.id.firstText)).setText(name);
        ((TextView) view.findViewById(R.id.secondText)).setText(description);
        ((TextView) view.findViewById(R.id.thirdText)).setText(ConvertUtil.Companion.formatAmount(price));
        return view;
    }

    // used by activity/estimation (PhoneTextWatcher, AreaTextWatcher)
    /** Fades a hidden view in; a view already shown is left as it is. */
    public static void showView(Context context, View view) {
        // Only a view that isn't VISIBLE is animated, so calling this again on a shown view does
        // not restart the fade.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.upper_hint_show));
        }
    }

    /** Hides the view at once, stopping any animation it runs. */
    public static void hideView(Context context, View view) {
        view.clearAnimation();
        // GONE, unlike the INVISIBLE used by hideUpperHint, also gives up the view's layout space.
        view.setVisibility(View.GONE);
    }
}
