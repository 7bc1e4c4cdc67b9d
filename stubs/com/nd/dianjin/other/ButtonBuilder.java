/*
 * Stand-in for the offer-wall SDK's button builder (missing from the first commit), the twin of
 * TextViewBuilder.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.IOException;

public class ButtonBuilder {
    private final Context context;
    private final Button button;

    public ButtonBuilder(Context context) {
        this.context = context;
        this.button = new Button(context);
    }

    public ButtonBuilder layoutParams(ViewGroup.LayoutParams lp) {
        button.setLayoutParams(lp);
        return this;
    }

    public ButtonBuilder textSize(float size) {
        button.setTextSize(size);
        return this;
    }

    public ButtonBuilder enabled(boolean enabled) {
        button.setEnabled(enabled);
        return this;
    }

    public ButtonBuilder gravity(int gravity) {
        button.setGravity(gravity);
        return this;
    }

    public ButtonBuilder textColor(int color) {
        button.setTextColor(color);
        return this;
    }

    public ButtonBuilder backgrounds(String normal, String pressed) {
        ThemeResource.setPressedBackground(context, button, pressed, normal);
        return this;
    }

    /** Asset nine-patch images, through NinePatchLoader; a missing one leaves no background. */
    public ButtonBuilder ninePatchBackgrounds(String pressed, String normal) {
        try {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[] { android.R.attr.state_pressed },
                    NinePatchLoader.load(context, pressed));
            states.addState(new int[0], NinePatchLoader.load(context, normal));
            button.setBackgroundDrawable(states);
        } catch (IOException e) {
            DebugLog.e("ButtonBuilder", "no nine-patch " + normal + ": " + e);
        }
        return this;
    }

    public Button build() {
        return button;
    }
}
