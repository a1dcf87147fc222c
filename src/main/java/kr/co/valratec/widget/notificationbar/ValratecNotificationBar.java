/*
 * Shows a short-lived banner in its own window via `WindowManager`. A `Builder` carries the
 * context, message and optional click listener. The constructor inflates the layout, checks the
 * close button and text view, and wires the close button and the whole bar to an animated dismiss.
 * `show` creates a `FrameLayout` window, adds the bar, plays an entry animation and schedules an
 * automatic dismiss. `dismiss` removes the window either at once or after an exit animation, and
 * clears `windowContainer` so later calls do nothing.
 */
package kr.co.valratec.widget.notificationbar;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;
import kr.co.valratec.databinding.NotificationBarBinding;

public class ValratecNotificationBar {
    public final NotificationBarBinding binding;
    public final Context context;
    /**
     * Non-null only from `show` until removal; `dismiss` checks it to decide whether anything is
     * attached.
     */
    public FrameLayout windowContainer;

    public static class Builder {
        public final Context context;
        public View.OnClickListener clickListener;
        public String message;
        public Builder(Context context) {
            this.context = context;
        }
    }

    public final void dismiss(boolean immediately) {
        if (this.windowContainer != null) {
            WindowManager windowManager = (WindowManager) this.context.getSystemService("window");
            if (immediately) {
                // Removes the window without animation and marks the bar as gone right away.
                windowManager.removeViewImmediate(this.windowContainer);
                this.windowContainer = null;
                return;
            }
            Animation loadAnimation = AnimationUtils.loadAnimation(this.context, R.anim.up_out_short);
            loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationRepeat(Animation animation) {
                }

                @Override
                public final void onAnimationStart(Animation animation) {
                }

                @Override
                public final void onAnimationEnd(Animation animation) {
                    // Removal is posted to run after the animation callback returns; the null
                    // re-check covers a second dismiss that already removed the window.
                    binding.container.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (windowContainer != null) {
                                windowManager.removeViewImmediate(windowContainer);
                                windowContainer = null;
                            }
                        }
                    });
                }
            });
            binding.container.startAnimation(loadAnimation);
        }
    }

    public ValratecNotificationBar(Builder builder) {
        this.context = builder.context;
        View inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.notification_bar, null, false);
        // `i` tracks the id being checked, so the exception names whichever child is missing.
        int i = R.id.btn_close;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.btn_close);
        if (imageView != null) {
            i = R.id.textview;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.textview);
            if (textView != null) {
                // The inflated root `LinearLayout` becomes `binding.container`, the view that
                // animates and is placed in the window.
                this.binding = new NotificationBarBinding(imageView, (LinearLayout) inflate, textView);
                textView.setText(builder.message);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dismiss(false);
                    }
                });
                this.binding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // A tap on the bar dismisses it, then passes the same view to the
                        // builder's listener, if one was given.
                        dismiss(false);
                        if (builder.clickListener != null) {
                            builder.clickListener.onClick(view);
                        }
                    }
                });
                return;
            }
        }
        // Reached when either the close button or the text view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Shows the bar at the top of the window and hides it again after 7 seconds
    public final void show() {
        WindowManager windowManager = (WindowManager) this.context.getSystemService("window");
        // Only Activity contexts are checked; showing over a destroyed or finishing activity
        // returns without creating a window.
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // Height is 74 converted with the display metrics using unit code 1; width -1 and the
        // type, flag and format codes pass to the window manager as given.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-1, (int) TypedValue.applyDimension(1, 74.0f, this.context.getResources().getDisplayMetrics()), 2, 40, -3);
        layoutParams.gravity = 51;
        layoutParams.x = 0;
        layoutParams.y = 0;
        this.windowContainer = new FrameLayout(this.context);
        // With no window manager, the container is still built and filled but never attached.
        if (windowManager != null) {
            windowManager.addView(this.windowContainer, layoutParams);
        }
        // The bar goes into the container only after the container window is added.
        this.windowContainer.addView(this.binding.container);
        this.binding.container.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.down_in_short));
        // If the bar was already dismissed, `windowContainer` is null and this delayed call does
        // nothing.
        this.binding.container.postDelayed(new Runnable() {
            @Override
            public final void run() {
                dismiss(false);
            }
        }, 7000);
    }
}
