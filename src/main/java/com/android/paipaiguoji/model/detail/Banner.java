/*
 * Wraps a carousel slide type whose slides hold an image, a link and a path, all writable, though
 * only the image can be read back.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 轮播图
 */
public class Banner {

    public static class Bannerdata {
        private String thumb;//图片地址
        private String link;
        private String path;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
