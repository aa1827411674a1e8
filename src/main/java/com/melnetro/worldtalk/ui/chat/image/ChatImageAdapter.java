/*
 * Binds each ChatImageInfo to one pager page. A DragPhotoView shows the image, and a second
 * ImageView plays a loading animation until a remote load ends. Taps are published as adapter
 * positions on clickSubject for the hosting activity to act on. Long presses go to
 * ImageLongClickListener, and drag exits go to the listener passed to the constructor. Items that
 * are local and whose url is a local file skip the loading animation and load their resolved local
 * path.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.data.ChatImageInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.widget.DragPhotoView;

import app.chat.LocalImageUtil;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ChatImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ChatImageInfo, com.chad.library.adapter.base.BaseViewHolder> {
    Context context;
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();
    private DragPhotoView.OnExitListener exitListener;

    public ChatImageAdapter(Context context, @Nullable List<ChatImageInfo> list, DragPhotoView.OnExitListener onExitListener) {
        super(R.layout.item_chat_emotion_image, list);
        this.context = context;
        this.exitListener = onExitListener;
    }

    public PublishSubject<Integer> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, ChatImageInfo chatImageInfo) {
        DragPhotoView dragPhotoView = holder.getView(R.id.image_normal);
        ImageView imageView = holder.getView(R.id.iv_loading);
        dragPhotoView.setOnExitListener(this.exitListener);
        // Listeners are set again on every bind because holders are recycled. The lambda reads
        // getAdapterPosition at tap time, which is -1 (RecyclerView.NO_POSITION) once the holder
        // is detached.
        dragPhotoView.setOnClickListener(view -> this.clickSubject.onNext(holder.getAdapterPosition()));
        dragPhotoView.setOnLongClickListener(new ImageLongClickListener(this, chatImageInfo));
        loadImage(chatImageInfo, dragPhotoView, imageView);
    }

    private void loadImage(ChatImageInfo chatImageInfo, ImageView imageView, ImageView loadingView) {
        Drawable drawable;
        // The thumbnail file, when set, is decoded as the placeholder shown until the full image
        // arrives. createFromPath yields null if the file can't be decoded.
        if (chatImageInfo.mThumPath != null) {
            drawable = Drawable.createFromPath(chatImageInfo.mThumPath);
        } else {
            drawable = null;
        }
        Context context = imageView.getContext();
        // The remote path is taken unless the local flag is set and LocalImageUtil also accepts
        // url as a local file. Only this path attaches LoadingHideListener, which hides the
        // spinner on success or failure.
        if (!chatImageInfo.local || !LocalImageUtil.isLocalFile(chatImageInfo.url)) {
            loadingView.setVisibility(View.VISIBLE);
            GlideHelper.getGlideRequests(context).load(Integer.valueOf(R.raw.loading)).into(loadingView);
            GlideHelper.getGlideRequests(context).load(chatImageInfo.url).addListener(new LoadingHideListener(this, loadingView)).placeholder(drawable).into(imageView);
            return;
        }
        loadingView.setVisibility(View.GONE);
        GlideHelper.getGlideRequests(context).load(LocalImageUtil.resolveLocal(chatImageInfo.urlLocal)).placeholder(drawable).into(imageView);
    }
}
