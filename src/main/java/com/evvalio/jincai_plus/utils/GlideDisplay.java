package com.evvalio.jincai_plus.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class GlideDisplay {

    /**
     * Loads url into imageView; placeholder shows while loading and when url is empty or fails.
     */
    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
