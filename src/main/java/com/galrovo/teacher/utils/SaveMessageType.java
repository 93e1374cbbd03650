/*
 * Maps each locally stored setting to its SharedPreferences key string. The key is read through
 * getSaveCode and passed to UserManager.getShieldEyesMode.
 */
package com.galrovo.teacher.utils;

/**
 * 本地保存的设置项对应的键
 */
public enum SaveMessageType {
    /**
     * 护眼模式
     */
    SHIELD_EYES_MODE("shield_eyes_mode");

    private final String saveCode;

    SaveMessageType(String saveCode) {
        this.saveCode = saveCode;
    }

    public String getSaveCode() {
        return saveCode;
    }
}
