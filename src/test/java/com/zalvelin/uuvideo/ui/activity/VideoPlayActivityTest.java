/*
 * Exercises the play screen, which borrows MainActivity's static videoItemView rather than owning
 * a player. setUp resets the app statics and feeds a main screen; each test then opens
 * VideoPlayActivity with a video's Gson JSON in the "json" extra and waits until its related list
 * has rows and the shared player plays. logIn is public and static so other tests can sign in
 * through the same check-code flow against ApiServer.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.UserBean;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.callback.BaseApi;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.JsonUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The play screen: opened from a collection row, its related list, mp4 fallback, sharing, leaving. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    private ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.shared();
        // App statics outlive a test: start logged out.
        UUVideoApplication.userBean = null;
        UUVideoApplication.isLand = false;
        // Every player Robolectric creates reports a 10000 ms clip with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // The main screen owns the shared player that the play screen borrows; its feed comes first.
        Idle.feed(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Logs a mobile in through the server, as the phone sign-in does, and returns the reply. */
    public static UserBean logIn(ApiServer server, String mobile) {
        // One-slot array so the anonymous BaseApi callbacks can hand back the reply: null means no
        // reply yet, and an empty string marks a failure.
        String[] reply = new String[1];
        BaseApi api = new BaseApi() {
            public void initData(String response) {
                reply[0] = response;
            }

            public void initFailure() {
                reply[0] = "";
            }
        };
        api.getCheckCode(mobile);
        Idle.until(() -> reply[0] != null);
        // Reset between the two calls so the second wait stands for the sign-in reply, not the
        // check-code one.
        reply[0] = null;
        // The check code is taken from the server, which recorded the one it issued for this
        // mobile.
        api.land(mobile, server.lastCheckCode(mobile), "", "", "", "", "1", "", "", "");
        Idle.until(() -> reply[0] != null);
        // Sets the app's static session as the sign-in screen would; setUp clears it again for the
        // next test.
        UUVideoApplication.userBean = JsonUtil.parseJsonToBean(reply[0], UserBean.class);
        UUVideoApplication.isLand = true;
        return UUVideoApplication.userBean;
    }

    private static ActivityController<VideoPlayActivity> open(Intent intent) {
        ActivityController<VideoPlayActivity> play = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        // Opening counts as done only when the related list has rows and the shared player is
        // playing; every test relies on both.
        Idle.until(() -> play.get().adapter.getCount() > 0 && MainActivity.videoItemView.isPlaying());
        return play;
    }

    private ActivityController<VideoPlayActivity> open(ApiServer.Video v) {
        return open(new Intent().putExtra("json", new Gson().toJson(v)));
    }

    @Test
    public void collectionRowPlaysWithDetailAndRelatedRowPlaysThatOne() {
        logIn(server, "13800000001");
        ApiServer.Video video = server.videos.get(1);
        // Operation "2" on this video, made as the signed-in user, puts it into the collection, so
        // the collection screen shows it as row 0.
        new BaseApi() {
            public void initData(String response) {
            }

            public void initFailure() {
            }
        }.clickOperate(video.video_id, "2");
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        Idle.until(() -> collection.ollecctionAdapter != null);
        // The row is built through the adapter and its ll_item clicked; the intent it starts is
        // then replayed into the play screen.
        collection.ollecctionAdapter.getView(0, null, collection.lvCollection).findViewById(R.id.ll_item).performClick();

        VideoPlayActivity play = open(shadowOf(collection).getNextStartedActivity()).get();
        TextView title = play.findViewById(R.id.tv_title);
        assertEquals(video.title, title.getText().toString());
        // The shared player must now sit in the play screen's own videoLayout.
        assertSame(play.videoLayout, MainActivity.videoItemView.getParent());
        // Every related row must share the opened video's category and must not be that video
        // itself.
        for (VideoListBean.Data related : play.dataList) {
            assertEquals(video.category, server.video(related.video_id).category);
            assertNotEquals(video.video_id, related.video_id);
        }

        // Taken before the click so the checks below compare against the row that was tapped.
        VideoListBean.Data next = play.dataList.get(1);
        play.adapter.getView(1, null, null).findViewById(R.id.ll_item).performClick();
        Idle.until(() -> MainActivity.videoItemView.isPlaying());
        // The tapped related row becomes the screen's current video, with the title updated to
        // match.
        assertEquals(next.video_id, play.jsonData.video_id);
        assertEquals(next.title, title.getText().toString());
    }

    @Test
    public void playerErrorReplaysFromMp4Url() {
        // Counts data sources handed to Robolectric's players; only the first is scheduled to fail
        // with error 1 at 100 ms.
        AtomicInteger sources = new AtomicInteger();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(10000, 0);
            if (sources.getAndIncrement() == 0) {
                info.scheduleErrorAtOffset(100, 1, 0);
            }
            return info;
        });
        open(server.videos.get(0));
        // Moving 200 ms passes the 100 ms error point of the first source.
        Idle.forward(200);
        // The second source is the mp4 URL the server gave after the error.
        Idle.until(() -> sources.get() == 2 && MainActivity.videoItemView.isPlaying());
    }

    @Test
    public void shareFromPlayScreenStartsShareSheetAndLeavingClearsIsVideoPlay() {
        ApiServer.Video video = server.videos.get(2);
        ActivityController<VideoPlayActivity> controller = open(video);
        VideoPlayActivity play = controller.get();
        play.findViewById(R.id.rl_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();

        Intent chooser = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(video.title, send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must contain the detail path with this video's id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/video/detail/?id=" + video.video_id));

        // isVideoPlay is true while the play screen is open.
        assertTrue(UUVideoApplication.isVideoPlay);
        play.findViewById(R.id.rl_back).performClick();
        assertTrue(play.isFinishing());
        // The back click only finishes the activity, so the lifecycle is driven by hand; after
        // onDestroy the flag must be false and the shared player must have no parent.
        controller.pause().stop().destroy();
        assertFalse(UUVideoApplication.isVideoPlay);
        assertNull(MainActivity.videoItemView.getParent());
    }
}
