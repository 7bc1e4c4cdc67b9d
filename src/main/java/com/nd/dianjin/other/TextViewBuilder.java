/*
 * Configures one TextView, created in the constructor, through chained setters that apply each
 * change at once and return the builder. getTextView hands back that same instance, so later
 * builder calls still change a view already returned.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextViewBuilder {

    private TextView textView;

    public TextViewBuilder(Context context) {
        this.textView = new TextView(context);
    }

    public TextViewBuilder singleLine() {
        // Keeps the text on one horizontal line, so a set ellipsize truncates instead of wrapping.
        textView.setSingleLine();
        return this;
    }

    public TextViewBuilder textSize(float textSize) {
        // setTextSize(float) reads the value as scaled sp.
        textView.setTextSize(textSize);
        return this;
    }

    public TextViewBuilder textColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    public TextViewBuilder compoundDrawable(Drawable drawable) {
        // Places the drawable on the left only, sized to its intrinsic bounds; passing null
        // removes it.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TextViewBuilder ellipsize(TextUtils.TruncateAt at) {
        textView.setEllipsize(at);
        return this;
    }

    public TextViewBuilder layoutParams(ViewGroup.LayoutParams lp) {
        textView.setLayoutParams(lp);
        return this;
    }

    public TextViewBuilder text(String text) {
        textView.setText(text);
        return this;
    }

    public TextView getTextView() {
        return textView;
    }

    public TextViewBuilder gravity(int gravity) {
        textView.setGravity(gravity);
        return this;
    }
}
