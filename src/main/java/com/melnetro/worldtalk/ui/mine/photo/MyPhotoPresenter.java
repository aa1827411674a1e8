/*
 * Loads the current user's photos a page at a time from the API and passes each reply to
 * PhotoListCallback, which forwards it to the view.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import app.upload.UploadConfig;

public class MyPhotoPresenter extends BaseMvpPresenter<MyPhotoContract.MyPhotoView> implements MyPhotoContract.IMyPhoto {

    private String userId;
    /**
     * Page size sent with every query and also returned by getPageSize.
     */
    private static final int pageSize = 34;

    private UploadConfig localStore;

    public MyPhotoPresenter(LifecycleOwner owner) {
        super(owner);

        // The access token is read once, at construction, and used as the user id in every query.
        userId = MyApp.getInstance().getAccessToken();
        localStore = UploadConfig.createFallbackConfig(MyApp.getInstance());
    }

    public static int getPageSize() {
        return pageSize;
    }

    @Override
    public void loadPhotos(int type, String maxPhotoId) {
        // The first parameter is passed to the query as its type argument. The country is read
        // from the stored user info at each call, and destroyTransformer binds the request to the
        // lifecycle owner.
        apiService.queryUserPhotos(pageSize, type, userId, maxPhotoId, MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new PhotoListCallback(this));
    }

}
