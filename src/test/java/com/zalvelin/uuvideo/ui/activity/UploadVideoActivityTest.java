/*
 * Checks that the upload screen lists the device's videos from MediaStore. One row is put into
 * Robolectric's media provider; the activity's adapter must show its name, duration and size
 * formatted, and a tap on the row must start ACTION_VIEW for the path the provider chose.
 */
package com.zalvelin.uuvideo.ui.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadVideoActivityTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    @Test
    public void listsTheDevicesVideosAndATapOpensOne() {
        // one video in Robolectric's media provider (it picks the file path itself)
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.DISPLAY_NAME, "trip.mp4");
        // 83000 ms is 1 min 23 s, which the row must show as 0'1'23''.
        video.put(MediaStore.Video.Media.DURATION, 83000);
        // 1572864 bytes is 1.5 × 1048576, which the row must show as 1.5MB.
        video.put(MediaStore.Video.Media.SIZE, 1572864);
        // The new row's DATA column is read back because the provider picks the path; the view
        // intent below must carry exactly that path as a file URI.
        Cursor row = resolver.query(resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video),
                new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        row.moveToFirst();
        String path = row.getString(0);
        row.close();

        UploadVideoActivity upload = Robolectric.buildActivity(UploadVideoActivity.class).setup().get();
        ListView list = upload.findViewById(R.id.listview);
        // The list gets its adapter only after some delay, so the test waits for it before
        // building row 0.
        Idle.until(() -> list.getAdapter() != null);

        // getView with no convert view builds a fresh row, so the texts checked are the ones the
        // adapter binds.
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("trip.mp4", ((TextView) item.findViewById(R.id.tv_upload_name)).getText().toString());
        assertEquals("0'1'23''", ((TextView) item.findViewById(R.id.tv_upload_duration)).getText().toString());
        assertEquals("1.5MB", ((TextView) item.findViewById(R.id.tv_upload_size)).getText().toString());

        list.performItemClick(item, 0, 0);
        Intent view = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("file://" + path), view.getData());
    }
}
