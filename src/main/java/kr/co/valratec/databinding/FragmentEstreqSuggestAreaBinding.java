package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder: every field is set once in the constructor, getRoot returns rootView, and
 * suggestDn is a separate nested LinearLayout.
 */
public final class FragmentEstreqSuggestAreaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView suggestAreaText;

  @NonNull
  public final TextView suggestDescription;

  @NonNull
  public final LinearLayout suggestDn;

  @NonNull
  public final TextView suggestTitle;

  public FragmentEstreqSuggestAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView suggestAreaText, @NonNull TextView suggestDescription,
      @NonNull LinearLayout suggestDn, @NonNull TextView suggestTitle) {
    this.rootView = rootView;
    this.suggestAreaText = suggestAreaText;
    this.suggestDescription = suggestDescription;
    this.suggestDn = suggestDn;
    this.suggestTitle = suggestTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
