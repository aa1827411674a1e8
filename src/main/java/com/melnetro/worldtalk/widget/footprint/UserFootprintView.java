package com.melnetro.worldtalk.widget.footprint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Area showing a visitor's footprint marks. Pos is where one user's mark sits, kept per user id
 * (app.util.FootprintCache) so the mark stays in place between screens.
 */
public class UserFootprintView extends FrameLayout {

    /** Position of a mark inside the view, in pixels from its top-left corner. */
    public static class Pos {
        public float x;
        public float y;

        public Pos(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public UserFootprintView(Context context) {
        super(context);
    }

    public UserFootprintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
