/*
 * Plays a springy pop-in on a view. A new rebound spring starts at scale 0.8 and is driven to 1,
 * and ScaleSpringListener copies each frame's value into the view's scale.
 */
package app.util;

import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class ScaleAnimator {

    public static void animateScale( View view ){
        SpringSystem springSystem = SpringSystem.create();
        Spring spring = springSystem.createSpring();
        spring.setCurrentValue(0.8f);
        // Friction 8 is low against tension 100, so the scale overshoots 1 and bounces before
        // settling.
        SpringConfig config = new SpringConfig(100, 8);
        spring.setSpringConfig(config);
        spring.addListener(new ScaleSpringListener(view));
        spring.setEndValue(1);
    }
}
