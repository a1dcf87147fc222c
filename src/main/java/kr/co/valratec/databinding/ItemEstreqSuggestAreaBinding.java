package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose only stored field is the LinearLayout root returned by getRoot.
 */
public final class ItemEstreqSuggestAreaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemEstreqSuggestAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaNameText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
