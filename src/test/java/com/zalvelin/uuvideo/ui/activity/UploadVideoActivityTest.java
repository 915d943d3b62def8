package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadVideoActivityTest {

    /** MediaStore's video table with one row: name, path, duration (ms), size (bytes). */
    static class OneVideo extends BaseCursor {
        private int row = -1;

        @Override
        public boolean moveToNext() {
            return ++row < 1;
        }

        @Override
        public String getString(int column) {
            return column == 0 ? "trip.mp4" : "/sdcard/DCIM/trip.mp4";
        }

        @Override
        public long getLong(int column) {
            return column == 2 ? 83000 : 1572864;
        }

        @Override
        public void close() {
        }
    }

    @Test
    public void listsTheDevicesVideosAndATapOpensOne() {
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new OneVideo());
        UploadVideoActivity upload = Robolectric.buildActivity(UploadVideoActivity.class).setup().get();
        ListView list = upload.findViewById(R.id.listview);
        Idle.until(() -> list.getAdapter() != null);

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("trip.mp4", ((TextView) row.findViewById(R.id.tv_upload_name)).getText().toString());
        assertEquals("0'1'23''", ((TextView) row.findViewById(R.id.tv_upload_duration)).getText().toString());
        assertEquals("1.5MB", ((TextView) row.findViewById(R.id.tv_upload_size)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent view = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("file:///sdcard/DCIM/trip.mp4"), view.getData());
    }
}
