/*
 * Response with an updated nick name and avatar URL, beside the inherited result fields.
 */
package com.zalvelin.uuvideo.beans;

import com.zalvelin.uuvideo.beans.base.Basebean;

public class UpdataInfoBean extends Basebean{
    public Data data;
    public class Data{
        public String nick_name;
        public String avatar_url;
    }
}
