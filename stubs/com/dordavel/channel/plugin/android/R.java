// Stand-in for the Channel chat SDK's R: the ids the SDK's views use, pointed at the served libraries' and the platform's resources.
package com.dordavel.channel.plugin.android;

public final class R {
    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor = androidx.cardview.R.attr.cardBackgroundColor;
        public static final int drawableTint = androidx.appcompat.R.attr.drawableTint;
        public static final int editTextStyle = androidx.appcompat.R.attr.editTextStyle;
        public static final int tabIndicatorColor = com.google.android.material.R.attr.tabIndicatorColor;
        public static final int tint = androidx.appcompat.R.attr.tint;
    }

    public static final class color {
        public static final int ch_bg_black_lighter = android.R.color.darker_gray;
        public static final int ch_bgtxt_absolute_white_normal = android.R.color.white;
        public static final int ch_bgtxt_navy_normal = android.R.color.holo_blue_dark;
        public static final int ch_txt_black_darkest = android.R.color.black;
    }

    public static final class dimen {
        public static final int ch_app_messenger_button_width_size = android.R.dimen.app_icon_size;
        public static final int ch_lounge_integration_button_horizontal_space = com.google.android.material.R.dimen.m3_btn_dialog_btn_spacing;
        public static final int ch_lounge_integration_button_vertical_space = com.google.android.material.R.dimen.m3_btn_dialog_btn_spacing;
    }

    public static final class styleable {
        /** hint key (a string), icon size (a dimension); sorted by id as aapt sorts styleables. */
        public static final int[] CHSearchView = {android.R.attr.hint, com.google.android.material.R.attr.iconSize};
        public static final int CHSearchView_ch_search_hintKey = 0;
        public static final int CHSearchView_ch_search_iconSize = 1;
    }
}
