/*
 * Abstract data binding holding two ImageViews, leftIconView and rightIconView. It declares no
 * bound variables and registers zero observable fields with ViewDataBinding.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOilNoMycarBinding extends ViewDataBinding {
    public final ImageView leftIconView;
    public final ImageView rightIconView;

    public ItemOilNoMycarBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2) {
        super(dataBindingComponent, view, 0);
        this.leftIconView = imageView;
        this.rightIconView = imageView2;
    }
}
