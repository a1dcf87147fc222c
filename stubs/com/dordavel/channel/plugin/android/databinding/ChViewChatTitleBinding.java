// Stand-in for the Channel chat SDK's generated ChViewChatTitleBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.loadingbox.LoadingBox;

/**
 * A generated binding would also offer a static bind(View); this stub lacks it.
 */
public final class ChViewChatTitleBinding implements ViewBinding {
    private final LoadingBox rootView;
    public final FrameLayout chLayoutChatTitleAvatar;
    public final FrameLayout chLayoutChatTitleSingleAvatar;
    public final AvatarLayout chAvatarChatTitleSingleAvatar;
    public final FrameLayout chLayoutChatTitleDoubleAvatar;
    public final AvatarLayout chAvatarChatTitleTopAvatar;
    public final AvatarLayout chAvatarChatTitleBottomAvatar;
    public final ChTextView chTextChatTitleTitle;
    public final ChTextView chTextChatTitleOperationTime;

    /**
     * The views built here carry no ids or XML attributes, unlike those a generated binding
     * inflates.
     */
    private ChViewChatTitleBinding(Context context) {
        rootView = new LoadingBox(context);
        LinearLayout row = new LinearLayout(context);
        chLayoutChatTitleAvatar = new FrameLayout(context);
        chLayoutChatTitleSingleAvatar = new FrameLayout(context);
        chAvatarChatTitleSingleAvatar = new AvatarLayout(context);
        chLayoutChatTitleSingleAvatar.addView(chAvatarChatTitleSingleAvatar);
        chLayoutChatTitleDoubleAvatar = new FrameLayout(context);
        chAvatarChatTitleTopAvatar = new AvatarLayout(context);
        chAvatarChatTitleBottomAvatar = new AvatarLayout(context);
        chLayoutChatTitleDoubleAvatar.addView(chAvatarChatTitleTopAvatar);
        chLayoutChatTitleDoubleAvatar.addView(chAvatarChatTitleBottomAvatar);
        chLayoutChatTitleAvatar.addView(chLayoutChatTitleSingleAvatar);
        chLayoutChatTitleAvatar.addView(chLayoutChatTitleDoubleAvatar);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        chTextChatTitleTitle = new ChTextView(context);
        chTextChatTitleOperationTime = new ChTextView(context);
        texts.addView(chTextChatTitleTitle);
        texts.addView(chTextChatTitleOperationTime);
        row.addView(chLayoutChatTitleAvatar);
        row.addView(texts);
        rootView.addView(row);
    }

    @Override
    public LoadingBox getRoot() {
        return rootView;
    }

    public static ChViewChatTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A generated binding takes layout params for the root from parent even when not attaching;
     * this stub ignores parent unless attachToParent is set.
     */
    public static ChViewChatTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ChViewChatTitleBinding binding = new ChViewChatTitleBinding(inflater.getContext());
        if (attachToParent) parent.addView(binding.rootView);
        return binding;
    }
}
