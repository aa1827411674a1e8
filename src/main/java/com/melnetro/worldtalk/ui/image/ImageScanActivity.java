/*
 * Shows the moment's images in a pager, one per page, with an "n/total" counter. The images arrive
 * in the intent, and any that lack a moment id get the one from the intent. initData asks the
 * presenter for the photo product and the wallet, and their results land in photoProduct and
 * wallet through showProduct and showWallet. Unlock requests come from the pages as EventBus
 * events and end in presenter.unlock. On success, onUnlocked marks the image paid, posts two
 * events and reloads the wallet. The activity registers with EventBus at the end of initView and
 * unregisters in onDestroy.
 */
package com.melnetro.worldtalk.ui.image;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfoWrapInfo;
import com.melnetro.worldtalk.data.ShowUnlockImageEvent;
import com.melnetro.worldtalk.data.UnlockImageSuccessEvent;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.image.scan.ImageScanPagerAdapter;
import com.melnetro.worldtalk.ui.image.unlock.UnlockImageContract;
import com.melnetro.worldtalk.ui.image.unlock.UnlockImagePresenter;

import app.chat.event.LongRangeHolder;
import app.util.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.ToastUtil;

/**
 * The images of one moment, full screen and swipeable. A locked private image asks to be unlocked
 * for diamonds; once paid, the page shows it and every feed marks it paid.
 */
public class ImageScanActivity extends MvpActivity<UnlockImageContract.UnlockImageView, UnlockImagePresenter>
        implements UnlockImageContract.UnlockImageView {

    /**
     * Intent extra keys: start writes them and initView reads them back, so both sides must use
     * the same strings.
     */
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_MOMENT_ID = "dynamic_id";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_RECOMMEND = "recommend";

    ViewPager mViewPager;
    TextView tvOrder;
    ImageView ivBack;

    private List<ImageInfo> images;
    /**
     * Whether the moment came from the follow feed; kept for the unlock statistics.
     */
    private boolean recommend;
    private PayDrillProductInfo photoProduct;
    private MineWalletInfo wallet;

    /**
     * Null or empty lists start nothing. The list is copied into an ArrayList, which the
     * Serializable overload of putExtra accepts, and initView reads it back with
     * getSerializableExtra.
     */
    public static void start(Context context, List<ImageInfo> images, long momentId, int index, boolean isRecommend) {
        if (images == null || images.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImageScanActivity.class);
        intent.putExtra(EXTRA_IMAGES, new ArrayList<>(images));
        intent.putExtra(EXTRA_MOMENT_ID, momentId);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_RECOMMEND, isRecommend);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_scan;
    }

    @NonNull
    @Override
    public UnlockImagePresenter createPresenter() {
        return new UnlockImagePresenter(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        // A missing or empty list finishes the activity before EventBus registration, which is why
        // onDestroy checks isRegistered before unregistering.
        images = (List<ImageInfo>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        long momentId = getIntent().getLongExtra(EXTRA_MOMENT_ID, 0L);
        recommend = getIntent().getBooleanExtra(EXTRA_RECOMMEND, false);
        // Each page needs the moment id to match unlock events.
        for (ImageInfo image : images) {
            // Only images whose id is 0 take the intent's id; images that already carry one keep
            // it. Without the extra, momentId is 0 and nothing changes.
            if (image.getDynamicId() == 0) {
                image.setDynamicId(momentId);
            }
        }
        // Clamps the start page into the list, e.g. index 7 with 3 images gives 2, and -1 gives 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), images.size() - 1));
        mViewPager.setAdapter(new ImageScanPagerAdapter(getSupportFragmentManager(), images));
        mViewPager.addOnPageChangeListener(new ImageScanPageListener(this));
        mViewPager.setCurrentItem(index);
        // Sets the counter for the starting page directly rather than relying on the page listener
        // to report it.
        onImagePageSelected(index);
        ivBack.setOnClickListener(v -> finish());
        // Registered last, so the early finish above never leaves a registration behind.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Both requests start together, and their results arrive separately in showProduct and
        // showWallet.
        presenter.requestProduct();
        presenter.loadWallet();
    }

    /**
     * Called from initView and from ImageScanPageListener; position 2 of 5 images shows "3/5".
     */
    void onImagePageSelected(int position) {
        tvOrder.setText((position + 1) + "/" + images.size());
    }

    /**
     * A page asks for its private image to be unlocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUnlock(ShowUnlockImageEvent event) {
        // Without a product there is no price. The product is requested again and the user has to
        // ask again once it arrives.
        if (photoProduct == null) {
            presenter.requestProduct();
            ToastUtil.showShort(R.string.error_data);
            return;
        }
        String title = getString(R.string.image_unlock_confirm, photoProduct.unitPrice);
        DialogUtils.showTwoButtonDialog(this, title, dialog -> {
            dialog.dismiss();
            // The balance is checked only once the wallet has loaded; a null wallet skips this
            // check. Example: blueDia 30 against unitPrice 50 shows the toast and sends no
            // request.
            if (wallet != null && wallet.blueDia < photoProduct.unitPrice) {
                ToastUtil.showShort(R.string.image_unlock_not_enough);
                return;
            }
            // Counts the confirmation before the request is sent, whatever its result.
            AppCountInfoManage.addUnlockPrivatePhotosOk();
            presenter.unlock(event.dynamicId, event.imageID, MyApp.getInstance().getAccessToken(),
                    event.talkID, photoProduct.code, "");
        }, dialog -> {
            dialog.dismiss();
            AppCountInfoManage.addUnlockPrivatePhotosCancel();
        });
    }

    @Override
    public void onUnlocked(long dynamicID, long imageID) {
        // The recommend flag from the intent goes into the unlock statistics.
        AppCountInfoManage.addPrivatePhotoUnlockCount(recommend);
        // Every entry in this list with the unlocked image id gets isPay 1.
        for (ImageInfo image : images) {
            if (image.getId() == imageID) {
                image.setIsPay(1);
            }
        }
        // Both events carry the moment and image ids, so other subscribers can mark the same image
        // paid.
        EventBus.getDefault().post(new UnlockImageSuccessEvent(dynamicID, imageID));
        EventBus.getDefault().post(new LongRangeHolder(dynamicID, imageID));
        // Reloads the wallet so the next balance check uses the balance after payment.
        presenter.loadWallet();
    }

    @Override
    public void showProduct(PayDrillProductInfoWrapInfo products) {
        // A null wrapper clears the product, so the next unlock request fetches it again.
        photoProduct = products == null ? null : products.getPhotoProduct();
    }

    @Override
    public void showWallet(MineWalletInfo wallet) {
        this.wallet = wallet;
    }

    @Override
    protected void onDestroy() {
        // Guards the path where initView finished before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
