/*
 * Pairs a permission's name and purpose text with whether it is granted; the values are fixed at
 * construction because no setters exist.
 */
package com.galrovo.teacher.bean;

/**
 * 隐私权限：应用申请的一项系统权限及其是否已开启
 */
public class PrivacyPermissionBean {
    /**
     * 权限名称
     */
    private String permissionName;
    /**
     * 用途说明
     */
    private String permissionDesc;
    /**
     * 是否已开启
     */
    private boolean hasPermission;

    public PrivacyPermissionBean(String permissionName, String permissionDesc, boolean hasPermission) {
        this.permissionName = permissionName;
        this.permissionDesc = permissionDesc;
        this.hasPermission = hasPermission;
    }

    /**
     * Returns the stored value as is, so a null passed to the constructor comes back null.
     */
    public String getPermissionName() {
        return permissionName;
    }

    public String getPermissionDesc() {
        return permissionDesc;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }
}
