// Stand-in for the Channel chat SDK's R_2: picker styles and popup backdrops, pointed at platform resources.
package com.dordavel.channel.plugin.android;

/**
 * Maps picker styles to platform Material dialog themes, light or dark, and both popup gradients
 * to one platform drawable.
 */
public final class R_2 {
    private R_2() {}

    public static final class drawable {
        public static final int ch_plugin_background_popup_gradient_black_bottom_top = android.R.drawable.screen_background_dark_transparent;
        public static final int ch_plugin_background_popup_gradient_black_top_bottom = android.R.drawable.screen_background_dark_transparent;
    }

    public static final class style {
        public static final int DatePickerStyle = android.R.style.Theme_Material_Light_Dialog;
        public static final int DatePickerStyleDark = android.R.style.Theme_Material_Dialog;
        public static final int TimePickerStyle = android.R.style.Theme_Material_Light_Dialog;
        public static final int TimePickerStyleDark = android.R.style.Theme_Material_Dialog;
    }
}
