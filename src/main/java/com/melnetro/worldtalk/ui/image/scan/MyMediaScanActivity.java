/*
 * Reads the album from the intent as JSON and drops null entries and type 4 entries, finishing if
 * nothing is left. The remaining items fill a horizontal tile strip, and each tile click goes to
 * showMedia, which also shows the starting item. showMedia chooses one of three displays. Plain
 * media and the user's own private media show normally. Someone else's paid private photo shows
 * with a countdown timer. An unpaid one shows blurred. current and splashTimer are the shared
 * state: every display first cancels any running countdown. When the tiles animation ends, the
 * photo is replaced by its blurred copy. Pause and resume are forwarded to the tiles layout, and
 * onDestroy cancels the timer and disposes the click subscription.
 */
package com.melnetro.worldtalk.ui.image.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MediaInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.ui.chat.VideoViewActivity;
import com.melnetro.worldtalk.ui.mine.photo.MyMediaScanAdapter;
import com.melnetro.worldtalk.widget.LongImageViewer;
import com.yalantis.starwars.TilesFrameLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import melnetro.basecode.util.ToastUtil;

/**
 * Browses a user's album: the chosen photo or video large at the top, the album as a strip of
 * tiles below. Someone else's private photo stays blurred until paid for; once paid it is shown
 * for a few seconds and then breaks apart.
 */
public class MyMediaScanActivity extends BaseActivity {

    /**
     * Intent extra keys that start writes and onCreate reads.
     */
    private static final String EXTRA_POSITION = "bundle_position";
    private static final String EXTRA_TOTAL = "bundle_total";
    private static final String EXTRA_CURRENT_PAGE = "bundle_current_page";
    private static final String EXTRA_TALK_ID = "bundle_talk_id_other";
    private static final String EXTRA_LIST = "bundle_list";
    /**
     * How long a paid private photo stays on screen.
     */
    private static final long SPLASH_DURATION = 5000L;

    RecyclerView mRcv;
    TextView tvOrder;
    ImageView ivBack;
    FrameLayout mFytSplash;
    TilesFrameLayout mTilesFrameLayout;
    LongImageViewer mPhotoView;
    TextView mTvSplashTime;

    private MyMediaScanAdapter adapter;
    private List<MediaInfo> mediaList;
    /**
     * Denominator of the counter; it can be larger than the number of items held here.
     */
    private int total;
    private String talkId;
    /**
     * Item on the large view, read by the photo click and the animation-end listener.
     */
    private MediaInfo current;
    /**
     * Non-null only while a paid private photo is counting down; cancelSplash clears it.
     */
    private MyMediaSplashTimer splashTimer;
    /**
     * Subscription to tile clicks, disposed in onDestroy.
     */
    private Disposable clicks;

    public static void start(Activity activity, int position, int total, int currentPage, String talkId, List<MediaInfo> list) {
        Intent intent = new Intent(activity, MyMediaScanActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_TOTAL, total);
        intent.putExtra(EXTRA_CURRENT_PAGE, currentPage);
        intent.putExtra(EXTRA_TALK_ID, talkId);
        // The list goes as JSON so any number of items fits the intent.
        intent.putExtra(EXTRA_LIST, MyApp.getInstance().getGson().toJson(list));
        // The list arrives as a JSON string that onCreate parses with the same Gson instance.
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_media_scan);
        // Binds the view fields, so it has to run after setContentView and before any field below
        // is used.
        new MyMediaScanActivity_ViewBinding(this, getWindow().getDecorView());

        Intent intent = getIntent();
        talkId = intent.getStringExtra(EXTRA_TALK_ID);
        String json = intent.getStringExtra(EXTRA_LIST);
        // A missing or empty string gives null, which becomes an empty list and then finishes. The
        // type token carries the generic list type that Gson needs.
        mediaList = TextUtils.isEmpty(json) ? null : MyApp.getInstance().getGson().fromJson(json, new MediaListTypeToken(this).getType());
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        // The "add" tile of the album screen is not a media item.
        List<MediaInfo> media = new ArrayList<>();
        for (MediaInfo info : mediaList) {
            // Example: photo, type 4 tile, video gives two items, and positions then index this
            // filtered list.
            if (info != null && info.type != 4) {
                media.add(info);
            }
        }
        mediaList = media;
        if (mediaList.isEmpty()) {
            finish();
            return;
        }
        // total is at least the item count: extra 20 with 5 items gives 20, extra 3 gives 5, and
        // no extra gives 5.
        total = Math.max(intent.getIntExtra(EXTRA_TOTAL, mediaList.size()), mediaList.size());

        adapter = new MyMediaScanAdapter(mediaList);
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRcv.setAdapter(adapter);
        // Tile clicks emit positions that go through showMedia's range check.
        clicks = adapter.getClickSubject().subscribe(this::showMedia);

        ivBack.setOnClickListener(v -> finish());
        mPhotoView.setOnClickListener(v -> {
            // Only type 3 items open the video player; a tap on a photo does nothing.
            if (current != null && current.type == 3) {
                VideoViewActivity.start(this, current.url, false);
            }
        });
        // Runs when the tiles animation ends, hiding the countdown text and leaving the blurred
        // image.
        mTilesFrameLayout.setOnAnimationFinishedListener(() -> {
            // The photo is spent: only its blurred copy remains.
            mTvSplashTime.setVisibility(View.GONE);
            if (current != null) {
                mPhotoView.showBlurImage(current.url);
            }
        });

        // Clamps the starting position, e.g. 9 with 4 items gives 3.
        int position = Math.max(0, Math.min(intent.getIntExtra(EXTRA_POSITION, 0), mediaList.size() - 1));
        showMedia(position);
        // Scrolls the strip so the chosen tile is in view.
        mRcv.scrollToPosition(position);
    }

    private void showMedia(int position) {
        // Out-of-range positions are ignored and the current display is kept.
        if (position < 0 || position >= mediaList.size()) {
            return;
        }
        current = mediaList.get(position);
        tvOrder.setText((position + 1) + "/" + total);
        // Cancels any running countdown first, so a timer from the previous item cannot act on
        // this one.
        cancelSplash();
        // Private means type 2 with a talkId different from the access token; when they match, the
        // private photo shows plainly.
        boolean othersPrivate = current.type == 2 && !TextUtils.equals(current.talkId, MyApp.getInstance().getAccessToken());
        if (!othersPrivate) {
            mPhotoView.showMedia(current, current.width, current.height);
        } else if (current.isPay == 1) {
            // Paid: shown once, for a few seconds.
            mTvSplashTime.setVisibility(View.VISIBLE);
            mPhotoView.showMedia(current, current.width, current.height);
            // 5000 ms with a 1000 ms interval gives five ticks.
            splashTimer = new MyMediaSplashTimer(this, SPLASH_DURATION, 1000);
            splashTimer.start();
        } else {
            // Unpaid: only the blurred copy, plus a toast.
            mPhotoView.showBlurImage(current.url);
            ToastUtil.showShort(R.string.image_private_locked);
        }
    }

    /**
     * Safe with no timer, and it always hides the countdown text.
     */
    private void cancelSplash() {
        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer = null;
        }
        mTvSplashTime.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the lifecycle to the tiles layout; onResume does the same.
        mTilesFrameLayout.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTilesFrameLayout.onResume();
    }

    @Override
    protected void onDestroy() {
        // Only cancelled here, not nulled, since the activity is going away; disposing the
        // subscription keeps later clicks out of showMedia.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        if (clicks != null) {
            clicks.dispose();
        }
        super.onDestroy();
    }
}
