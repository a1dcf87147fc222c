package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * View binding of item_term: the views its screen looks up.
 */
public final class ItemTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox termAgreeAllBtn;

  @NonNull
  public final TextView termCTABtn;

  @NonNull
  public final RecyclerView termRecyclerView;

  @NonNull
  public final ValratecTitleBar titlebar;

  private ItemTermBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox termAgreeAllBtn,
      @NonNull TextView termCTABtn,
      @NonNull RecyclerView termRecyclerView,
      @NonNull ValratecTitleBar titlebar) {
    this.rootView = rootView;
    this.termAgreeAllBtn = termAgreeAllBtn;
    this.termCTABtn = termCTABtn;
    this.termRecyclerView = termRecyclerView;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.termAgreeAllBtn;
      CheckBox termAgreeAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (termAgreeAllBtn == null) {
        break missingId;
      }

      id = R.id.termCTABtn;
      TextView termCTABtn = ViewBindings.findChildViewById(rootView, id);
      if (termCTABtn == null) {
        break missingId;
      }

      id = R.id.termRecyclerView;
      RecyclerView termRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (termRecyclerView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ValratecTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new ItemTermBinding((LinearLayout) rootView, termAgreeAllBtn, termCTABtn, termRecyclerView, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
