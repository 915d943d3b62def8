package com.zalvelin.uuvideo.ui.pager;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.ui.activity.base.HttpActivity;
import com.zalvelin.uuvideo.ui.fragment.base.HttpFragment;
import com.zalvelin.uuvideo.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The loading/error/empty/success page as HttpFragment and HttpActivity build it. */
@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {

    public static class PageFragment extends HttpFragment {
        int requests;

        @Override
        public void requestData() {
            requests++;
        }

        @Override
        public View getSuccessView() {
            return new TextView(getActivity());
        }
    }

    public static class PageActivity extends HttpActivity {
        int requests;

        @Override
        public void requestData() {
            requests++;
        }

        @Override
        public View getSuccessView() {
            return new TextView(this);
        }
    }

    /** loading, error, empty, success: the page's children in that order. */
    private static void assertShown(ContentPage page, int child) {
        for (int i = 0; i < 4; i++) {
            assertEquals("child " + i, i == child ? View.VISIBLE : View.INVISIBLE, page.getChildAt(i).getVisibility());
        }
    }

    @Test
    public void fragmentPageLoadsFailsReloadsAndShowsResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageFragment fragment = new PageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ContentPage page = fragment.contentPage;
        assertEquals(1, fragment.requests);
        assertShown(page, 0);

        page.updateState(null);
        assertShown(page, 1);
        page.findViewById(R.id.btn_reload).performClick();
        assertShown(page, 0);
        assertEquals(2, fragment.requests);

        page.updateState(CommonUtil.getString(R.string.contentEmpty));
        assertShown(page, 2);
        page.updateState("{\"ret_code\":1}");
        assertShown(page, 3);
    }

    @Test
    public void activityPageLoadsOnCreate() {
        PageActivity activity = Robolectric.buildActivity(PageActivity.class).setup().get();
        assertEquals(1, activity.requests);
        assertShown(activity.contentPage, 0);
        activity.contentPage.updateState("{}");
        assertShown(activity.contentPage, 3);
    }
}
