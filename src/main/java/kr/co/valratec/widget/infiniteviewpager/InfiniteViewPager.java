/*
 * Makes a finite adapter look endless by mapping page indices. `setCurrentItem` moves to the
 * requested index modulo the adapter count, plus an offset of 100 times the wrapped adapter's
 * count, so the pager starts far from position 0. `getCurrentItem` maps the raw position back into
 * the wrapped range, while the "Real" methods skip the mapping. The constructor swaps the pager's
 * scroller by reflection for one with a fixed duration.
 */
package kr.co.valratec.widget.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class InfiniteViewPager extends ViewPager {

    public class MyScroller extends Scroller {
        public MyScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        // Every page scroll runs with a fixed duration of 300 ms
        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, 300);
        }
    }

    @Override
    public int getCurrentItem() {
        // Example: wrapped count 5 and pager position 503 gives 503 % 5 = 3.
        int currentItem = super.getCurrentItem();
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof InfinitePagerAdapter
                && ((InfinitePagerAdapter) adapter).wrappedAdapter.getCount() > 0) {
            return currentItem % ((InfinitePagerAdapter) adapter).wrappedAdapter.getCount();
        }
        // Any other adapter, or an empty wrapped adapter, returns the raw position.
        return InfiniteViewPager.super.getCurrentItem();
    }

    private int getOffsetAmount() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof InfinitePagerAdapter) {
            // Wrapped count 5 gives an offset of 500.
            return ((InfinitePagerAdapter) adapter).wrappedAdapter.getCount() * 100;
        }
        return 0;
    }

    public int getRealCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && adapter.getCount() > 0) {
            // Jumps to logical page 0, which lands on the offset position.
            setCurrentItem(0);
        }
    }

    @Override
    public void setCurrentItem(int item) { setCurrentItem(item, false); }

    public void setRealCurrentItem(int item) {
        // Takes a raw pager position and scrolls smoothly to it, with no mapping.
        super.setCurrentItem(item, true);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        // The modulo uses the outer adapter's count while the offset uses the wrapped count. An
        // adapter with a nonzero count must be set first, or this throws. Example: outer count 5,
        // wrapped count 5, item 7 gives 2 + 500 = 502.
        super.setCurrentItem(item % getAdapter().getCount() + getOffsetAmount(), smoothScroll);
    }

    public InfiniteViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        try {
            // Replace the pager's internal scroller
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            // If reflection fails, the trace is printed and the default scroller stays, so the 300
            // ms duration does not apply.
            declaredField.set(this, new MyScroller(getContext(), new DecelerateInterpolator()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
