/*
 * Request body for creating or updating an account: guid, name, operation type, login type,
 * current and new password, and a list of permission codes.
 */
package com.dravoro.partner.bean;

import com.dravoro.partner.bean.net.BasePostEntity;

import java.util.List;

public class CreateOrUpdateAccountEnyity extends BasePostEntity {

    public String account_guid;
    public String account_name;
    public String operate_type;//操作类型
    public String login_type;
    public String password; //当前密码
    public String new_password;
    public List<String> permission_codes;


}
