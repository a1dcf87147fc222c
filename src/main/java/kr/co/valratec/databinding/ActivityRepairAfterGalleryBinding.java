/*
 * Declares the data-binding base for activity_repair_after_gallery: the constructor resolves the
 * title bar, view pager and radio group by id under the root, and both inflate overloads delegate
 * to ViewDataBinding.inflateInternal with the default binding component.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.co.valratec.R;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public abstract class ActivityRepairAfterGalleryBinding extends ViewDataBinding {
  // used by RepairAfterGalleryActivity: the views its screen looks up
  @NonNull
  public final ValratecTitleBar toolbar;

  @NonNull
  public final ViewPager2 galleryViewPager;

  @NonNull
  public final RadioGroup sortsRadioGroup;

  /**
   * The super call takes the component first and the root second, so the arguments are reordered;
   * the title bar and view pager are looked up under ids named repairEstAfterGallery rather than
   * after their fields.
   */
  public ActivityRepairAfterGalleryBinding(View _root, int _localFieldCount,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = _root.findViewById(R.id.repairEstAfterGalleryTitleBar);
    this.galleryViewPager = _root.findViewById(R.id.repairEstAfterGalleryViewPager);
    this.sortsRadioGroup = _root.findViewById(R.id.sortsRadioGroup);
  }

  @NonNull
  public static ActivityRepairAfterGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<ActivityRepairAfterGalleryBinding>inflateInternal(inflater, R.layout.activity_repair_after_gallery, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRepairAfterGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params and is attached to only when attachToRoot is true.
    return ViewDataBinding.<ActivityRepairAfterGalleryBinding>inflateInternal(inflater, R.layout.activity_repair_after_gallery, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
