/*
 * Abstract data binding for a banner item that holds one ImageView and the bound Banner.
 * Subclasses implement setBanner, and getBanner returns the stored field, which is null until a
 * banner is set.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.data.model.beforeV8.platform.Banner;

public abstract class ItemBannerBinding extends ViewDataBinding {
    public Banner mBanner;
    public final ImageView bannerImageView;

    public ItemBannerBinding(DataBindingComponent component, View root, ImageView bannerImageView) {
        // Zero local fields are passed up, so no observable values are tracked.
        super(component, root, 0);
        this.bannerImageView = bannerImageView;
    }

    public abstract void setBanner(@Nullable Banner banner);

    @Nullable
    public Banner getBanner() {
        return mBanner;
    }
}
