/*
 * Drives WaterDropListView with synthetic touch events inside a bare activity. At rest the header
 * must take no height; a short pull must only stretch it and fold back without refreshing. A pull
 * past readyHeight must call onRefresh once and hold the header at contentHeight until
 * stopRefresh. A footer click must call onLoadMore once and leave the footer disabled until
 * stopLoadMore.
 */
package com.zalvelin.uuvideo.ui.widget.water;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import com.zalvelin.uuvideo.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pulling the list far enough refreshes it; the footer loads more. */
@RunWith(RobolectricTestRunner.class)
public class WaterDropListViewTest {
    /**
     * Bumped by the listener; JUnit makes a fresh instance per test, so both start at 0.
     */
    int refreshes;
    int loads;

    /**
     * All events share one timestamp and x = 100; only the action and y vary, and each event is
     * recycled after dispatch.
     */
    private static void touch(WaterDropListView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullRefreshesAndFooterLoadsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaterDropListView list = new WaterDropListView(activity, null);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        list.setWaterDropListViewListener(new WaterDropListView.IWaterDropListViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        activity.setContentView(list);
        // Lets layout run so the header has measured its content.
        Idle.forward(10);
        WaterDropListViewHeader header = (WaterDropListViewHeader) list.getChildAt(0);
        assertTrue(header.contentHeight > 0);
        // A release beyond readyHeight, contentHeight + 250, is what triggers a refresh.
        assertEquals(header.contentHeight + 250, header.readyHeight);
        // at rest the header takes no room
        assertEquals(0, header.getHeight());

        // a short pull (from the first row: the footer takes its own taps) only stretches the drop
        // and closes on release
        touch(list, MotionEvent.ACTION_DOWN, 10);
        // The finger moves twice contentHeight down; the header must be in stretch, not a
        // refreshing state.
        touch(list, MotionEvent.ACTION_MOVE, 10 + header.contentHeight * 2);
        assertEquals(WaterDropListViewHeader.STATE.stretch, header.state);
        Idle.forward(10);
        assertEquals(header.getVisibleHeight(), header.getHeight());
        touch(list, MotionEvent.ACTION_UP, 10 + header.contentHeight * 2);
        assertEquals(0, header.getVisibleHeight());
        Idle.forward(500);
        assertEquals(0, refreshes);

        // a long pull makes the drop spring back, then refreshes
        touch(list, MotionEvent.ACTION_DOWN, 10);
        // A move of twice readyHeight, far enough that release must refresh.
        touch(list, MotionEvent.ACTION_MOVE, 10 + header.readyHeight * 2);
        touch(list, MotionEvent.ACTION_UP, 10 + header.readyHeight * 2);
        Idle.forward(500);
        assertEquals(1, refreshes);
        // While refreshing, the header holds at contentHeight and drops to 0 only after
        // stopRefresh.
        assertEquals(header.contentHeight, header.getVisibleHeight());
        list.stopRefresh();
        Idle.forward(10);
        assertEquals(0, header.getHeight());

        // The footer is clicked directly: onLoadMore must run once and the footer must stay
        // disabled until stopLoadMore re-enables it.
        list.footerView.performClick();
        assertEquals(1, loads);
        assertFalse(list.footerView.isEnabled());
        list.stopLoadMore();
        assertTrue(list.footerView.isEnabled());
    }
}
