/*
 * A RecyclerView whose focus-driven scrolling is disabled: an item gaining focus or asking to show
 * a rectangle moves nothing, and a focus request on the list claims success without focusing any
 * item, so callers must scroll to and focus items themselves.
 */
package com.example.budtvmega;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FocusableRecyclerView extends RecyclerView {
    public FocusableRecyclerView(Context context) {
        super(context);
    }

    public FocusableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // No hacer nada aquí
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        // No hacer nada aquí
        return false;
    }

    /**
     * Returning true reports the focus request as handled even though no descendant received
     * focus.
     */
    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // No hacer nada aquí
        return true;
    }
}
