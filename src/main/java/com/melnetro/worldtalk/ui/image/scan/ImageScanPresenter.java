/*
 * Serves the image-scan screen by handing each contract call to one of two child presenters. Photo
 * paging goes to a MyPhotoPresenter; unlocking, wallet loading and product requests go to an
 * UnlockImagePresenter. Both children are built with the same lifecycle owner and registered as
 * child presenters.
 */
package com.melnetro.worldtalk.ui.image.scan;

import app.mvp.BaseMvpPresenter;

import com.melnetro.worldtalk.ui.image.unlock.UnlockImagePresenter;
import com.melnetro.worldtalk.ui.mine.photo.MyPhotoPresenter;

public class ImageScanPresenter extends BaseMvpPresenter<ImageScanContract.ImageScanView> implements ImageScanContract.IImageScan {

    private MyPhotoPresenter uploadPresenter;

    private UnlockImagePresenter splashPresenter;

    public ImageScanPresenter(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
        uploadPresenter = new MyPhotoPresenter(owner);
        splashPresenter = new UnlockImagePresenter(owner);
        addChildPresenters(uploadPresenter, splashPresenter);
    }

    @Override
    public void unlock(long talkId, long id, String productId, String dynamicKey, String thumbUrl,
                       String imageUrl) {
        // All six arguments pass through unchanged; no checks are done at this level.
        splashPresenter.unlock(talkId, id, productId, dynamicKey, thumbUrl, imageUrl);
    }

    @Override
    public void loadPhotos(int page, String userId) {
        uploadPresenter.loadPhotos(page, userId);
    }

    @Override
    public void loadWallet() {
        splashPresenter.loadWallet();
    }

    @Override
    public void requestProduct() {
        splashPresenter.requestProduct();
    }
}
