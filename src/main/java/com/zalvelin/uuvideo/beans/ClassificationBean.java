/*
 * Response listing classifications; VideoFramentAdapter builds one page per entry and uses the
 * entry's name as that page's tab title.
 */
package com.zalvelin.uuvideo.beans;

import com.zalvelin.uuvideo.beans.base.Basebean;

import java.util.ArrayList;

public class ClassificationBean extends Basebean{

    public ArrayList<Data> data;
    public class Data {

        public String desc;
        public String cid;
        public String name;

    }
}
