/*
 * Holds the stored account fields. AccountCacheCenter reads token, userId, languge and pushToken
 * from it and writes languge and pushToken back through AccountBiz.
 */
package com.dravoro.partner.data;

public class AccountInfoEntity {
    public String token;
    public String message;
    public String userId;
    public String id;
    public int loginMode;
    public String email;
    public String username;
    public String mobile;
    public String avatar_url;
    public String languge;
    public String countryCode;
    public String user_group;
    public String currency;
    public String credits;
    public String valid_coupons;
    public String pushToken;
    public String create_time;
}
