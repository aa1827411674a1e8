/*
 * Binds each ChatImageInfo to a draggable photo page and loads it with Glide. Local images load
 * directly, while remote ones show an animated spinner and attach a GlideLoadListener. That
 * listener's failure path can swap in a bitmap kept in the shared snapshot field. Taps are
 * published on clickSubject as adapter positions, and long presses open the save screen unless the
 * image was marked missing.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ChatImageInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.widget.DragPhotoView;

import app.chat.LocalImageUtil;
import app.util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ChatImageAdapter2 extends BaseQuickAdapter<ChatImageInfo, BaseViewHolder> {

    Context context;
    /**
     * Emits the holder's adapter position as read at tap time, so it follows later item moves. It
     * can be RecyclerView.NO_POSITION if the item has been removed.
     */
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();
    private DragPhotoView.OnExitListener exitListener;
    /**
     * One bitmap shared by every item. Once SnapshotLoadRunnable fills it, later missing-file
     * failures reuse it instead of rendering again.
     */
    Bitmap snapshot;

    public ChatImageAdapter2(Context context, @Nullable List<ChatImageInfo> imageInfos, DragPhotoView.OnExitListener listener) {
        super(R.layout.item_chat_image, imageInfos);
        this.context = context;
        this.exitListener = listener;
    }

    public PublishSubject<Integer> getClickSubject() {
        return clickSubject;
    }

    /**
     * Renders the view at screen width by 248dp. For example, a screen 1080 px wide at density 3
     * gives a 1080x744 ARGB_8888 bitmap of about 3.2 MB. Calling layout first gives the view a
     * size even if it was never measured.
     */
    public Bitmap createBitmapFromView(View v) {
        int screenWidth = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = DensityUtils.dp2px(MyApp.getInstance(), 248f);
        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.layout(0, 0, screenWidth, screenHeight);
        v.draw(canvas);
        return bitmap;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatImageInfo item) {

        DragPhotoView imageView = helper.getView(R.id.image_normal);
        ImageView loadingView = helper.getView(R.id.iv_loading);
        View imageRemovedPlaceholderContainer = helper.getView(R.id.ll_image_removed_placeholder_container);

        imageView.setOnExitListener(exitListener);
        imageView.setOnClickListener(v -> clickSubject.onNext(helper.getAdapterPosition()));

        // Views are recycled, so visibility left over from an earlier failure is reset on every
        // bind before loading.
        imageRemovedPlaceholderContainer.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnLongClickListener(new SaveImageLongClickListener(this, item));

        loadImage(item, imageView, loadingView, imageRemovedPlaceholderContainer);
    }

    private void loadImage(ChatImageInfo item, ImageView imageView, ImageView loadingView, View imageRemovedPlaceholderContainer) {
        Drawable placeholder = null;
        // createFromPath returns null when the file can't be decoded, which leaves Glide with no
        // placeholder.
        if (item.mThumPath != null) {
            placeholder = Drawable.createFromPath(item.mThumPath);
        }
        final Context context = imageView.getContext();

        // Both flags must hold. The request then loads urlLocal rather than url, uses the
        // application context and has no listener, so the spinner and failure handling are
        // skipped.
        if (item.local && LocalImageUtil.isLocalPath(item.url)) {
            loadingView.setVisibility(View.GONE);
            GlideHelper.getGlideRequests(MyApp.getInstance().getApplicationContext())
                    .load(LocalImageUtil.getLocalImage(item.urlLocal))
                    .placeholder(placeholder)
                    .into(imageView);
        } else {
            // The spinner stays visible until GlideLoadListener hides it on success or failure.
            loadingView.setVisibility(View.VISIBLE);
            GlideHelper.getGlideRequests(context).load(R.raw.loading).into(loadingView);
            GlideHelper.getGlideRequests(context)
                    .load(item.url)
                    .addListener(new GlideLoadListener(ChatImageAdapter2.this, loadingView, imageRemovedPlaceholderContainer, item, context, imageView, placeholder))
                    .into(imageView);
        }
    }
}
