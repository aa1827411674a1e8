/*
 * Owns one floating VideoFloatView and shows it as an overlay window through the system
 * WindowManager. getInstance creates the single manager on its first call and keeps that call's
 * context. show builds the window layout parameters once and adds the view; hide removes it.
 * DragTouchListener and CloseClickListener read and write the package-private context,
 * windowManager, floatView and layoutParams fields, so dragging moves the window by updating those
 * parameters.
 */
package com.melnetro.worldtalk.ui.floatview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class FloatWindowManager {
    private static FloatWindowManager instance;


    Context context;
    private boolean isShowing;

    WindowManager windowManager;
    VideoFloatView floatView;
    WindowManager.LayoutParams layoutParams;

    /**
     * These field initializers run before the constructor body, so both listeners already exist
     * when the constructor attaches them to the view.
     */
    private View.OnTouchListener touchListener = new DragTouchListener(this);
    private View.OnClickListener clickListener = new CloseClickListener(this);

    private FloatWindowManager(Context con) {
        context = con;
        windowManager = (WindowManager) con.getSystemService(Context.WINDOW_SERVICE);
        floatView = new VideoFloatView(con);
        floatView.setOnTouchListener(touchListener);
        floatView.setOnClickListener(clickListener);
    }

    /**
     * Double-checked creation: only the first call's context is used, and later calls get the same
     * manager whatever context they pass.
     */
    public static FloatWindowManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager(context);
                }
            }
        }

        return instance;
    }






    /**
     * Looks up the platform dimension named status_bar_height and returns its pixel size, or 0
     * when the resource is not found.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    private int getScreenHeight() {
        return windowManager.getDefaultDisplay().getHeight();
    }

    final int getScreenWidth() {
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * 显示弹出框
     */
    public void show() {
        // Parameters are built on the first show only and reused afterwards, so a position set by
        // dragging is kept across hide and show.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            //设置原点
            layoutParams.x = 0;
            layoutParams.y = 0;
            // The window takes no key focus and lets touches outside its bounds pass through to
            // the windows behind it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

            setWindowType(layoutParams);

            layoutParams.format = PixelFormat.RGBA_8888;
        }
        windowManager.addView(floatView, layoutParams);
        isShowing=true;
    }

    private void setWindowType(WindowManager.LayoutParams params) {
        // From API 26 TYPE_APPLICATION_OVERLAY is used, and from API 24 TYPE_PHONE. Below that,
        // TYPE_TOAST is the fallback when SYSTEM_ALERT_WINDOW is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;

        } else {
//7.0 以下
                String packName = context.getPackageName();
                // Asks the package manager whether this package holds the overlay permission; the
                // answer decides between a phone-type and a toast-type window.
                boolean hasPermission = PackageManager.PERMISSION_GRANTED ==
                        context.getPackageManager().checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packName);
                if (hasPermission) {
                    //存在
                    params.type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    //不存在
                    params.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
        }
    }

    /**
     * 隐藏弹出框
     */
    public void hide() {
      boolean isAtached=true;
        // isAttachedToWindow exists only from API 19, so older versions assume the view is
        // attached and rely on isShowing alone.
        if (Build.VERSION.SDK_INT>=19){
            isAtached=floatView.isAttachedToWindow();
        }
        if (isShowing&&isAtached) {
            if (windowManager != null) {
                windowManager.removeView(floatView);
                isShowing=false;
            }
        }

    }


}
