/*
 * Version response with desction, version, version_name and apk_url, all strings, beside the
 * inherited result code and description.
 */
package com.zalvelin.uuvideo.beans;

import com.zalvelin.uuvideo.beans.base.Basebean;

public class VersionBean extends Basebean{

    public Data data;
    public class Data {
        
        public String desction;
        public String version;
        public String apk_url;
        public String version_name;
    }
}
