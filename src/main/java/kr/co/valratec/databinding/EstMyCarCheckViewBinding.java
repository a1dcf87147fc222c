/*
 * Abstract data binding for est_my_car_check_view that holds its title, subtitle, image and two
 * text views as fields, plus one bindable message string. A subclass supplies setMessage, and
 * inflate builds the instance through ViewDataBinding.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.R;

public abstract class EstMyCarCheckViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView myCarImageView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * getMessage returns this field as it stands, so it reads null until something assigns it.
   */
  @Bindable
  protected String mMessage;

  /**
   * The five views are assigned once here; the class is abstract, so only a subclass constructor
   * reaches this.
   */
  protected EstMyCarCheckViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, ImageView myCarImageView, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.myCarImageView = myCarImageView;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static EstMyCarCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates inflation and binding to ViewDataBinding, using the default component from
    // DataBindingUtil, which is null unless one has been set.
    return ViewDataBinding.<EstMyCarCheckViewBinding>inflateInternal(inflater, R.layout.est_my_car_check_view, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
