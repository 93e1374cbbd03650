/*
 * Holds a thumbnail's display width and height so they can be sent to the full-size image viewer.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;

/**
 * 图片(缩略图)显示尺寸，传给大图浏览页
 */
public class ImageSize implements Serializable {

    /**
     * 宽
     */
    private int width;
    /**
     * 高
     */
    private int height;

    /**
     * The empty constructor leaves both sides at 0.
     */
    public ImageSize() {
    }

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
