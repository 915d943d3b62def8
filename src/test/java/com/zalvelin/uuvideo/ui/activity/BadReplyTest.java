package com.zalvelin.uuvideo.ui.activity;

import com.zalvelin.uuvideo.beans.VersionBean;
import com.zalvelin.uuvideo.global.UUVideoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;

/** A reply that is not JSON (a proxy's HTML page) is dropped, not thrown. */
@RunWith(RobolectricTestRunner.class)
public class BadReplyTest {

    @Test
    public void versionCheckIgnoresUnparsableReply() {
        VersionBean kept = new VersionBean();
        UUVideoApplication.versionBean = kept;
        new WelcomeVersionCallback(null).initData("<html><body>login</body></html>");
        assertSame(kept, UUVideoApplication.versionBean);
    }
}
