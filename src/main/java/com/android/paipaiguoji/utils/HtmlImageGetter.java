/*
 * Html.ImageGetter for a TextView that shows HTML: every image tag gets the same picture,
 * imageUrl, whatever source the tag names. getDrawable returns an empty placeholder at once and
 * starts a Glide load. When the bitmap arrives, it is scaled to fit the TextView's text width and
 * put inside the placeholder. The text is then set again so the layout picks up the new size.
 */
package com.android.paipaiguoji.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Html 图片：先返回空白图，图片下载完成后放入并刷新 TextView
 */
public class HtmlImageGetter implements Html.ImageGetter {
    private final TextView target;
    private final String imageUrl;

    /**
     * @param target   the TextView that shows the HTML
     * @param imageUrl the picture to show for the HTML's image
     */
    public HtmlImageGetter(TextView target, String imageUrl) {
        this.target = target;
        this.imageUrl = imageUrl;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable drawable = new UrlDrawable();
        Glide.with(target.getContext().getApplicationContext()).load(ObjectUtils.imageUrl(imageUrl)).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // Wider than the text: scaled down to its width.
                        int max = target.getWidth() - target.getPaddingLeft() - target.getPaddingRight();
                        if (max > 0 && width > max) {
                            // Keeps the aspect ratio in integer math, so a 1200x800 image in a
                            // 600px text area becomes 600x400. When the view has no width yet, max
                            // is not positive and the size stays as loaded.
                            height = height * max / width;
                            width = max;
                        }
                        drawable.bitmap = new BitmapDrawable(target.getResources(), resource);
                        drawable.bitmap.setBounds(0, 0, width, height);
                        drawable.setBounds(0, 0, width, height);
                        // Setting the text again lays it out with the picture's size.
                        target.setText(target.getText());
                    }
                });
        return drawable;
    }

    /**
     * Draws nothing until the loaded bitmap is set, then draws that bitmap.
     */
    private static class UrlDrawable extends BitmapDrawable {
        private Drawable bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                bitmap.draw(canvas);
            }
        }
    }
}
