/*
 * Gives typed access to the car-list layout: two LinearLayouts, an add-button View and a
 * MaxHeightRecyclerView, under a LinearLayout root. inflate creates the tree and passes its root
 * to bind, which finds the four children by id in that order and either builds the binding or
 * throws a NullPointerException naming the first missing id.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import kr.co.valratec.widget.scrollview.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class FragmentHomeNavMycarListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout selectmycarOutarea;

    @NonNull
    public final LinearLayout selectmycarInarea;

    @NonNull
    public final View selectmycarBtnAdd;

    @NonNull
    public final MaxHeightRecyclerView selectmycarRvList;

    /**
     * The root is stored here, and bind stores the same view again after construction.
     */
    public FragmentHomeNavMycarListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout selectmycarOutarea, @NonNull LinearLayout selectmycarInarea, @NonNull View selectmycarBtnAdd, @NonNull MaxHeightRecyclerView selectmycarRvList) {
        this.rootView = rootView;
        this.selectmycarOutarea = selectmycarOutarea;
        this.selectmycarInarea = selectmycarInarea;
        this.selectmycarBtnAdd = selectmycarBtnAdd;
        this.selectmycarRvList = selectmycarRvList;
    }

  /** Set by the constructor. */
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNavMycarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_nav_mycar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNavMycarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.selectmycarOutarea;
      // Only descendants of the root are searched, so the root's own id never matches.
      LinearLayout selectmycarOutarea = ViewBindings.findChildViewById(rootView, id);
      if (selectmycarOutarea == null) {
        break missingId;
      }

      id = R.id.selectmycarInarea;
      LinearLayout selectmycarInarea = ViewBindings.findChildViewById(rootView, id);
      if (selectmycarInarea == null) {
        break missingId;
      }

      id = R.id.selectmycarBtnAdd;
      View selectmycarBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (selectmycarBtnAdd == null) {
        break missingId;
      }

      id = R.id.selectmycarRvList;
      // The lookup's result is cast to MaxHeightRecyclerView on assignment, so a view of another
      // type with this id throws ClassCastException.
      MaxHeightRecyclerView selectmycarRvList = ViewBindings.findChildViewById(rootView, id);
      if (selectmycarRvList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      FragmentHomeNavMycarListBinding binding = new FragmentHomeNavMycarListBinding((LinearLayout) rootView, selectmycarOutarea, selectmycarInarea, selectmycarBtnAdd, selectmycarRvList);
      binding.rootView = (LinearLayout) rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
