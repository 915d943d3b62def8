/*
 * Builds and controls one PopupWindow whose root is a FrameLayout mask that fills the window.
 * show() places the current content in the centre of that mask. Setters only store values or pass
 * them to the window, and show() applies the colours and the animation each time, so a setter
 * called between two shows takes effect at the next show. setContent must be called before show,
 * which dereferences content, and the anchor supplies the window the popup is shown over.
 */
package com.zalvelin.uuvideo.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Chainable full-screen PopupWindow: the content sits in the middle of a mask drawn in the dim
 * colour, and the window is shown over the anchor's window. One builder can show several content
 * views in turn (the last setContent wins).
 */
public class PopupBuilder {

    private final PopupWindow window;
    private final FrameLayout mask;
    private View anchor;
    private View content;
    /**
     * dimColor defaults to 0, which is fully transparent, so dimming shows nothing until
     * setDimColor is called.
     */
    private boolean dimEnabled = true;
    private int dimColor;
    private int backgroundColor;
    private boolean animationEnabled;
    /**
     * Defaults to false, so mask taps are ignored unless setCancelable(true) is called.
     */
    private boolean cancelable;

    private PopupBuilder(Context context) {
        mask = new FrameLayout(context);
        // 32 dp of side padding: at density 2.0 that is 64 px on each side, so the content is 128
        // px narrower than the screen.
        int margin = (int) (32 * context.getResources().getDisplayMetrics().density);
        mask.setPadding(margin, 0, margin, 0);
        // Only taps that land outside the content reach this listener, because show() makes the
        // content clickable so it consumes its own taps.
        mask.setOnClickListener(new MaskClickListener(this));
        window = new PopupWindow(mask, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static PopupBuilder create(Context context) {
        return new PopupBuilder(context);
    }

    public PopupBuilder setFocusable(boolean focusable) {
        window.setFocusable(focusable);
        return this;
    }

    public PopupBuilder setOutsideTouchable(boolean touchable) {
        window.setOutsideTouchable(touchable);
        return this;
    }

    public PopupBuilder setTouchable(boolean touchable) {
        window.setTouchable(touchable);
        return this;
    }

    public PopupBuilder setClippingEnabled(boolean enabled) {
        window.setClippingEnabled(enabled);
        return this;
    }

    /**
     * A cancelable popup closes on a tap on the mask around the content.
     */
    public PopupBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PopupBuilder setDimEnabled(boolean enabled) {
        dimEnabled = enabled;
        return this;
    }

    public PopupBuilder setDimColor(int color) {
        dimColor = color;
        return this;
    }

    public PopupBuilder setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public PopupBuilder setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
        return this;
    }

    public PopupBuilder setContent(View view) {
        content = view;
        return this;
    }

    public PopupBuilder setAnchor(View view) {
        anchor = view;
        return this;
    }

    public void show() {
        // The mask is cleared and the content is detached from any earlier parent because addView
        // throws if the view still has a parent. This lets the same view, or a new one, be shown
        // again.
        mask.removeAllViews();
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        content.setBackgroundColor(backgroundColor);
        content.setClickable(true);
        mask.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // 0 is transparent, so with dimming off the area around the content can be seen through.
        mask.setBackgroundColor(dimEnabled ? dimColor : 0);
        // Style 0 means no animation; Animation_Dialog is the platform dialog style.
        window.setAnimationStyle(animationEnabled ? android.R.style.Animation_Dialog : 0);
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Closes the popup; animate=false closes it without the exit animation.
     */
    public void dismiss(boolean animate) {
        if (!animate) {
            // The window is already showing, so the cleared style only applies after update().
            // Without it, dismiss would still play the exit animation.
            window.setAnimationStyle(0);
            window.update();
        }
        window.dismiss();
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /**
     * Toggles the popup: shows it when closed, closes it when open.
     */
    public void showPopup(boolean animate) {
        // The animate flag is used only when closing; opening always follows setAnimationEnabled.
        if (isShowing()) {
            dismiss(animate);
        } else {
            show();
        }
    }

    /**
     * Static and holding the builder explicitly, so it reads the current cancelable value on every
     * tap.
     */
    static class MaskClickListener implements View.OnClickListener {
        final PopupBuilder builder;

        MaskClickListener(PopupBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void onClick(View v) {
            // A popup that is not cancelable closes only through dismiss or showPopup.
            if (builder.cancelable) {
                builder.dismiss(true);
            }
        }
    }
}
