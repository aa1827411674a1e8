/*
 * Share sheet for a web page described by a PanInfo, which the caller passes as a JSON string.
 * start puts the string in the intent and opens the activity for a result. initView parses it with
 * the app's Gson and finishes at once when the string is empty or parses to null. Choosing a
 * platform records its position, shows the loading indicator and calls startShare directly, which
 * shares the PanInfo title, URL, description and image through ShareHelper. PanShareListener then
 * sets RESULT_OK and closes the activity when the share completes.
 */
package com.melnetro.worldtalk.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.PanInfo;
import com.melnetro.worldtalk.huawei.R;

import app.picture.style.event.MakeFootPrintImageEndEvent;
import app.picture.style.ShareHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PanSharedActivity extends ShareActivity {

    static final String TAG = "PanSharedActivity";
    public static final String EXTRA_SHARE_INFO = "BUNDLE_SHARE_INFO";

    private int shareType = 0;
    private PanInfo panInfo;

    public static void start(Activity context, int requestCode, String info) {
        Intent starter = new Intent(context, PanSharedActivity.class);
        starter.putExtra(EXTRA_SHARE_INFO, info);
        context.startActivityForResult(starter, requestCode);
    }


    private void startShare() {
        String typeKey = adapter.getTypeKey(shareType);
        hideLoading3();
        ShareHelper shareHelper = new ShareHelper();
        shareHelper.setShareListener(new PanShareListener(this));
        shareHelper.shareWebPage(this, panInfo.getShareTitle(), panInfo.getShareUrl(), panInfo.getShareDescribe(), panInfo.getShareImage(), typeKey);
    }

    /**
     * Left empty so that ShareActivity's moment parsing, which reads the shareInfo this class
     * never sets, does not run.
     */
    @Override
    protected void afterInitView() {

    }

    @Override
    public void initData() {
        String[] labels = getResources().getStringArray(R.array.share_foot_print);
        int[] iconIds = new int[]{R.mipmap.friends_share_facebook, R.mipmap.friends_share_weixin, R.mipmap.friends_share_weixin_circle,
                R.mipmap.friends_share_qq, R.mipmap.friends_share_weibo, R.mipmap.friends_share_link};
        // Type keys follow the platform names in order, with TYPE_COPY appended last so that it
        // pairs with the final link icon by position.
        String[] typeLabels = new String[ShareHelper.getPlatformNames().length + 1];

        for (int i = 0; i < typeLabels.length; i++) {
            if (i < typeLabels.length - 1) {
                typeLabels[i] = ShareHelper.getPlatformNames()[i];
            }else{
                typeLabels[i] = TYPE_COPY;
            }
        }
        adapter = new ShareAdapter(iconIds, labels, typeLabels);
        mRcv.setAdapter(adapter);
        addDisposable(adapter.getClickSubject().subscribe(this::onItemSelected));
    }


    @Override
    public void initView() {
        String info = getIntent().getStringExtra(EXTRA_SHARE_INFO);
        if (TextUtils.isEmpty(info)) {
            finish();
            // Returning right after finish skips the grid and title setup for an activity that is
            // already closing.
            return;
        }
        panInfo = MyApp.getInstance().getGson().fromJson(info, PanInfo.class);
        if(panInfo == null) {
            finish();
            return;
        }

        mRcv.setLayoutManager(new GridLayoutManager(this, 3));
        mTxtTitle.setText(R.string.shared_to_title);
    }

    @Override
    protected void onDestroy() {
        // Delegates to ShareActivity.onDestroy, which calls ShareHelper.release for this activity.
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMakeFootPrintImageEndEvent(MakeFootPrintImageEndEvent action) {
        startShare();
    }

    @Override
    protected void onItemSelected(Integer position) {
        shareType = position;
        showLoading3();
        startShare();
    }

}
