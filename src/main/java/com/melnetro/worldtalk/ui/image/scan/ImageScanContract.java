/*
 * Combines the unlock-image and my-photo contracts into one view interface and one presenter
 * interface for the image scan screen, adding no methods.
 */
package com.melnetro.worldtalk.ui.image.scan;

import com.melnetro.worldtalk.ui.image.unlock.UnlockImageContract;
import com.melnetro.worldtalk.ui.mine.photo.MyPhotoContract;

public interface ImageScanContract {

    interface ImageScanView extends UnlockImageContract.UnlockImageView,MyPhotoContract.MyPhotoView{

    }

    interface IImageScan extends UnlockImageContract.IUnlockImage,MyPhotoContract.IMyPhoto{

    }
}
