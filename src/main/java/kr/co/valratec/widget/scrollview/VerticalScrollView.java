/*
 * Vertical scroll view that declines to intercept drags moving mostly sideways, so nested
 * horizontal scrollers get them. Each ACTION_DOWN resets the stored position and totals, and each
 * ACTION_MOVE adds the absolute movement on both axes before deciding. Clearing
 * needInterceptVerticalScroll also hands mostly vertical drags to the children instead of this
 * view.
 */
package kr.co.valratec.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 스크롤뷰 중복 이슈 해결을 위해 사용함
 */

public class VerticalScrollView extends ObservableScrollView {
    public float lastX;
    public float lastY;
    public float totalDeltaX;
    public float totalDeltaY;
    public boolean needInterceptVerticalScroll = true;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDeltaY = 0;
                totalDeltaX = 0;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float newX = event.getX();
                final float newY = event.getY();
                // Totals add absolute steps, so jitter counts: x moves of +3 then -3 give 6, not
                // 0.
                totalDeltaX += Math.abs(newX - lastX);
                totalDeltaY += Math.abs(newY - lastY);
                lastX = newX;
                lastY = newY;
                // Equal totals fall through to the ScrollView decision.
                if (totalDeltaX > totalDeltaY) {
                    return false;    // 가로 스크롤 동작
                } else if (totalDeltaX < totalDeltaY && !needInterceptVerticalScroll) {
                    return false;    // 세로 스크롤 동작
                }
        }
        // Down events and undecided moves still reach the ScrollView so it keeps its own drag
        // tracking.
        return super.onInterceptTouchEvent(event);
    }

    public void setNeedInterceptVerticalScroll(boolean needInterceptVerticalScroll) {
        this.needInterceptVerticalScroll = needInterceptVerticalScroll;
    }
}
