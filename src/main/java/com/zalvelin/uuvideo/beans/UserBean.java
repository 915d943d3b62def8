/*
 * User response with id, nick name, avatar, binding flag, token and hash, all kept as strings,
 * plus the inherited result fields.
 */
package com.zalvelin.uuvideo.beans;

import com.zalvelin.uuvideo.beans.base.Basebean;

public class UserBean extends Basebean {

    public Data data;

    public class Data {
        
        public String uid;
        public String nick_name;
        public String avatar_url;
        public String is_bind;
        public String token;
        public String hash;
    }
}
