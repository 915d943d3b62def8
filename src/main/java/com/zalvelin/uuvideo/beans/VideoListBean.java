/*
 * Feed response whose data is a list of videos. Besides the fields sent by the server, each item
 * carries isLiked, a client-side selection flag.
 */
package com.zalvelin.uuvideo.beans;

import com.zalvelin.uuvideo.beans.base.Basebean;

import java.util.ArrayList;

public class VideoListBean extends Basebean {

    public ArrayList<Data> data;

    public class Image {
        public String height;
        public String url;
        public String width;
    }

    public class Data {
        public String video_url;
        public String video_time;
        public String comm_count;
        public String video_size;
        public String user_name;
        public String digg_count;
        public String title;
        public String user_id;
        public String desc;
        public String video_id;
        public String show_time;
        public String watch_count;
        public String user_avatar;
        public ArrayList<Image> image_list;
        public String is_zan;
        public String is_collection;
        /**
         * Starts as the empty string rather than null when nothing assigns it.
         */
        public String is_jubao = "";
        public String id;

        /**
         * Written by LikeListener and LikeClickListener and read by VideoListAdapter.getView to
         * decide whether a row's button is drawn checked.
         */
        public boolean isLiked = false;
    }
}
