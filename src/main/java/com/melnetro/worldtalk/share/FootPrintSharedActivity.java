/*
 * Share sheet for a footprint image that is produced elsewhere before each share. Choosing a
 * platform stores its position, shows a loading indicator and posts MakeFootPrintImageEvent. When
 * MakeFootPrintImageEndEvent arrives on the main thread, startShare hides the indicator and shares
 * the image file at imagePath through ShareHelper. Registration in initView and removal in
 * onDestroy bracket this exchange, so the end event is handled only while the activity is
 * registered.
 */
package com.melnetro.worldtalk.share;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melnetro.worldtalk.huawei.R;

import app.picture.style.event.MakeFootPrintImageEndEvent;
import app.picture.style.event.MakeFootPrintImageEvent;
import app.picture.style.ShareHelper;
import app.util.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FootPrintSharedActivity extends ShareActivity {

    static final String TAG = "FootPrintSharedActivity";
    public static final String FOOT_PRINT_IMAGE_FILE = "foot_print.jpg";

    private int shareType = 0;
    private String imagePath;


    private void startShare() {
        String typeKey = adapter.getTypeKey(shareType);
        hideLoading3();
        ShareHelper shareHelper = new ShareHelper();
        shareHelper.setShareListener(new FootPrintShareListener(this));
        shareHelper.shareImage(this, imagePath, typeKey);
    }

    /**
     * Left empty so that ShareActivity's moment parsing, which reads shareInfo, does not run; this
     * class never sets shareInfo.
     */
    @Override
    protected void afterInitView() {

    }

    @Override
    public void initData() {
        String[] labels = getResources().getStringArray(R.array.share_foot_print);
        int[] iconIds = new int[]{R.mipmap.friends_share_facebook, R.mipmap.friends_share_weixin, R.mipmap.friends_share_weixin_circle,
                R.mipmap.friends_share_qq, R.mipmap.friends_share_weibo, R.mipmap.friends_share_link};
        // With n platform names the keys array holds n + 1 entries, the last being TYPE_COPY, so
        // the copy item follows every platform.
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
    protected void onItemSelected(Integer position) {
        shareType = position;
        showLoading3();
        EventBus.getDefault().post(new MakeFootPrintImageEvent());
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        imagePath = FileUtils.getFilePath(FOOT_PRINT_IMAGE_FILE);
        mRcv.setLayoutManager(new GridLayoutManager(this, 3));
        mTxtTitle.setText(R.string.shared_to_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMakeFootPrintImageEndEvent(MakeFootPrintImageEndEvent action) {
        startShare();
    }

}
