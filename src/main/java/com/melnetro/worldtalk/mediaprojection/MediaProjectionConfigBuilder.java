/*
 * Collects capture settings through chained setters that each return the builder, then build
 * copies them into an immutable Config. Fields never set stay null, false or -1.
 */
package com.melnetro.worldtalk.mediaprojection;

import android.content.Context;

/**
 * Settings for a screen capture: the context it runs in and, for a foreground capture, the
 * notification's title, text and icon (-1 means the app icon).
 */
public class MediaProjectionConfigBuilder {

    private Context context;
    /**
     * Left false unless setForeground is called.
     */
    private boolean foreground;
    private String title;
    private String contentText;
    private int iconRes = -1;

    public MediaProjectionConfigBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public MediaProjectionConfigBuilder setForeground(boolean foreground) {
        this.foreground = foreground;
        return this;
    }

    public MediaProjectionConfigBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MediaProjectionConfigBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public MediaProjectionConfigBuilder setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public Config build() {
        // Only the application context is kept, so a Config does not hold an activity; a null
        // context stays null.
        return new Config(context == null ? null : context.getApplicationContext(), foreground, title, contentText, iconRes);
    }

    /**
     * The built, unchangeable settings.
     */
    public static final class Config {
        /**
         * Already the application context, or null.
         */
        public final Context context;
        public final boolean foreground;
        public final String title;
        public final String contentText;
        public final int iconRes;

        /**
         * Package-private, so outside this package a Config comes only from build.
         */
        Config(Context context, boolean foreground, String title, String contentText, int iconRes) {
            this.context = context;
            this.foreground = foreground;
            this.title = title;
            this.contentText = contentText;
            this.iconRes = iconRes;
        }
    }
}
