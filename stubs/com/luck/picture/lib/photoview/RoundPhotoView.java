// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): photoview.RoundPhotoView.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;

/** PhotoView used for rounded picture cells (drawn square here). */
public class RoundPhotoView extends PhotoView {

    public RoundPhotoView(Context context) {
        super(context);
    }

    public RoundPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
