/*
 * On every spring update, sets both the X and Y scale of one view to the spring's current value,
 * so the view stays uniformly scaled through the animation.
 */
package app.util;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class ScaleSpringListener extends SimpleSpringListener {
    final View view ;
    ScaleSpringListener(View view){
        this.view = view;
    }
    @Override
    public void onSpringUpdate(Spring spring) {
        super.onSpringUpdate(spring);
        float scale = (float) spring.getCurrentValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
