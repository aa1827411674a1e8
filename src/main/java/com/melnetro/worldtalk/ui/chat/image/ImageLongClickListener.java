/*
 * A long press on a page hands the adapter's context and the item's url to
 * SaveOptionActivity.start2. Returning false leaves the long click unconsumed, so the view's own
 * long-press handling can still run.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.view.View;

import com.melnetro.worldtalk.data.ChatImageInfo;
import com.melnetro.worldtalk.ui.circle.option.SaveOptionActivity;

class ImageLongClickListener implements View.OnLongClickListener {
    final ChatImageAdapter adapter;
    final ChatImageInfo info;

    ImageLongClickListener(ChatImageAdapter chatImageAdapter, ChatImageInfo chatImageInfo) {
        this.adapter = chatImageAdapter;
        this.info = chatImageInfo;
    }

    @Override
    public boolean onLongClick(View view) {
        SaveOptionActivity.start2(this.adapter.context, this.info.url, 1, false);
        return false;
    }
}
