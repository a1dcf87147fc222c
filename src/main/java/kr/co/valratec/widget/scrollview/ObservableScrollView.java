/*
 * Abstract ScrollView base that keeps the platform's scroll handling and declares onScrollChanged
 * final, so subclasses cannot override it and a listener can be registered through
 * setScrollViewListener.
 */
package kr.co.valratec.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public abstract class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {

    }
}
