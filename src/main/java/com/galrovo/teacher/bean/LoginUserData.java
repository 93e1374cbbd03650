/*
 * Holds the access token returned by login, whose value is used as is as the Authorization header.
 */
package com.galrovo.teacher.bean;

/**
 * 登录(OAuth2 token)返回参数
 */
public class LoginUserData {

    /**
     * 访问令牌(直接作为请求头 Authorization 的值)
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
