/*
 * Passes any Glide model into an ImageView, scoping the request to that view through
 * Glide.with(imageView). The loadImage overloads only narrow the model to a string or a resource
 * id.
 */
package com.wrq.library.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 用Glide加载图片：网址、本地文件或资源
 */
public class ImageLoader {

    public static void load(Object model, ImageView imageView) {
        Glide.with(imageView).load(model).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void loadImage(int resId, ImageView imageView) {
        load(resId, imageView);
    }
}
