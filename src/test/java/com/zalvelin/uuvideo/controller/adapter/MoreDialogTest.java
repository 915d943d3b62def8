/*
 * Each test builds the main screen logged out, waits for the feed and takes its first row and that
 * row's video from the adapter; tests then click the row's buttons and read Robolectric's latest
 * dialog or started intent. Effects on the shared ApiServer are checked by video id or user id,
 * and counts are read before acting rather than assumed.
 */
package com.zalvelin.uuvideo.controller.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.UserBean;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.ui.activity.LandActivity;
import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.ui.activity.VideoPlayActivityTest;
import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A feed row's "more" dialog (like, collect, report, LikeButton rules) and its share button. */
@RunWith(RobolectricTestRunner.class)
public class MoreDialogTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    private ApiServer server;
    private MainActivity main;
    private View row;
    private VideoListBean.Data video;

    @Before
    public void setUp() {
        server = ApiServer.shared();
        // Media sources report 10000 ms so the feed rows' players can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // The application's static login fields are cleared because an earlier test in the same
        // run may have left them set.
        UUVideoApplication.userBean = null;
        UUVideoApplication.isLand = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = Idle.feed(main);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        row = holder.itemView;
        // The video is taken from the adapter's data at position 0, not from the row's text.
        video = ((VideoRecyclerAdapter.VideoViewHolder) holder).adapter.videos.get(0);
    }

    private Dialog openMore() {
        row.findViewById(R.id.iv_video_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void likeCollectAndReportReachTheServer() {
        // Logs in by phone number through the helper in VideoPlayActivityTest.
        UserBean user = VideoPlayActivityTest.logIn(server, "13800000002");
        ApiServer.Video onServer = server.video(video.video_id);
        // The like count is read from the server before the dialog opens, so the expected label
        // follows whatever the data holds.
        int before = server.diggCount(onServer);
        Dialog more = openMore();
        LikeButton praise = more.findViewById(R.id.praise_button);
        TextView count = more.findViewById(R.id.tv_praise_number);
        // The label is the character 顶 followed by the count, e.g. 顶5 before and 顶6 after one
        // like.
        assertEquals("顶" + before, count.getText().toString());

        praise.performClick();
        // The button turning disabled is the test's sign that the like has been handled.
        Idle.until(() -> !praise.isEnabled());
        assertEquals("顶" + (before + 1), count.getText().toString());
        assertEquals(before + 1, server.diggCount(onServer));
        assertTrue(praise.getLiked());

        more.findViewById(R.id.collect_button).performClick();
        // Waits until the server has a collection list for this user, then checks its first entry
        // is this video.
        Idle.until(() -> server.collections.containsKey(user.data.uid));
        assertEquals(video.video_id, server.collections.get(user.data.uid).get(0).vid);

        LikeButton report = more.findViewById(R.id.report_button);
        report.performClick();
        // Waits for any report on this video; the report button is then expected to be disabled.
        Idle.until(() -> server.reports.stream().anyMatch(r -> r.vid.equals(video.video_id)));
        assertFalse(report.isEnabled());
    }

    @Test
    public void shareFromRowStartsShareSheet() {
        row.findViewById(R.id.iv_video_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq).performClick();
        // The share intent arrives wrapped in EXTRA_INTENT, as a chooser intent carries it.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(video.title));
        // The shared text must carry both the title and a detail link ending in the video's id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/video/detail/?id=" + video.video_id));
    }

    @Test
    public void likeOrCollectLoggedOutOpensLogin() {
        Dialog more = openMore();
        for (int id : new int[]{R.id.praise_button, R.id.collect_button}) {
            LikeButton button = more.findViewById(id);
            button.performClick();
            // getNextStartedActivity consumes the intent, so each pass checks that its own click
            // opened the login screen and left the button unliked.
            assertEquals(LandActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertFalse(button.getLiked());
        }
    }
}
