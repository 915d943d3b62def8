/*
 * Drives the collection screen under Robolectric against the shared ApiServer. Each test starts
 * with a fresh phone user logged in through the API, collects videos through the same API, then
 * opens the screen and checks its rows, paging, edit-mode deletion and empty page. Every request
 * goes through send, which hands a callback object to an API call and waits until that object has
 * recorded a reply, so each server step finishes before the next one starts. The row helpers skip
 * child 0 of the list, which is the pull-down header.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.UserBean;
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
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The collection screen against the server replacement: a user logs in and collects there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CollectionActivityTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    /**
     * Static, so every setUp in the run builds a new number: the first gives 13800134000 and the
     * next 13800134001.
     */
    static int users;
    ApiServer server;
    ApiServer.User user;

    /**
     * Collects one reply. initData keeps the raw response and initFailure stores "failure", so a
     * waiting send also ends when a request fails.
     */
    static class Reply extends BaseApi {
        String json;

        @Override
        public void initData(String response) {
            json = response;
        }

        @Override
        public void initFailure() {
            json = "failure";
        }
    }

    /**
     * The consumer starts a request on the given callback. json stays null until that reply or a
     * failure arrives, and that null is what the wait checks.
     */
    static String send(Consumer<BaseApi> request) {
        Reply reply = new Reply();
        request.accept(reply);
        Idle.until(() -> reply.json != null);
        return reply.json;
    }

    /** Logs a new user in by mobile and check code, and collects the first n videos, in order. */
    @Before
    public void setUp() {
        server = ApiServer.shared();
        String mobile = "1380013" + (4000 + users++);
        // The code must be issued before login, because the next request reads the last code the
        // server kept for this number.
        send(api -> api.getCheckCode(mobile));
        String login = send(api -> api.land(mobile, server.lastCheckCode(mobile), null, null, null, null, null, null, null, null));
        // Stored in the application static so that the screen opened later acts for this user.
        UUVideoApplication.userBean = JsonUtil.parseJsonToBean(login, UserBean.class);
        // The server's own record of the user, used at the end of a test to read its collections
        // back.
        user = server.userByToken(UUVideoApplication.userBean.data.token);
    }

    void collect(int n) {
        for (int i = 0; i < n; i++) {
            String vid = server.videos.get(i).video_id;
            // Each collect is waited for before the next one, so the server receives them in list
            // order.
            send(api -> api.clickOperate(vid, "2"));
        }
    }

    CollectionActivity open() {
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // The screen is ready once the list data arrives, or once the third child of the content
        // page, the empty page, is visible.
        Idle.until(() -> a.dataList != null || a.contentPage.getChildAt(2).getVisibility() == View.VISIBLE);
        return a;
    }

    List<String> titles(CollectionActivity a) {
        List<String> titles = new ArrayList<>();
        // Starts at 1 to skip the header. It needs every row to be a laid-out child, which the
        // tall screen from @Config allows for the row counts used here.
        for (int i = 1; i <= a.ollecctionAdapter.getCount(); i++) {
            titles.add(((TextView) a.lvCollection.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    View row(CollectionActivity a, int position) {
        // child 0 is the pull-down header
        return a.lvCollection.getChildAt(position + 1).findViewById(R.id.ll_item);
    }

    @Test
    public void listsLoadsMoreAndDeletesPickedRowsInAnyOrder() {
        collect(7);
        CollectionActivity a = open();
        // newest first, one server page
        List<String> expected = new ArrayList<>();
        // The videos were collected in order 0 to 6, so newest first runs from video 6 down to
        // video 0.
        for (int i = 6; i >= 0; i--) {
            expected.add(server.videos.get(i).title);
        }
        assertEquals(expected.subList(0, ApiServer.COLLECTION_PAGE), titles(a));

        // the list is scrolled to its end: its own scroll listener asks for the next page
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(a.lvCollection, "mOnScrollListener");
        // Reading the private listener from AbsListView lets the test fire an idle state without a
        // real fling.
        scroll.onScrollStateChanged(a.lvCollection, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Idle.until(() -> a.dataList.size() == 7);
        // Gives the list time to lay out the new rows before they are read.
        Idle.forward(100);
        assertEquals(expected, titles(a));

        // edit mode, pick row 3 and then row 1, delete
        a.findViewById(R.id.fl_home_rihtview).performClick();
        Idle.forward(100);
        row(a, 3).performClick();
        row(a, 1).performClick();
        // The delete button counts the picked rows: two after rows 3 and 1.
        assertEquals("删除（2）", a.tvDelete.getText().toString());
        a.tvDelete.performClick();
        Idle.until(() -> a.dataList.size() == 5);
        Idle.forward(100);

        // Removing index 3 before index 1 keeps index 1 pointing at the same row. With expected
        // holding videos 6 to 0, this drops video 3 and then video 5.
        expected.remove(3);
        expected.remove(1);
        assertEquals(expected, titles(a));
        List<String> left = new ArrayList<>();
        for (ApiServer.Collected c : server.collections.get(user.uid)) {
            // Inserting at the front reverses the server's stored order so it can be compared with
            // the newest-first list.
            left.add(0, server.video(c.vid).title);
        }
        assertEquals(expected, left);
    }

    @Test
    public void backLeavesEditModeFirst() {
        collect(2);
        CollectionActivity a = open();
        a.findViewById(R.id.fl_home_rihtview).performClick();
        assertEquals(View.VISIBLE, a.llBottom.getVisibility());

        // Both halves of the key press are sent. The activity must stay open and only leave edit
        // mode.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertFalse(a.isFinishing());
        assertFalse(a.ollecctionAdapter.isEditMode());
        assertEquals(View.GONE, a.llBottom.getVisibility());
        assertEquals("编辑", a.tvHomeRight.getText().toString());
    }

    @Test
    public void noCollectionsShowsTheEmptyPage() {
        CollectionActivity a = open();
        // With nothing collected, the adapter is never created.
        assertNull(a.ollecctionAdapter);
        assertEquals(View.VISIBLE, a.contentPage.getChildAt(2).getVisibility());
    }
}
