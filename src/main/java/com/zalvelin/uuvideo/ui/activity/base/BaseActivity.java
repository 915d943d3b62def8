package com.zalvelin.uuvideo.ui.activity.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen. It sets no content and no window feature, so a subclass may set its
 * content before or after super.onCreate.
 */
public class BaseActivity extends FragmentActivity {
}
