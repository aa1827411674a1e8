/*
 * On dismiss, calls the owning popup's setWindowAlpha with 1.0 to undo the 0.7 dim; with a
 * non-Activity context that call does nothing.
 */
package com.melnetro.worldtalk.widget.popup;

import android.content.Context;
import android.widget.PopupWindow;

// 取消监听，恢复窗口的透明度
class RestoreAlphaOnDismissListener implements PopupWindow.OnDismissListener
{
    final Context context;
    final HomeSexPopupWindow owner;

    RestoreAlphaOnDismissListener(HomeSexPopupWindow owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onDismiss()
    {
        owner.setWindowAlpha(context, 1.0F);
    }
}
