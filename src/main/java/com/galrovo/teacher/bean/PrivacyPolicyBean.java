/*
 * Holds the two agreement addresses; both getters turn null into an empty string, so an absent
 * address reads as empty rather than null.
 */
package com.galrovo.teacher.bean;

/**
 * 隐私政策、用户注册协议地址
 */
public class PrivacyPolicyBean {

    /**
     * 用户隐私协议
     */
    private String privacyPolicy;
    /**
     * 用户注册协议
     */
    private String registrationAgreement;

    /**
     * Callers can check isEmpty() to detect a missing address without a null test.
     */
    public String getPrivacyPolicy() {
        return privacyPolicy == null ? "" : privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getRegistrationAgreement() {
        return registrationAgreement == null ? "" : registrationAgreement;
    }

    public void setRegistrationAgreement(String registrationAgreement) {
        this.registrationAgreement = registrationAgreement;
    }
}
