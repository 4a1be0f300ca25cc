/*
 * Carries a username, a password and a login type, which Gson writes and reads under the JSON key
 * login_type.
 */
package com.dravoro.partner.bean.net;

import com.google.gson.annotations.SerializedName;

public class LoginEnyity extends BasePostEntity {

    public String username;

    public String password;

    @SerializedName("login_type")
    public String loginType;

}
