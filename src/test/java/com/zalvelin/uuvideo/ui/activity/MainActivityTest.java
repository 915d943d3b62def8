/*
 * Runs the start flow and the main screen under Robolectric against the shared ApiServer. It
 * covers welcome and guide routing, category tabs and a feed that refreshes on pull and pages on
 * scroll, and failure handling through a local HTTP gateway or an unreachable proxy. It also
 * covers recreation, the drawer entries, the network gate in front of inline play, and the double
 * back press to exit. setUp resets the application statics and makes every media source report a
 * 10 s duration with no preparation delay. Helpers find rows by adapter position, read
 * SwipeRefreshLayout's private listener, and follow the next started activity.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.UserBean;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.ui.fragment.VideoContentFrament;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.SharedPreferenceUtil;

import org.apache.http.conn.params.ConnRoutePNames;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start flow, main screen, category feeds and the inline play gate, against the API server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    @Before
    public void setUp() {
        ApiServer.shared();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // app statics outlive the Application between tests
        UUVideoApplication.userBean = null;
        UUVideoApplication.isLand = false;
        UUVideoApplication.isChangeLand = false;
        UUVideoApplication.isMobNetInfoPlay = false;
    }

    @Test
    public void welcomeLeadsThroughGuideOnFirstRunThenStraightToMain() {
        // next runs the welcome timer; on a first run it leads to the guide.
        Activity guide = next(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        assertTrue(guide instanceof GuideActivity);
        View start = guide.findViewById(R.id.bt_guide_start);
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) guide.findViewById(R.id.vp_guide_bg)).setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Once the guide has been passed, a second start goes straight to the main screen.
        assertTrue(next(Robolectric.buildActivity(WelcomeActivity.class).setup().get()) instanceof MainActivity);
    }

    @Test
    public void mainShowsCategoriesAsTabsAndAFeedThatRefreshesAndLoadsMore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = Idle.feed(main);
        ApiServer server = ApiServer.shared();
        TabLayout tabs = main.findViewById(R.id.tl_main);
        assertEquals(server.categories.size(), tabs.getTabCount());
        assertEquals(server.categories.get(1).name, tabs.getTabAt(1).getText().toString());
        // The first load fills one page plus one more row.
        assertEquals(ApiServer.DOWN_PAGE + 1, feed.getAdapter().getItemCount());
        assertEquals(server.video("101").title, title(feed, 0));

        // pull down: the newer items on top, then the "click to refresh" row, then the old ones
        SwipeRefreshLayout pull = (SwipeRefreshLayout) feed.getParent();
        TextView tip = ((View) pull.getParent()).findViewById(R.id.tv_pull_refresh);
        long t = SystemClock.uptimeMillis();
        // The touch goes down at y 50, moves to 900 in steps of 100 and lifts there. That is an
        // 850 px drag, which is enough to start refreshing.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 900; y += 100) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(pull.isRefreshing());
        // the spinner's animation, which calls the listener at its end, is not drawn here
        refreshListener(pull).onRefresh();
        Idle.until(() -> tip.getVisibility() == View.VISIBLE);
        // The tip reports the two newer items, 108 and 107, that now head the feed.
        assertEquals("成功为你加载2条最新视频", tip.getText().toString());
        assertEquals(server.video("108").title, title(feed, 0));
        assertEquals(server.video("107").title, title(feed, 1));
        assertFalse(pull.isRefreshing());
        // Row 2 is the click-to-refresh row, so the old first item 101 follows at position 3. The
        // row must be scrolled into view before it has a view holder.
        feed.scrollToPosition(3);
        Idle.forward(50);
        assertEquals(server.video("101").title, title(feed, 3));
        // Within two more seconds the tip is gone again.
        Idle.forward(2000);
        assertEquals(View.GONE, tip.getVisibility());

        // the click row refreshes again: nothing newer has come, so no row is added twice
        int refreshed = feed.getAdapter().getItemCount();
        // Row 2 holds the refresh row's click target.
        row(feed, 2).findViewById(R.id.tv_click).performClick();
        assertTrue(pull.isRefreshing());
        Idle.until(() -> !pull.isRefreshing());
        assertEquals(refreshed, feed.getAdapter().getItemCount());

        // scrolling to the end appends the next page
        int count = feed.getAdapter().getItemCount();
        feed.scrollToPosition(count - 1);
        Idle.forward(100);
        // Reaching the last row starts the load, and the wait ends when rows are appended.
        Idle.until(() -> feed.getAdapter().getItemCount() > count);
        feed.scrollToPosition(count - 1);
        Idle.forward(100);
        // The next page begins at count - 1, where video 105 now stands.
        assertEquals(server.video("105").title, title(feed, count - 1));
    }

    @Test
    public void refreshOrLoadMoreWithNoUsableReplyStopsWithoutRetrying() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = Idle.feed(main);
        SwipeRefreshLayout pull = (SwipeRefreshLayout) feed.getParent();
        int count = feed.getAdapter().getItemCount();
        // a gateway on the way answers each request with reply[0], or 502 when it is null
        String[] reply = new String[1];
        AtomicInteger asked = new AtomicInteger();
        // Port 0 takes any free port, and the real port is read back for the proxy setting.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            asked.incrementAndGet();
            byte[] body = reply[0] == null ? new byte[0] : reply[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(reply[0] == null ? 502 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gateway.start();
        // Routes the app's HTTP client through the gateway for this test.
        UUVideoApplication.asyncHttpClient.setProxy("127.0.0.1", gateway.getAddress().getPort());
        try {
            // nothing newer, then a login page instead of the list: the spinner stops, the rows stay
            for (String page : new String[] {"{\"ret_code\":1,\"data\":[]}", "<html>登录</html>"}) {
                reply[0] = page;
                pull.setRefreshing(true);
                refreshListener(pull).onRefresh();
                // Each reply must end the refresh and leave the row count unchanged.
                Idle.until(() -> !pull.isRefreshing());
                assertEquals(count, feed.getAdapter().getItemCount());
            }
            // a failed load-more is sent again only when the user scrolls to the end again
            reply[0] = null;
            // Scrolling to the top and back to the end repeats until four requests have arrived.
            // That means the two refreshes plus at least two load-mores, each sent only after a
            // fresh scroll to the end.
            Idle.until(() -> {
                feed.scrollToPosition(0);
                Idle.forward(50);
                feed.scrollToPosition(count - 1);
                Idle.forward(50);
                return asked.get() >= 4;
            });
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            gateway.stop(0);
        }
    }

    @Test
    public void mainRecreatedFromSavedStateShowsTheFeedAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Idle.feed(controller.get());
        // Recreation rebuilds the activity from saved state, and the feed must load again in the
        // new instance.
        controller.recreate();
        Idle.feed(controller.get());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_main_menu).performClick();
        View screen = main.getWindow().getDecorView();
        // Drawing into an offscreen bitmap lets the drawer advance its slide.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 5; i++) {
            // the drawer slides as it is drawn
            Idle.forward(200);
            screen.draw(canvas);
        }
        assertTrue(((DrawerLayout) main.findViewById(R.id.dl_main)).isDrawerOpen(GravityCompat.START));

        // logged out: the header, upload and collection ask for login
        assertOpens(main, R.id.iv_menu_head, LandActivity.class);
        assertOpens(main, R.id.tv_menu_name, LandActivity.class);
        assertOpens(main, R.id.tv_menu_upload, LandActivity.class);
        assertOpens(main, R.id.tv_menu_collection, LandActivity.class);
        assertOpens(main, R.id.tv_menu_feedback, FeedbackActivity.class);
        assertOpens(main, R.id.tv_menu_setting, SettingActivity.class);

        main.findViewById(R.id.tv_menu_share).performClick();
        // Share opens a dialog rather than a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        main.mViewPager.setCurrentItem(1);
        // Home returns the pager to the first category.
        main.findViewById(R.id.tv_menu_home).performClick();
        assertEquals(0, main.mViewPager.getCurrentItem());

        // a login elsewhere shows the user in the header on return, which then opens the account
        UserBean user = new UserBean();
        // Data is an inner class, so it is created through the UserBean instance.
        user.data = user.new Data();
        user.data.nick_name = "小明";
        UUVideoApplication.userBean = user;
        UUVideoApplication.isLand = true;
        UUVideoApplication.isChangeLand = true;
        // Pausing and resuming lets the screen pick up the changed login flags.
        main.onPause();
        main.onResume();
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_menu_name)).getText().toString());
        assertOpens(main, R.id.iv_menu_head, AccountManagementActivity.class);
        assertOpens(main, R.id.tv_menu_upload, UploadVideoActivity.class);
        assertOpens(main, R.id.tv_menu_collection, CollectionActivity.class);
    }

    @Test
    public void serverFailureShowsTheErrorPageWhoseReloadWorks() {
        // A .invalid host never resolves, so every request fails.
        UUVideoApplication.asyncHttpClient.setProxy("no-such-host.invalid", 80);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = contentPage(main);
        View reload = page.findViewById(R.id.btn_reload);
        Idle.until(() -> reload.isShown());
        TabLayout tabs = main.findViewById(R.id.tl_main);
        // No categories arrived, so no tabs were made.
        assertEquals(0, tabs.getTabCount());

        // Removing the proxy parameter lets the client connect directly again.
        UUVideoApplication.asyncHttpClient.getHttpClient().getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
        reload.performClick();
        Idle.feed(main);
        assertEquals(ApiServer.shared().categories.size(), tabs.getTabCount());
        // The error page is hidden once the feed loads.
        assertFalse(reload.isShown());
    }

    @Test
    public void rowTapPlaysOnWifiAsksOnMobileAndToastsWithoutNetwork() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = Idle.feed(main);

        // networkInfo is stepped through 2, 1 and 0 for the three cases the test name lists.
        UUVideoApplication.networkInfo = 2;
        tapRow(feed, 0);
        // When play starts, the shared video view is moved into the tapped row's layout_video.
        assertSame(row(feed, 0).findViewById(R.id.layout_video), MainActivity.videoItemView.getParent());

        // mobile, not allowed: the popup asks; cancel shows the cover again and stores the refusal
        UUVideoApplication.networkInfo = 1;
        tapRow(feed, 1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_popup_cancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, row(feed, 1).findViewById(R.id.showview).getVisibility());
        assertSame(row(feed, 0).findViewById(R.id.layout_video), MainActivity.videoItemView.getParent());

        // confirm plays the row and allows mobile play from then on
        tapRow(feed, 1);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_popup_confirm).performClick();
        assertSame(row(feed, 1).findViewById(R.id.layout_video), MainActivity.videoItemView.getParent());
        assertTrue(UUVideoApplication.isMobNetInfoPlay);
        // The acceptance is also stored in shared preferences.
        assertTrue(SharedPreferenceUtil.getBoolean(CommonUtil.getString(R.string.isCheckedWifi)));

        UUVideoApplication.networkInfo = 0;
        tapRow(feed, 0);
        Idle.forward(10);
        // With no network the row does not play, and a toast with the lookWifi text is shown.
        assertEquals(CommonUtil.getString(R.string.lookWifi), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceLeavesOnceOnlyWithinTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // 2.1 s passes the two-second window, so the next press counts as a first press again.
        Idle.forward(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // A press within the window finishes the activity.
        assertTrue(main.isFinishing());
    }

    /** Runs the welcome timer and opens the screen it asks for. */
    private static Activity next(Activity from) {
        // Moves the clock 1500 ms, past the welcome timer.
        Idle.forward(1500);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Builds the started screen from its class name with the same intent, so its extras
            // carry over.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test.
            throw new AssertionError(e);
        }
    }

    private static void assertOpens(Activity main, int id, Class<?> screen) {
        main.findViewById(id).performClick();
        // Each call takes the next started intent off the queue, so every check sees only what its
        // own click started.
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static View contentPage(MainActivity main) {
        // Returns the content page of the first category fragment, which holds the error and
        // reload views.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoContentFrament) {
                return ((VideoContentFrament) f).contentPage;
            }
        }
        throw new AssertionError("no category page");
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout pull) {
        try {
            // SwipeRefreshLayout keeps the listener in a private field with no getter.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) listener.get(pull);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View row(RecyclerView feed, int position) {
        // Only laid-out positions have a holder and others give null, so callers scroll the row
        // into view first.
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView feed, int position) {
        return ((TextView) row(feed, position).findViewById(R.id.title)).getText().toString();
    }

    private static void tapRow(RecyclerView feed, int position) {
        row(feed, position).findViewById(R.id.showview).performClick();
        // Lets the work posted by the click run before the caller checks its result.
        Idle.forward(10);
    }
}
