package kr.co.valratec.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.widget.listview.ValratecListView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Typed handles to the chat layout's views. getRoot always returns the LinearLayout passed as
 * rootView.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ValratecListView listView;

  @NonNull
  public final ValratecTitleBar titleBar;

  /**
   * Several arguments share a type: two FrameLayouts, three TextViews and two LinearLayouts. A
   * swapped pair still compiles and binds the wrong view.
   */
  public ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull EditText editText,
      @NonNull FrameLayout secondFrameLayout, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull ValratecListView listView,
      @NonNull ValratecTitleBar titleBar) {
    this.rootLayout = rootView;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.editText = editText;
    this.secondFrameLayout = secondFrameLayout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
