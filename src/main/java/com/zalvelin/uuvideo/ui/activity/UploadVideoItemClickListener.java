package com.zalvelin.uuvideo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

class UploadVideoItemClickListener implements AdapterView.OnItemClickListener {
    final UploadVideoHandler handler;
    UploadVideoItemClickListener(UploadVideoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (handler.activity.bit.size() != 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // position indexes bit directly, and the adapter set by UploadVideoHandler was built
            // from this same list.
            Uri uri = Uri.parse("file://" + handler.activity.bit
                    .get(position).getUri());
            File file = null;
            try {
                file = new File(new URI(uri.toString()));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            intent.setDataAndType(uri, "video/mp4");
            handler.activity.startActivity(intent);
        }
    }
}
