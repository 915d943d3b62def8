/*
 * Opens the detail screen and checks two things: its toolbar is installed as the action bar with
 * the collapsing title "我的课程", and the check-in button shows a snackbar with a fixed text.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.widget.TextView;

import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    @Test
    public void opensWithToolbarAndCheckinShowsSnackbar() {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertNotNull(detail.getSupportActionBar());
        assertEquals("我的课程", ((CollapsingToolbarLayout) detail.findViewById(R.id.collapsing_toolbar)).getTitle().toString());

        detail.findViewById(R.id.btn_checkin).performClick();
        // Moves the clock on so that the snackbar, shown after the click, is in the view tree when
        // its text view is looked up.
        Idle.forward(100);
        TextView text = detail.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("checkin success!", text.getText().toString());
    }
}
