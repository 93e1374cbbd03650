package com.galrovo.teacher.bean;

/**
 * 分享内容（由H5 / RN 传入的JSON解析而来）
 */
public class ShareObject {

    /**
     * 分享标题
     */
    public String title;
    /**
     * 分享描述文字
     */
    public String text;
    /**
     * 分享链接
     */
    public String url;
    /**
     * 分享图片地址
     */
    public String imageUrl;
    /**
     * 分享类型（传给分享弹窗）
     */
    public int type;
}
