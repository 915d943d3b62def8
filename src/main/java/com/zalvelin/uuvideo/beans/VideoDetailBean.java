/*
 * Detail response for one video. Its scalar fields are strings, image_list gives a height, width
 * and URL for each image, and recommend_list holds related videos in the VideoListBean row type.
 */
package com.zalvelin.uuvideo.beans;

import com.zalvelin.uuvideo.beans.base.Basebean;

import java.util.ArrayList;

public class VideoDetailBean extends Basebean {

    public Data data;

    public class Image {
        public String height;
        public String url;
        public String width;
    }

    public class Data {
        public String video_id;
        public String title;
        public String desc;
        public String video_size;
        public String user_name;
        public String user_id;
        public String video_time;
        /**
         * Counts such as comm_count, digg_count and watch_count are strings, so any arithmetic on
         * them must parse first, as OperationCallback does with digg_count.
         */
        public String comm_count;
        public String show_time;
        public String digg_count;
        public String user_avatar;
        public String watch_count;
        public ArrayList<Image> image_list;
        public String video_url;
        public ArrayList<VideoListBean.Data> recommend_list;


    }
}
