/*
 * Each test logs in through LandActivityTest.logIn, finds the matching ApiServer user by the app's
 * token and opens the account screen; checks then compare the screen, the application's static
 * user and the server's record.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountManagementActivityTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    private AccountManagementActivity account;
    private ApiServer.User user;

    @Before
    public void setUp() {
        ApiServer.shared();
        LandActivityTest.logIn();
        // The token links the app's login to the server-side user, whose fields are then checked
        // directly.
        user = ApiServer.shared().userByToken(UUVideoApplication.userBean.data.token);
        account = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
    }

    private EditText openNameDialog() {
        account.findViewById(R.id.ll_name).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.et_popup_name);
    }

    @Test
    public void showsTheUserAndRenameReachesServerAndScreen() {
        TextView name = account.findViewById(R.id.tv_name);
        assertEquals(user.nickName, name.getText().toString());
        assertEquals(CommonUtil.showPhoneNumber(user.mobile),
                ((TextView) account.findViewById(R.id.tv_phone_number)).getText().toString());

        openNameDialog().setText("新名字");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_confirm).performClick();
        // Waits for the screen to show the new name, then checks the server record and the app's
        // bean both changed.
        Idle.until(() -> "新名字".equals(name.getText().toString()));
        assertEquals("新名字", user.nickName);
        assertEquals("新名字", UUVideoApplication.userBean.data.nick_name);
    }

    /** The delete re-enters the watcher, which re-reads the cursor: it stays where it was. */
    @Test
    public void typingPastTheNameLimitDropsTheCharacterAndKeepsTheCursor() {
        EditText edit = openNameDialog();
        // 14 characters with the cursor at the end; inserting a 15th at index 14 is undone,
        // leaving the text and cursor at 14.
        edit.setText("abcdefghijklmn");
        edit.setSelection(14);
        edit.getText().insert(14, "o");
        assertEquals("abcdefghijklmn", edit.getText().toString());
        assertEquals(14, edit.getSelectionStart());
    }

    @Test
    public void croppedAlbumPictureIsUploadedAndShown() throws Exception {
        // External storage is reported mounted before the album option is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        account.findViewById(R.id.ll_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowActivity shadow = shadowOf(account);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The album pick and the crop that follows are told apart by their request codes.
        assertEquals(9162, pick.requestCode);
        // The album result is a content URI for the activity to pass on to the crop step.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test itself writes a 600x400 JPEG at the output path the crop intent names, then
        // reports the crop as done with that path.
        ImageIO.write(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));

        // Exactly one upload must reach the server, and then the app's avatar url must match the
        // server's.
        Idle.until(() -> user.avatarUploads == 1);
        Idle.until(() -> user.avatarUrl.equals(UUVideoApplication.userBean.data.avatar_url));
    }

    @Test
    public void logoutClearsTheUser() {
        // Logout is checked right after the click with no idling, so its effects must happen at
        // once.
        account.findViewById(R.id.tv_out).performClick();
        assertNull(UUVideoApplication.userBean);
        assertFalse(UUVideoApplication.isLand);
        // The stored user is read back as an empty string after logout.
        assertEquals("", SharedPreferenceUtil.getString(CommonUtil.getString(R.string.userBean)));
        assertTrue(account.isFinishing());
    }
}
