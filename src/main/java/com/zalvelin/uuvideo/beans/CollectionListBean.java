/*
 * Paged collection response whose list reuses the VideoListBean item type; total and curr_page
 * arrive as strings, not numbers.
 */
package com.zalvelin.uuvideo.beans;

import com.zalvelin.uuvideo.beans.base.Basebean;

import java.util.ArrayList;

public class CollectionListBean extends Basebean{
    public Data data;

    public class Data{
        public String total;
        public String curr_page;
        public ArrayList<VideoListBean.Data> list;
    }
}
