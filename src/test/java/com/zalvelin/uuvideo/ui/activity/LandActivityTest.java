/*
 * Exercises the login screen against the shared ApiServer. The cases are phone login with a code
 * the server issued, a wrong code, the resend countdown, binding a phone to a QQ user, a WeChat
 * login with no user, and the clear button of the code field. setUp clears the application's login
 * statics and tearDown clears Platform.testUser, so no test inherits a user. submitCode does the
 * shared steps and returns without waiting, and each caller waits for the outcome it expects, such
 * as the screen finishing.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.UserBean;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.JsonUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LandActivityTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    @Before
    public void setUp() {
        ApiServer.shared();
        UUVideoApplication.userBean = null;
        UUVideoApplication.isLand = false;
    }

    @After
    public void tearDown() {
        Platform.testUser = null;
    }

    /** A mobile number no other test has used. */
    static String newPhone() {
        // Eight digits from the nano clock, zero-padded: a clock reading of 1234567890123 gives
        // 13967890123.
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /** Opens LandActivity, asks for a code for phone and submits it (or a wrong one). */
    static LandActivity submitCode(Intent intent, String phone, boolean rightCode) {
        LandActivity land = Robolectric.buildActivity(LandActivity.class, intent).setup().get();
        land.etNumber.setText(phone);
        land.tvIdentifying.performClick();
        // The code exists only once the server has handled the request sent by the click.
        Idle.until(() -> ApiServer.shared().lastCheckCode(phone) != null);
        String code = ApiServer.shared().lastCheckCode(phone);
        // Appending a digit gives a code that cannot match the issued one.
        land.etIdentifying.setText(rightCode ? code : code + "9");
        land.tvLand.performClick();
        return land;
    }

    /** Logs a new phone user in through the login screen; returns the phone. */
    static String logIn() {
        String phone = newPhone();
        LandActivity land = submitCode(new Intent(), phone, true);
        // Waits for the screen to finish, which ends a successful login.
        Idle.until(land::isFinishing);
        return phone;
    }

    @Test
    public void phoneAndIssuedCodeLogInAndTheNextStartLogsInSilently() {
        String phone = logIn();
        assertTrue(UUVideoApplication.isLand);
        assertEquals(phone, UUVideoApplication.userBean.data.is_bind);
        String stored = SharedPreferenceUtil.getString(CommonUtil.getString(R.string.userBean));
        // The logged-in user is also written to shared preferences as JSON, and the second half of
        // this test relies on that stored copy.
        assertEquals(UUVideoApplication.userBean.data.uid, JsonUtil.parseJsonToBean(stored, UserBean.class).data.uid);

        UUVideoApplication.userBean = null;
        // With the in-memory user gone, the welcome screen must log in again from what was stored.
        // The wait ends on a reply with ret_code 1.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Idle.until(() -> UUVideoApplication.userBean != null && UUVideoApplication.userBean.ret_code == 1);
        assertEquals(phone, UUVideoApplication.userBean.data.is_bind);
    }

    @Test
    public void wrongCodeShowsTheServersRefusal() {
        LandActivity land = submitCode(new Intent(), newPhone(), false);
        // The toast carries the server's refusal text. The loading overlay must also be hidden
        // again.
        Idle.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, land.flLand.getVisibility());
        assertFalse(land.isFinishing());
        assertNull(UUVideoApplication.userBean);
    }

    @Test
    public void countdownRunsAndTheButtonComesBack() {
        LandActivity land = Robolectric.buildActivity(LandActivity.class).setup().get();
        land.etNumber.setText(newPhone());
        land.tvIdentifying.performClick();
        Idle.forward(0);
        // Right after the click, the countdown shows 59 seconds left.
        assertEquals("59秒后重发", land.tvIdentifying.getText().toString());
        land.tvIdentifying.performClick();
        Idle.forward(0);
        // A second click during the countdown only shows a toast instead of asking for a code
        // again.
        assertEquals(CommonUtil.getString(R.string.Verificationing), ShadowToast.getTextOfLatestToast());
        Idle.forward(60000);
        assertEquals(CommonUtil.getString(R.string.getsmscode), land.tvIdentifying.getText().toString());
        // After the full 60 seconds the label returns, and the activity is once more the button's
        // click listener.
        assertSame(land, shadowOf(land.tvIdentifying).getOnClickListener());
    }

    @Test
    public void bindModeBindsTheNumberToAThirdPartyUser() {
        // The QQ login below answers with Platform.testUser. Its id is made unique with a new
        // phone number.
        Platform.testUser = new PlatformDb("QQ", "qq-" + newPhone(), "QQ用户", "http://q.example/a.png", "m");
        LandActivity land = Robolectric.buildActivity(LandActivity.class).setup().get();
        land.findViewById(R.id.tv_land_qq).performClick();
        Idle.until(land::isFinishing);
        // A third-party user has no phone bound yet.
        assertEquals("", UUVideoApplication.userBean.data.is_bind);

        String phone = newPhone();
        String extra = CommonUtil.getString(R.string.PhoneNumber);
        // Passing the PhoneNumber string as both key and value opens the screen in bind mode. The
        // phone is then bound to the current user, and both the app's user and the server record
        // show it.
        LandActivity bind = submitCode(new Intent().putExtra(extra, extra), phone, true);
        Idle.until(bind::isFinishing);
        assertEquals(phone, UUVideoApplication.userBean.data.is_bind);
        assertEquals(phone, ApiServer.shared().userByToken(UUVideoApplication.userBean.data.token).mobile);
    }

    @Test
    public void thirdPartyLoginWithoutAUserEndsInErrorAndHidesTheOverlay() {
        LandActivity land = Robolectric.buildActivity(LandActivity.class).setup().get();
        // No Platform.testUser is set, so the WeChat login has no user to return.
        land.findViewById(R.id.tv_land_wechat).performClick();
        Idle.forward(0);
        assertEquals(View.GONE, land.flLand.getVisibility());
        assertFalse(land.isFinishing());
        assertNull(UUVideoApplication.userBean);
    }

    @Test
    public void clearCodeButtonFollowsTheCodeFieldNotThePhone() {
        LandActivity land = Robolectric.buildActivity(LandActivity.class).setup().get();
        land.etNumber.setText("138");
        land.etIdentifying.requestFocus();
        // The clear button stays hidden while the code field is empty, even with a phone number
        // typed.
        assertEquals(View.GONE, land.flDeleteCheckCode.getVisibility());
        land.etIdentifying.setText("12");
        land.etNumber.requestFocus();
        assertEquals(View.GONE, land.flDeleteCheckCode.getVisibility());
        land.etIdentifying.requestFocus();
        assertEquals(View.VISIBLE, land.flDeleteCheckCode.getVisibility());
    }
}
