/*
 * Extends `ListView` with three features. Touch interception is decided by comparing accumulated
 * horizontal and vertical movement. An optional height cap and an optional hidden loader footer
 * come from styled attributes. When scrolling nears the end, the next page is requested from a
 * `NotificationCenterFragment` reached through `fragmentHolder`. The view registers itself as its
 * own scroll listener, so any other `setOnScrollListener` call replaces that paging logic.
 */
package kr.co.valratec.widget.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import app.dispatch2.CallbackAdapter;

import kr.co.valratec.R;
import kr.co.valratec.activity.home.fragment.NotificationCenterFragment;

public class ValratecListView extends ListView implements AbsListView.OnScrollListener {
    public final Context context;
    /**
     * Paging only runs once this is set; its target is cast to `NotificationCenterFragment`, so
     * any other target type throws.
     */
    public CallbackAdapter fragmentHolder;

    public float lastX;
    public float lastY;
    public boolean interceptVerticalScroll;
    /**
     * Holds the `visibleEnd` of the last trigger, so repeated `onScroll` calls at the same
     * position request at most once.
     */
    public int lastTriggerIndex;
    /**
     * With the default 0, a request fires only once the last item is visible.
     */
    public int loadThreshold;
    public int maxHeight = 0;
    /**
     * Stays null unless the boolean attribute at index 1 is true; this class only adds it hidden.
     */
    public View footerView;
    public float totalDeltaX;
    public float totalDeltaY;

    public ValratecListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.interceptVerticalScroll = true;

        this.context = context;
        setOnScrollListener(this);

        // Index 1 enables the loader footer; index 0 gives the maximum height in pixels, where 0
        // means no cap.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ValratecListView);
        if (obtainStyledAttributes.getBoolean(1, false)) {
            this.footerView = View.inflate(this.context, R.layout.listview_loader, null);
            this.footerView.setVisibility(View.GONE);
            // Added with null data and not selectable, so tapping the loader selects nothing.
            addFooterView(this.footerView, null, false);
        }
        this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(0, 0);
    }

    // Horizontal drags are left to the children; vertical drags too unless interception is enabled
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 resets tracking; action 2 accumulates movement; other actions go straight to
        // `ListView`.
        if (action != 0) {
            if (action == 2) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Distances add up as absolute values since action 0. Example: moves of (10, 3)
                // then (8, 4) give X 18 and Y 7, so this returns false and children keep the
                // gesture.
                float accumulatedX = totalDeltaX + Math.abs(x - lastX);
                totalDeltaX = accumulatedX;
                float accumulatedY = totalDeltaY + Math.abs(y - lastY);
                totalDeltaY = accumulatedY;
                lastX = x;
                lastY = y;
                // Equal totals fall through to the default `ListView` decision.
                if (accumulatedX > accumulatedY) {
                    return false;
                }
                if (accumulatedX < accumulatedY && !interceptVerticalScroll) {
                    return false;
                }
            }
        } else {
            // Starts a fresh gesture, so movement from an earlier gesture never carries over.
            totalDeltaY = 0.0f;
            totalDeltaX = 0.0f;
            lastX = motionEvent.getX();
            lastY = motionEvent.getY();
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.maxHeight > 0) {
            int maxHeightSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);
            // When the incoming spec's integer value exceeds it, the parent's spec is replaced by
            // an `AT_MOST` spec. Example: `maxHeight` 600 lets the list measure at most 600 pixels
            // tall.
            if (heightMeasureSpec > maxHeightSpec) {
                heightMeasureSpec = maxHeightSpec;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Requests the next page once the end of the list comes into view
    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int visibleEnd = firstVisibleItem + visibleItemCount;
        // Example: first 10, visible 8 gives `visibleEnd` 18; with total 20 and threshold 2, 18 >=
        // 18 triggers, and `lastTriggerIndex` 18 blocks repeats until `visibleEnd` changes.
        if (visibleEnd >= totalItemCount - this.loadThreshold && this.lastTriggerIndex != visibleEnd) {
            this.lastTriggerIndex = visibleEnd;
            CallbackAdapter callbackAdapter = fragmentHolder;
            if (callbackAdapter != null) {
                NotificationCenterFragment target = (NotificationCenterFragment) callbackAdapter.getTarget();
                // `lastTriggerIndex` is already updated, so a skip here is not retried until the
                // visible range moves.
                if (!target.lastPageReached && !target.loading) {
                    target.requestNotificationList(target.page + 1);
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    /**
     * Only affects drags where vertical movement exceeds horizontal.
     */
    public void setNeedInterceptVerticalScroll(boolean needIntercept) {
        this.interceptVerticalScroll = needIntercept;
    }
}
