/*
 * Wraps Glide requests that load a URL into an ImageView with different crops, placeholders or gif
 * decoding. The variants that take a Context tie the request to that context's lifecycle; the
 * two-argument variant ties it to the view.
 */
package com.galrovo.teacher.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载(Glide)
 */
public class LoadImageUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadCenterCropImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * @param placeholder 加载中/加载失败时显示的图片
     */
    public static void loadCenterCropImage(Context context, String url, ImageView imageView, int placeholder) {
        // The same drawable serves as placeholder while loading and as the image shown on failure.
        Glide.with(context).load(url).centerCrop().placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    /**
     * 加载 gif 动图
     */
    public static void loadGifImage(Context context, String url, ImageView imageView, int placeholder) {
        // asGif decodes only gifs, so a non-gif source fails and shows the placeholder.
        Glide.with(context).asGif().load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * 按指定缩放方式显示
     */
    public static void loadFitImage(Context context, String url, ImageView imageView, ImageView.ScaleType scaleType) {
        // The scale type is set before the load because Glide picks its default transformation
        // from the ImageView's scale type when into() runs.
        imageView.setScaleType(scaleType);
        Glide.with(context).load(url).into(imageView);
    }
}
