package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.decoration.DividerItemDecoration;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import melnetro.basecode.util.Logger;

/**
 * Video-call message list with source and translated text plus gift icons, the newest at the
 * bottom, and an unread counter.
 */
public class VideoCallTrans extends LinearLayout implements View.OnTouchListener {
    private static final String TAG = VideoCallTrans.class.getSimpleName();
    private static final int VIEW_TYPE_RIGHT = 0;
    private static final int VIEW_TYPE_LEFT = 1;

    private LinearLayout msgContainer;
    private TextView countText;
    RecyclerView recyclerView;
    private List<TransMsg> messages;
    private TransAdapter adapter;
    /**
     * 1 by default. It becomes 2 after setAnchorMode(true), which makes the view show itself when
     * a message arrives, and it is never set back to 1.
     */
    private int mode = 1;
    private int unreadCount;

    private GestureDetector gestureDetector;

    private final GestureDetector.OnGestureListener gestureListener = new VideoCallTransGestureListener(this);

    Paint paint;
    LinearGradient fadeGradient;
    int scrollOffset;
    boolean mirrored;

    /**
     * Static, but every instance rebuilds it in initView. TransAdapter reads it in giftResId.
     */
    private static HashMap<String, Integer> giftImages = null;

    public interface OnListTapListener {
        void onListTap(RecyclerView recyclerView);
    }

    OnListTapListener tapListener;

    public void setOnListTapListener(OnListTapListener listener) {
        tapListener = listener;
    }

    /**
     * Passing false leaves the current mode unchanged.
     */
    public void setAnchorMode(boolean isAnchor) {
        if (isAnchor) {
            mode = 2;
        }
    }

    public VideoCallTrans(@NonNull Context context) {
        this(context, null);
    }

    public VideoCallTrans(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCallTrans(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Uses the gift constructor, so msg is stored as a gift name and the row shows a gift icon
     * instead of text.
     */
    public void addSelfMessage(String msg, boolean isAnchor) {
        TransMsg transMsg = new TransMsg(msg, isAnchor);
        addItem(transMsg);
    }


    /**
     * Shows a notice (for example about silence on the line) as a plain text row without
     * translation; isSilence rows sit on the own side.
     */
    public void showTip(String tip, boolean isSilence) {
        addItem(new TransMsg(tip, null, isSilence));
    }

    public void addMessage(String srcText, String transText, boolean isAnchor) {
        Logger.log(TAG, "Rec:" + srcText + "   Trans:" + transText + "  Self:" + isAnchor);
        TransMsg transMsg = new TransMsg(srcText, transText, isAnchor);
        addItem(transMsg);
    }

    /**
     * Inserted at index 0. With the reversed layout, position 0 is at the bottom, so the newest
     * message appears there and scrollToTop keeps it in view.
     */
    private void addItem(TransMsg msg) {
        if (mode == 2 && getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        messages.add(0, msg);
        adapter.notifyItemInserted(0);
        scrollToTop();
    }

    /**
     * Shows the counter on every increment; resetCount hides it again.
     */
    private void incrementCount() {
        unreadCount++;
        countText.setText(String.valueOf(unreadCount));
        msgContainer.setVisibility(VISIBLE);
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }


    /**
     * INVISIBLE rather than GONE, so the counter keeps its space in the layout.
     */
    final void resetCount() {
        unreadCount = 0;
        countText.setText(String.valueOf(unreadCount));
        msgContainer.setVisibility(INVISIBLE);
    }

    private void initView(Context context) {
        giftImages = new HashMap<>();
        giftImages.put("gift01", R.mipmap.chat_reward_flower);
        giftImages.put("gift02", R.mipmap.chat_reward_love);
        giftImages.put("gift03", R.mipmap.chat_reward_hug);
        giftImages.put("gift04", R.mipmap.chat_reward_kiss);
        giftImages.put("gift05", R.mipmap.chat_reward_drill);
        giftImages.put("gift06", R.mipmap.chat_reward_car);
        giftImages.put("gift07", R.mipmap.chat_reward_yacht);
        giftImages.put("gift08", R.mipmap.chat_reward_rocket);

        inflate(context, R.layout.layout_video_call_trans, this);
        messages = new ArrayList<>();
        adapter = new TransAdapter(messages);


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Reverse layout puts position 0 at the bottom, which addItem relies on to show the newest
        // message last.
        layoutManager.setReverseLayout(true);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000L);

        recyclerView = findViewById(R.id.rv_layout_video_call_trans);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), 1,
                        R.color.video_call_trans_line));
        gestureDetector = new GestureDetector(context, gestureListener);
        recyclerView.setOnTouchListener(this);


