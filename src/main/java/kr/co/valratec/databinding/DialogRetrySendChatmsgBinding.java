package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder: getRoot returns the LinearLayout root, and no instance is created or checked
 * here.
 */
public final class DialogRetrySendChatmsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView btnSend;

  /**
   * The title view is accepted but not stored, so only the two buttons are reachable through this
   * binding.
   */
  public DialogRetrySendChatmsgBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRetry,
      @NonNull TextView btnSend, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
