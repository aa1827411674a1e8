/*
 * WebView whose drawing is rotated a quarter turn. draw shifts the canvas right by the view
 * height, rotates it 90 degrees, and clips to the view's width and height before letting WebView
 * paint.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 继承 WebView，绘制时将内容旋转 90 度
 */
public class VWebView extends WebView {

    final boolean vertical;

    public VWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        vertical = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // 旋转画布
        canvas.translate(getHeight(), 0);
        canvas.rotate(90);
        canvas.clipRect(0, 0, getWidth(), getHeight());
        super.draw(canvas);
    }



}
