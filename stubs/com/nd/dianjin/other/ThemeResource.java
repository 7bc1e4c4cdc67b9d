/*
 * Stand-in for the offer-wall SDK's theming helper (missing from the first commit): drawables
 * read by name from the app's assets, and the images and colours of each wall style.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;

import com.nd.dianjin.DianJinPlatform.OfferWallStyle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class ThemeResource {
    private static final int[] COLORS = {
            Color.rgb(0x74, 0xaf, 0x25), Color.rgb(0x86, 0x48, 0x28),
            Color.rgb(0xce, 0x49, 0x77), Color.rgb(0x00, 0x76, 0xd6) };

    public static StyleInfo getStyleInfo(OfferWallStyle style) {
        String name = style.name().toLowerCase(Locale.US);
        return new StyleInfo("dianjin_navbar_" + name + ".png",
                "dianjin_tab_indicator_" + name + ".png", COLORS[style.ordinal()]);
    }

    /** The asset image of that name, or null if there is none. */
    public static Drawable getDrawable(Context context, String name) {
        try {
            InputStream in = context.getAssets().open(name);
            try {
                return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            DebugLog.e("ThemeResource", "no asset " + name);
            return null;
        }
    }

    /** Gives the view the normal image, and the pressed one while pressed. */
    public static void setPressedBackground(Context context, View view, String pressed, String normal) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] { android.R.attr.state_pressed }, getDrawable(context, pressed));
        states.addState(new int[0], getDrawable(context, normal));
        view.setBackgroundDrawable(states);
    }

    /** Enables the button in the style's colours, or disables it in grey. */
    public static void applyButtonBackground(Context context, Button button, OfferWallStyle style,
            boolean enabled) {
        button.setEnabled(enabled);
        if (enabled) {
            String name = "dianjin_bt_" + style.name().toLowerCase(Locale.US);
            setPressedBackground(context, button, name + "_click.png", name + ".png");
        } else {
            button.setBackgroundDrawable(getDrawable(context, "dianjin_bt_disable.png"));
        }
    }
}
