/*
 * Checks two helpers: that turning screen-keep-on on twice still needs only one off call to
 * release the first wake lock, and that a malformed Base64 string decodes to null without
 * throwing.
 */
package com.zalvelin.uuvideo.util;

import android.os.PowerManager;

import com.zalvelin.uuvideo.Idle;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import apiserver.ApiServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    @Before
    public void setUp() {
        // the app binds its push channel at start-up
        ApiServer.shared();
    }

    @Test
    public void screenKeptOnTwiceIsReleasedByOneOff() {
        CommonUtil.keepScreenOn(true);
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        CommonUtil.keepScreenOn(true);
        CommonUtil.keepScreenOn(false);
        assertFalse(first.isHeld());
    }

    @Test
    public void malformedBase64DecodesToNull() {
        // One character cannot fill a Base64 group of four, so decoding fails.
        assertNull(Base64Utils.decryptBASE64("a"));
    }
}
