// Stand-in for the Facebook login bundled with Umeng (not served): routes activity results; none belong to Facebook here.
package com.umeng.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
