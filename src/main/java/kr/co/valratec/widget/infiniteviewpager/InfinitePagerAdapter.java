package kr.co.valratec.widget.infiniteviewpager;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps a pager adapter so that InfiniteViewPager can scroll without end: the pager sees a very
 * large count. A page is created for the inner position itself, so the wrapped adapter can tell
 * pages apart; other inner positions are mapped onto the wrapped adapter by modulo.
 */
public class InfinitePagerAdapter extends PagerAdapter {
    public final PagerAdapter wrappedAdapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.wrappedAdapter = adapter;
    }

    @Override
    public int getCount() {
        // An empty wrapped adapter stays empty, so the pager shows nothing.
        return wrappedAdapter.getCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    private int realPosition(int position) {
        return position % wrappedAdapter.getCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return wrappedAdapter.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        wrappedAdapter.destroyItem(container, realPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull android.view.View view, @NonNull Object object) {
        return wrappedAdapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        wrappedAdapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        wrappedAdapter.finishUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return wrappedAdapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        wrappedAdapter.restoreState(state, loader);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return wrappedAdapter.getPageTitle(realPosition(position));
    }
}
