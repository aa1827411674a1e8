/*
 * On long press, opens SaveOptionActivity for the item's url through the adapter's context, unless
 * LoadFailedRunnable has marked the image missing. Both paths return false, so the long press is
 * reported as not consumed.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.view.View;

import com.melnetro.worldtalk.data.ChatImageInfo;
import com.melnetro.worldtalk.ui.circle.option.SaveOptionActivity;

class SaveImageLongClickListener implements View.OnLongClickListener {

    final ChatImageAdapter2 adapter;
    final ChatImageInfo info;

    SaveImageLongClickListener(ChatImageAdapter2 adapter, ChatImageInfo info) {
        this.adapter = adapter;
        this.info = info;

    }

    @Override
    public boolean onLongClick(View v) {
        if (info.isImageNotExit) {
            return false;
        }
        SaveOptionActivity.start2(adapter.context, info.url, 1, false);
        return false;
    }
}
