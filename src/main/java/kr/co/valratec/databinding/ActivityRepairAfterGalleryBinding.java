package kr.co.valratec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Fixes no field count or views of its own; the subclass decides what is observed.
 */
public abstract class ActivityRepairAfterGalleryBinding extends ViewDataBinding {
  public ActivityRepairAfterGalleryBinding(View _root, int _localFieldCount,
      Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }
}
