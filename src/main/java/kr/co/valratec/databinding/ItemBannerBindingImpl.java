/*
 * Loads a Banner's image URL into the item's ImageView through DataBindingUtils.loadImage.
 * setBanner stores the banner, sets bit 1, sends a property notice and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings clears the bits and reloads the image when either bit
 * is set.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import kr.co.valratec.data.model.beforeV8.platform.Banner;
import kr.co.valratec.utils.DataBindingUtils;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

public class ItemBannerBindingImpl extends ItemBannerBinding {

    /**
     * Bit 1 marks a new banner and bit 2 a full invalidate. The field starts at 0, and the binding
     * constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags;

    public ItemBannerBindingImpl(DataBindingComponent component, View root, ImageView bannerImageView) {
        // Stores the image view only; the private constructor below reaches the base class through
        // this one.
        super(component, root, bannerImageView);
    }

    @Override
    public final void setBanner(@Nullable Banner Banner) {
        this.mBanner = Banner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.banner);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Banner banner = this.mBanner;
        // Mask 3 covers both bits, so a new banner and a full invalidate take the same path.
        long bannerFlags = dirtyFlags & 3;
        // Stays null when the banner is null, and loadImage is still called with that null URL.
        String imageUrl = null;
        if (bannerFlags != 0) {
            if (!(banner == null || banner == null)) {
                imageUrl = banner.getImageUrl();
            }
        }
        if (bannerFlags != 0) {
            DataBindingUtils.loadImage(this.bannerImageView, imageUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public ItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two views: the root LinearLayout at index 0 and the image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root
            , (ImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a binding that never receives a banner still passes a null
        // URL to loadImage once.
        invalidateAll();
    }
}
