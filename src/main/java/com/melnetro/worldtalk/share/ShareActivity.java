/*
 * Base share sheet that shows a grid of share targets for a ShareInfo and carries out the chosen
 * one. Callers use start, which sends the ShareInfo as JSON and waits for a result, or
 * startMoment, which builds a ShareInfo from a MomentInfo and starts the activity without waiting
 * for a result. initView parses the JSON and sets up the grid. afterInitView recovers the
 * MomentInfo from shareInfo.extra for moment shares. initData fills a ShareAdapter whose click
 * subject feeds onItemSelected. Every dismissal goes through close, and onShareSucceeded and
 * onShareFailed set RESULT_OK or RESULT_CANCELED first.
 */
package com.melnetro.worldtalk.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.ShareInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.report.ReportActivity;

import app.picture.style.LuckyTaskManager;
import app.picture.style.ShareHelper;
import app.util.ClipboardHelper;
import app.util.RegionUtil;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

public class ShareActivity extends MvpActivity<ShareContract.ShareView, SharePresenter> implements ShareContract.ShareView {
    protected static final String TYPE_UN_FOCUS = "type_un_focus";
    protected static final String TYPE_REPORT = "type_report";
    protected static final String TYPE_COPY = "type_copy";


    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_cancel)
    TextView mTxtCancel;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.view_bg)
    View mBG;

    protected ShareAdapter adapter;
    MomentInfo moment;

    private static final String SHARE_INFO_KEY = "bundle_share_info";
    private ShareInfo shareInfo;

    /**
     * Media types 1 and 2 are the values startMoment assigns: 1 for ordinary moments and 2 when
     * fromAd is true. So this is true for every share built by startMoment.
     */
    private boolean hasMediaType() {
        return shareInfo.mediaType == 2 || shareInfo.mediaType == 1;
    }

    @Override
    protected void afterInitView() {
        if (hasMediaType()) {
            moment = MyApp.getInstance().getGson().fromJson(shareInfo.extra, MomentInfo.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    /**
     * 谷歌应用列表显示与实际不同类型的
     */
    @Override
    public void initData() {

        String[] labels;

        int[] iconIds;
        String[] typeKeys;
        // When sharing is blocked, the sheet offers only the copy-link item. The labels array from
        // resources must then hold no more entries than the single icon and key, because the
        // adapter sizes itself by labels.
        if (ShareHelper.isShareBlocked()) {
            labels = getResources().getStringArray(R.array.share_google_title);
            iconIds = new int[]{R.mipmap.friends_share_link};
            typeKeys = new String[]{TYPE_COPY};
        }else{
            labels = getResources().getStringArray(R.array.share_title);
            iconIds = new int[]{R.mipmap.friends_share_facebook, R.mipmap.friends_share_weixin, R.mipmap.friends_share_weixin_circle,
                    R.mipmap.friends_share_qq, R.mipmap.friends_share_weibo, R.mipmap.friends_share_link};
            // Type keys are the ShareHelper platform names in order, plus TYPE_COPY last. With n
            // names there are n + 1 keys, paired with the six icons by position.
            typeKeys = new String[ShareHelper.getPlatformNames().length + 1];

            for (int i = 0; i < typeKeys.length; i++) {
                if (i < typeKeys.length - 1) {
                    typeKeys[i] = ShareHelper.getPlatformNames()[i];
                }else{
                    typeKeys[i] = TYPE_COPY;
                }
            }
        }
        adapter = new ShareAdapter(iconIds, labels, typeKeys);
        mRcv.setAdapter(adapter);
        addDisposable(adapter.getClickSubject().subscribe(this::onItemSelected));
    }

    protected void onItemSelected(Integer position) {
        String typeKey = adapter.getTypeKey(position);
        switch (typeKey) {
            case TYPE_UN_FOCUS:
                close();
                break;
            case TYPE_REPORT:
                // moment is set only by afterInitView for media types 1 and 2, so the report key
                // works only for shares started through startMoment.
                ReportActivity.start(this, moment.getTalkId());
                close();
                break;
            case TYPE_COPY:
                ClipboardHelper.copyToClipboard(this, shareInfo.shareUrl, "moments_url");
                ToastUtil.showShort(R.string.setting_feed_back_email_copy);
                close();
                break;
            default:

                // Any platform key lands here. The shared-task progress is advanced and the invite
                // share count raised as soon as the share starts, before its outcome is known.
                LuckyTaskManager.getInstance().advanceTask(LuckyTaskManager.LuckTaskTypeEnum.Shared);
                shareHelper = new ShareHelper();
                shareHelper.setShareListener(new ShareActivityListener(this));
                shareHelper.shareInfo(shareInfo, this, typeKey);

                AppCountInfoManage.addInviteFriendsShareCount();
                break;
        }
    }


    private ShareHelper shareHelper;


    @OnClick({R.id.view_bg, R.id.txt_cancel})
    public void hide() {
        close();
    }

    @Override
    public void initView() {
        String json = getIntent().getStringExtra(SHARE_INFO_KEY);
        shareInfo = MyApp.getInstance().getGson().fromJson(json, ShareInfo.class);
        // Moment shares from an ad (mediaType 2) get four columns; every other media type gets
        // three.
        mRcv.setLayoutManager(new GridLayoutManager(this, 2 == shareInfo.mediaType ? 4 : 3));
        mTxtTitle.setText(shareInfo.popTitle);
    }


    @Override
    public void onShareSucceeded() {
        setResult(RESULT_OK);
        close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Calls ShareHelper.release for this activity; subclasses that call super.onDestroy run it
        // too.
        ShareHelper.release(this);
    }

    @Override
    public void onShareFailed() {
        setResult(RESULT_CANCELED);
        close();
    }

    public static void start(Activity context, int requestCode, ShareInfo shareInfo) {
        Intent starter = new Intent(context, ShareActivity.class);
        starter.putExtra(SHARE_INFO_KEY, MyApp.getInstance().getGson().toJson(shareInfo));
        context.startActivityForResult(starter, requestCode);
    }

    /**
     * finish plus overridePendingTransition(0, 0) closes the sheet with no exit animation. Cancel
     * taps, back presses, share outcomes and direct actions all route through here.
     */
    protected void close() {
        finish();
        overridePendingTransition(0, 0);
    }

    @NonNull
    @Override
    public SharePresenter createPresenter() {
        return new SharePresenter(this);
    }

    public static void startMoment(Context context, MomentInfo momentInfo) {
        startMoment(context, momentInfo, false);
    }

    public static void startMoment(Context context, MomentInfo momentInfo, boolean fromAd) {
        MyApp app = MyApp.getInstance();
        String headPortrait = momentInfo.getHeadPortrait();
        List<ImageInfo> images = momentInfo.getImages();
        // When the moment has at least one image, the first image's URL replaces the author's head
        // portrait as the share image. A null or empty list keeps the portrait.
        if (null != images && images.size() > 0) {
            headPortrait = images.get(0).getUrl();
        }
        // The title joins the country name resolved by RegionUtil with the moment author's name.
        String shareTitle = "来自" + RegionUtil.getCountry(app, momentInfo.getCountry()).getName() + "的" + momentInfo.getName();

        // The last argument is the media type: 2 when fromAd is true, otherwise 1. It later
        // selects the column count and enables moment parsing.
        ShareInfo shareInfo = new ShareInfo(context.getString(R.string.share_moments)
                , shareTitle
                , momentInfo.getContent()
                , context.getString(R.string.share_moment_url, app.getTalkId(), momentInfo.getId())
                , headPortrait
                , fromAd ? 2 : 1);
        Gson gson = app.getGson();
        // The full MomentInfo travels as JSON in extra, so afterInitView can rebuild it for the
        // report action.
        shareInfo.extra = gson.toJson(momentInfo);
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(SHARE_INFO_KEY, gson.toJson(shareInfo));
        context.startActivity(intent);
    }
}
