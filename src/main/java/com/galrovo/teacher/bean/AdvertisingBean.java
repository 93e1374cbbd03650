/*
 * Serializable ad record holding an image and a page address, so it can be passed whole between
 * screens; both getters may return null.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;

/**
 * 启动页广告实体类(整体传给广告页)
 */
public class AdvertisingBean implements Serializable {

    /**
     * 广告图
     */
    private String image;
    /**
     * 点击广告打开的网页
     */
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
