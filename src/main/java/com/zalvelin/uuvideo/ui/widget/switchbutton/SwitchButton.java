/*
 * Adds no behaviour to ToggleButton: a tap flips the checked state, and textOn, textOff and the
 * background come from layout attributes.
 */
package com.zalvelin.uuvideo.ui.widget.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * On/off switch; the look (background per checked state, textOn/textOff) comes from the layout.
 */
public class SwitchButton extends ToggleButton {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
