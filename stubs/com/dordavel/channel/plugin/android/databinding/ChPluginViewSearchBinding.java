// Stand-in for the Channel chat SDK's generated ChPluginViewSearchBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.dordavel.channel.plugin.android.view.text_field.ChTextField;

/**
 * A generated binding also has a static bind(View) that looks up its child views by id; this stub
 * has no such method.
 */
public final class ChPluginViewSearchBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ChTextField chTextFieldViewSearchKeyword;

    private ChPluginViewSearchBinding(Context context) {
        rootView = new FrameLayout(context);
        chTextFieldViewSearchKeyword = new ChTextField(context);
        rootView.addView(chTextFieldViewSearchKeyword);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChPluginViewSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A generated binding gives the root parent's layout params even when it does not attach it;
     * this stub ignores parent unless attachToParent is set.
     */
    public static ChPluginViewSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ChPluginViewSearchBinding binding = new ChPluginViewSearchBinding(inflater.getContext());
        if (attachToParent) parent.addView(binding.rootView);
        return binding;
    }
}
