/*
 * Request body for teacher registration, built through one of two constructors for two different
 * calls. The six-argument form fills phone, password, code and device details and leaves type
 * null. The three-argument form fills only phone, code and type, leaving password and the device
 * fields null. Setters can adjust any field afterwards.
 */
package com.galrovo.teacher.bean;

/**
 * 注册请求参数（POST user/teacher/register 的 JSON 请求体）
 */
public class RegisterRequestBean {

    /**
     * 手机号
     */
    private String phone;
    /**
     * 密码
     */
    private String password;
    /**
     * 短信验证码
     */
    private String code;
    /**
     * 设备号
     */
    private String device;
    /**
     * 设备类型(0:Android)
     */
    private String deviceType;
    /**
     * app版本号
     */
    private String appVersion;
    /**
     * 类型(1:验证码校验)
     */
    private Integer type;

    public RegisterRequestBean() {
    }

    public RegisterRequestBean(String phone, String password, String code, String device, String deviceType, String appVersion) {
        this.phone = phone;
        this.password = password;
        this.code = code;
        this.device = device;
        this.deviceType = deviceType;
        this.appVersion = appVersion;
    }

    /**
     * The int argument is autoboxed into the Integer field, so type is non-null only after this
     * constructor or setType. For example, new RegisterRequestBean(phone, code, 1) gives type 1
     * and a null password.
     */
    public RegisterRequestBean(String phone, String code, int type) {
        this.phone = phone;
        this.code = code;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Returns the boxed value, which stays null after the other constructors; unboxing it into an
     * int in that case throws NullPointerException.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
