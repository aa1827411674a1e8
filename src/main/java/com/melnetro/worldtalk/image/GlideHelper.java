package com.melnetro.worldtalk.image;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melnetro.worldtalk.app.MyApp;

/**
 * Entry to the generated Glide API. Loads started for an activity that is already finishing or
 * destroyed go through the application context, so they do not throw.
 */
public class GlideHelper {

    public static GlideRequests getGlideRequests(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return GlideApp.with(activity.getApplicationContext());
            }
        }
        return GlideApp.with(context);
    }

    public static GlideRequests getGlideRequests(Fragment fragment) {
        if (fragment.getActivity() == null || fragment.isDetached()) {
            return GlideApp.with(MyApp.getInstance());
        }
        return GlideApp.with(fragment);
    }

    public static GlideRequests getGlideRequests(View view) {
        return getGlideRequests(view.getContext());
    }

    public static GlideRequests with(Context context) {
        return getGlideRequests(context);
    }
}
