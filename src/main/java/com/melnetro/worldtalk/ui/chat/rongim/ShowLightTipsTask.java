/*
 * Runnable that adds a tip overlay to the given FrameLayout and then records in preferences, keyed
 * by the access token, that the tip was shown. The overlay's bottom area is sized to the screen y
 * of the fragment's exposure icon. The overlay consumes all touches and is removed when its cross
 * is clicked.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.util.PrefsUtil;

class ShowLightTipsTask implements Runnable {
    final RongIMConversationChatFragment fragment;
    final FrameLayout layout;

    ShowLightTipsTask(RongIMConversationChatFragment fragment, FrameLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void run() {
        //获取聊天曝光位置的坐标
        int[] location = new int[2];
        fragment.mImgExposure.getLocationOnScreen(location);

        LayoutInflater inflater = LayoutInflater.from(fragment.mRoot.getContext());
        View msgLightLayout = inflater.inflate(R.layout.layout_cover_msg_light, null);
        View fl_recharge = msgLightLayout.findViewById(R.id.fl_recharge);

        //设置底部Icon高度距离聊天曝光icon高度一致
        ViewGroup.LayoutParams params = fl_recharge.getLayoutParams();
        // location[1] is the icon's top edge in screen coordinates. An icon at y 640 px makes
        // fl_recharge 640 px tall.
        params.height = location[1];
        fl_recharge.setLayoutParams(params);
        fl_recharge.requestLayout();
        // Consuming touches keeps taps from reaching the chat views under the overlay while it is
        // shown.
        msgLightLayout.setOnTouchListener(new ConsumeTouchListener(this));
        msgLightLayout.findViewById(R.id.cross).setOnClickListener(view -> layout.removeView(msgLightLayout));

        layout.addView(msgLightLayout);

        //记录已展示过提示
        PrefsUtil.put(MyApp.getInstance(), "key_msg_light_tips" + MyApp.getInstance().getAccessToken(), true);
    }
}