        msgContainer = findViewById(R.id.ll_layout_video_call_trans_msg);
        countText = findViewById(R.id.tv_layout_video_call_trans_msg_num);
        msgContainer.setOnClickListener(new VideoCallTransClickListener(this));

        recyclerView.addOnScrollListener(new VideoCallTransScrollListener(this));

        final float size = getResources().getDimension(R.dimen.margin_default);
        // Alpha rises from 0 to full over the first size pixels. With DST_IN, existing pixels keep
        // only the gradient's alpha, fading out near y = 0.
        int[] colors = {0x00000000, 0xAA000000, 0xEE000000, 0xFF000000};
        float[] positions = {0.0f, 0.6f, 0.9f, 1.0f};
        final PorterDuffXfermode MODE_FADE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        paint = new Paint();
        fadeGradient = new LinearGradient(0, 0, 0, size, colors, positions, Shader.TileMode.CLAMP);

        recyclerView.addItemDecoration(new XfermodeItemDecoration(this, MODE_FADE, size));
    }

    /**
     * Returns false so the RecyclerView still scrolls; the gesture detector only observes the
     * events.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }

    //=================================================================================
    //=======================data=====================================================
    //=================================================================================


    private static class TransMsg implements MultiItemEntity {
        private String srcText;
        private String transText;
        private boolean self;
        private String giftName;


        public TransMsg(String srcText, String transText, boolean self) {
            this.srcText = srcText;
            this.transText = transText;
            this.self = self;
        }


        /**
         * Gift row: srcText and transText stay null, and only giftName is set.
         */
        public TransMsg(String giftName, boolean self) {
            this.self = self;
            this.giftName = giftName;
        }

        /**
         * Own messages use the right-hand layout, others the left.
         */
        @Override
        public int getItemType() {
            return self ? VIEW_TYPE_RIGHT : VIEW_TYPE_LEFT;
        }
    }

    private static class TransAdapter extends BaseMultiItemQuickAdapter<TransMsg, BaseViewHolder> {

        public TransAdapter(@Nullable List<TransMsg> data) {
            super(data);
            addItemType(VIEW_TYPE_RIGHT, R.layout.item_video_call_trans_right);
            addItemType(VIEW_TYPE_LEFT, R.layout.item_video_call_trans_left);
        }

        @Override
        protected void convert(BaseViewHolder helper, TransMsg item) {
            TextView tvSrc = helper.getView(R.id.tv_item_video_call_src);
            TextView tvsTrans = helper.getView(R.id.tv_item_video_call_trans);
            View line = helper.getView(R.id.line_item_video_call_trans);
            ImageView ivGift = helper.getView(R.id.iv_item_video_call_trans_gift);
            // A non-empty giftName takes precedence: the row shows only the icon, and both text
            // views are hidden.
            if (!TextUtils.isEmpty(item.giftName)) {
                ivGift.setVisibility(VISIBLE);
                String gifName = item.giftName;
                ivGift.setImageResource(giftResId(gifName));
                tvSrc.setVisibility(GONE);
                tvsTrans.setVisibility(GONE);
                line.setVisibility(GONE);
            } else {
                ivGift.setVisibility(GONE);
                tvSrc.setText(item.srcText);
                // The translated text view is shown only when there is translated text.
                if (!TextUtils.isEmpty(item.transText)) {
                    line.setVisibility(GONE);
                    tvsTrans.setVisibility(VISIBLE);
                    tvsTrans.setText(item.transText);
                } else {
                    line.setVisibility(GONE);
                    tvsTrans.setVisibility(GONE);
                }
            }
        }

        /**
         * gift11 to gift13 have their own icons. Other names are looked up in giftImages, and
         * unknown names fall back to the hug icon. The caller only passes non-empty names.
         */
        private int giftResId(String giftName) {
            switch (giftName) {
                case "gift11":
                    return R.mipmap.video_reward_hug;
                case "gift12":
                    return R.mipmap.video_reward_kiss;
                case "gift13":
                    return R.mipmap.video_reward_diamond;
                default:
                    if (giftImages.containsKey(giftName)) {
                        return giftImages.get(giftName);
                    }
                    return R.mipmap.video_reward_hug;
            }
        }


    }

}
