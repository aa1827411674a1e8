// Stand-in for uCrop as bundled with PictureSelector v2 (com.yalantis.ucrop, not served): UCrop.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Crop request. This stand-in has no crop screen: start asks for one with an implicit
 * "com.yalantis.ucrop.CROP" intent (source and destination Uris as extras) that nothing in this
 * app answers, so no result arrives unless a crop activity (or a test) replies with
 * EXTRA_OUTPUT_URI set.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final String ACTION_CROP = "com.yalantis.ucrop.CROP";
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

    private final Intent cropIntent = new Intent(ACTION_CROP);
    private final Bundle cropOptions = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropOptions.putParcelable(EXTRA_INPUT_URI, source);
        cropOptions.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        cropOptions.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptions.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptions.putAll(options.getOptionBundle());
        return this;
    }

    public void start(Activity activity) {
        cropIntent.putExtras(cropOptions);
        try {
            activity.startActivityForResult(cropIntent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            // No crop screen: nothing is cropped, as if the user backed out.
        }
    }

    /** The cropped image's Uri from a crop result, or null. */
    public static Uri getOutput(Intent intent) {
        return intent == null ? null : intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Look and behaviour of the crop screen, passed along with the request. */
    public static class Options {

        private final Bundle optionBundle = new Bundle();

        Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color);
        }

        public void setToolbarTitle(String text) {
            optionBundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", text);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            optionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", isCircle);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }

        public void setDragFrameEnabled(boolean enabled) {
            optionBundle.putBoolean("com.yalantis.ucrop.DragFrameEnabled", enabled);
        }

        public void setScaleEnabled(boolean enabled) {
            optionBundle.putBoolean("com.yalantis.ucrop.ScaleEnabled", enabled);
        }

        public void setRotateEnabled(boolean enabled) {
            optionBundle.putBoolean("com.yalantis.ucrop.RotateEnabled", enabled);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enabled);
        }
    }
}
