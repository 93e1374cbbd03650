// Stand-in for PictureSelector 2.2 (com.luck.picture.lib, the served versions lack members this app calls): only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked image or video: its path, MIME type ("image/jpeg", "video/mp4", ...) and size in pixels. */
public class LocalMedia implements Serializable {
    private String path;
    private String pictureType;
    private int width;
    private int height;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType, int width, int height) {
        this.path = path;
        this.pictureType = pictureType;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }


    public String getPictureType() {
        return pictureType;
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
