/*
 * Reports an account's binding state: the bound phone and three flags for phone bound, password
 * set and profile needing more data. Each flag reads false when it is unset.
 */
package com.galrovo.teacher.bean;

public class BindRecordBean {

    /**
     * id
     */
    private String id;
    /**
     * 绑定手机号
     */
    private String phone;
    /**
     * 是否绑定手机号
     */
    private boolean bind;
    /**
     * 是否设置过密码
     */
    private boolean password;
    /**
     * 是否需要补充个人围资料
     */
    private boolean replenish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    /**
     * Tells only whether a password has been set; no password value is stored here.
     */
    public boolean isPassword() {
        return password;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }

    public boolean isReplenish() {
        return replenish;
    }

    public void setReplenish(boolean replenish) {
        this.replenish = replenish;
    }

    /**
     * May be null, for example when the account has no bound phone.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
