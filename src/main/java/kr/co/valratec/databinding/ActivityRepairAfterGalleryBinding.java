package kr.co.valratec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.co.valratec.R;

/**
 * Fixes no field count or views of its own; the subclass decides what is observed.
 */
public abstract class ActivityRepairAfterGalleryBinding extends ViewDataBinding {
  public ActivityRepairAfterGalleryBinding(View _root, int _localFieldCount,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRepairAfterGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityRepairAfterGalleryBinding>inflateInternal(inflater, R.layout.activity_repair_after_gallery, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRepairAfterGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityRepairAfterGalleryBinding>inflateInternal(inflater, R.layout.activity_repair_after_gallery, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
