package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View binding holding the LinearLayout root returned by getRoot and the suggestion text.
 */
public final class ItemEstreqSuggestAreaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

    @NonNull
  public final TextView suggestText;

  public ItemEstreqSuggestAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView suggestText) {
    this.suggestText = suggestText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstreqSuggestAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_estreq_suggest_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstreqSuggestAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.suggestText;
      TextView suggestText = ViewBindings.findChildViewById(rootView, id);
      if (suggestText == null) {
        break missingId;
      }

      return new ItemEstreqSuggestAreaBinding((LinearLayout) rootView, suggestText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
