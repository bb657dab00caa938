/*
 * Stand-in for Material Components' Snackbar, which no registry reached here serves.
 * Written from the calls that Links makes: the text shows at the bottom of the layout
 * it is given and is taken away again after the short duration.
 */
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_SHORT = -1;
    private static final long SHORT_DURATION_MS = 1500;

    private final ViewGroup parent;
    private final TextView message;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setBackgroundColor(Color.DKGRAY);
    }

    /**
     * Ignores duration and uses the view itself as parent, unlike Material's make, which searches
     * up the tree for one.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar((ViewGroup) view, text);
    }

    public void show() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parent.addView(message, params);
        parent.postDelayed(() -> parent.removeView(message), SHORT_DURATION_MS);
    }
}
