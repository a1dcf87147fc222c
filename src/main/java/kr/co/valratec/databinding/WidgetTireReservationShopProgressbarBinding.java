/*
 * Base for the loading overlay binding. It holds the content and progressBar views and the loading
 * flag, and subclasses set that flag through setLoading. The constructor tells the superclass that
 * no fields are observed.
 */
package kr.co.valratec.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

public abstract class WidgetTireReservationShopProgressbarBinding extends ViewDataBinding {

    public final View content;

    public final View progressBar;
    /**
     * May be null; getLoading returns it unchanged.
     */
    public Boolean mLoading;

    public WidgetTireReservationShopProgressbarBinding(DataBindingComponent component, View view, View view2, View view3) {
        super(component, view, 0);
        this.content = view2;
        this.progressBar = view3;
    }

    public abstract void setLoading(Boolean bool);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }
}
