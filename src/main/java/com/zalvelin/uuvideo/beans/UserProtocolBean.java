/*
 * Response whose data holds a single name string.
 */
package com.zalvelin.uuvideo.beans;

import com.zalvelin.uuvideo.beans.base.Basebean;

public class UserProtocolBean extends Basebean {

    public Data data;

    public class Data {
        public String name;

    }
}
