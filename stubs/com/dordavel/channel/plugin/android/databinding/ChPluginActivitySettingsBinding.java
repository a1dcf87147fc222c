// Stand-in for the Channel chat SDK's generated ChPluginActivitySettingsBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.dordavel.channel.plugin.android.view.toggle.CHToggleView;
import io.channel.plugin.android.feature.settings.view.ChFollowUpContactItemView;
import io.channel.plugin.android.view.loadingbox.LoadingBox;

/**
 * Lacks the static bind(View) that generated bindings offer, so a view inflated elsewhere cannot
 * be wrapped by this class.
 */
public final class ChPluginActivitySettingsBinding implements ViewBinding {
    private final LoadingBox rootView;
    public final LoadingBox chLoadWrapperSettings;
    public final LinearLayout chOptionSettingsLanguage;
    public final TextView chTextSettingsLanguage;
    public final SwitchCompat chSwitchSettingsTranslation;
    public final SwitchCompat chSwitchSettingsSoundVibrate;
    public final CHToggleView chSwitchSettingsTextingSubscribe;
    public final CHToggleView chSwitchSettingsEmailSubscribe;
    public final View chDividerSettingsFollowUpContact;
    public final TextView chLayoutSettingsFollowUpContactSettingsHeader;
    public final TextView chLayoutSettingsFollowUpContactSettingsDescription;
    public final ChFollowUpContactItemView chContactEntrySettingsFollowUpName;
    public final ChFollowUpContactItemView chContactEntrySettingsFollowUpMobileNumber;
    public final ChFollowUpContactItemView chContactEntrySettingsFollowUpEmail;
    public final TextView chButtonSettingsEditFollowUpContact;
    public final TextView chTextSettingsVersion;

    private ChPluginActivitySettingsBinding(Context context) {
        rootView = new LoadingBox(context);
        chLoadWrapperSettings = rootView;
        ScrollView scroll = new ScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(content);
        rootView.addView(scroll);

        chOptionSettingsLanguage = new LinearLayout(context);
        chTextSettingsLanguage = new TextView(context);
        chOptionSettingsLanguage.addView(chTextSettingsLanguage);
        chSwitchSettingsTranslation = new SwitchCompat(context);
        chSwitchSettingsSoundVibrate = new SwitchCompat(context);
        chSwitchSettingsTextingSubscribe = new CHToggleView(context);
        chSwitchSettingsEmailSubscribe = new CHToggleView(context);
        chDividerSettingsFollowUpContact = new View(context);
        chLayoutSettingsFollowUpContactSettingsHeader = new TextView(context);
        chLayoutSettingsFollowUpContactSettingsDescription = new TextView(context);
        chContactEntrySettingsFollowUpName = new ChFollowUpContactItemView(context);
        chContactEntrySettingsFollowUpMobileNumber = new ChFollowUpContactItemView(context);
        chContactEntrySettingsFollowUpEmail = new ChFollowUpContactItemView(context);
        chButtonSettingsEditFollowUpContact = new TextView(context);
        chTextSettingsVersion = new TextView(context);
        View[] children = {
            chOptionSettingsLanguage, chSwitchSettingsTranslation, chSwitchSettingsSoundVibrate,
            chSwitchSettingsTextingSubscribe, chSwitchSettingsEmailSubscribe, chDividerSettingsFollowUpContact,
            chLayoutSettingsFollowUpContactSettingsHeader, chLayoutSettingsFollowUpContactSettingsDescription,
            chContactEntrySettingsFollowUpName, chContactEntrySettingsFollowUpMobileNumber,
            chContactEntrySettingsFollowUpEmail, chButtonSettingsEditFollowUpContact, chTextSettingsVersion
        };
        for (View child : children) content.addView(child);
    }

    @Override
    public LoadingBox getRoot() {
        return rootView;
    }

    public static ChPluginActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A generated binding inflates the layout XML, with parent giving layout params, and throws
     * when a required id is missing; this stub builds untyped default views in code with no ids,
     * text or styles, and touches parent only to attach.
     */
    public static ChPluginActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ChPluginActivitySettingsBinding binding = new ChPluginActivitySettingsBinding(inflater.getContext());
        if (attachToParent) parent.addView(binding.rootView);
        return binding;
    }
}
