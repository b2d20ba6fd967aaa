/*
 * Static shortcuts into ImageLoader: load and loadImage pass a string address unchanged, and
 * loadLocal wraps the path in a File first.
 */
package com.wrq.library.helper;

import android.widget.ImageView;

import java.io.File;

/**
 * 图片加载，交给ImageLoader
 */
public class ImageHelper {

    public static void load(String url, ImageView imageView) {
        ImageLoader.load(url, imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        ImageLoader.load(url, imageView);
    }

    public static void loadLocal(String path, ImageView imageView) {
        ImageLoader.load(new File(path), imageView);
    }
}
