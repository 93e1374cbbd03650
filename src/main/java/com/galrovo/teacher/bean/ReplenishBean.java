/*
 * Reports, for one phone number, whether an account exists, whether the profile has been
 * completed, and the user id; both flags default to false.
 */
package com.galrovo.teacher.bean;

/**
 * 手机号注册/资料补充情况
 */
public class ReplenishBean {

    /**
     * 是否已注册
     */
    private boolean register;
    /**
     * 是否已补充个人资料
     */
    private boolean replenish;
    /**
     * 用户id
     */
    private String userId;

    public boolean isRegister() {
        return register;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public boolean isReplenish() {
        return replenish;
    }

    public void setReplenish(boolean replenish) {
        this.replenish = replenish;
    }

    /**
     * Returned raw and may be null, because no default is applied.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
