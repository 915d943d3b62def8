/*
 * Response carrying a main and a backup video address, beside the result code and description
 * inherited from Basebean.
 */
package com.zalvelin.uuvideo.beans;

import com.zalvelin.uuvideo.beans.base.Basebean;

public class Mp4Bean extends Basebean{

    public Data data;
    public class Data {
        
        public String main_url;
        public String backup_url;
    }
}
