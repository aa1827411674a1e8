/*
 * Deletes photos and videos through the API service and sends the country from the stored user
 * info with each request. Each entry point first splits the selection into photo and video ids and
 * joins them into comma strings. It then builds one request or two concatenated ones. Ordinary
 * deletes send only the kinds that have ids and report to onMediaDeleted. The one-key variants
 * always send both the image and the video call and report to onPrivateMediaDeleted. Self deletes
 * use the userId field, which holds the access token read at construction.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.DeleteMediaInfo;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import app.mvp.BaseMvpPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的媒体照片(单张/视频/合集)
 */

public class MyMediaPresenter extends BaseMvpPresenter<MyMediaContract.EditMyMediaView> implements MyMediaContract.IEditMyMedia {


    private String userId;

    public MyMediaPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        userId = MyApp.getInstance().getAccessToken();
    }


    /**
     * Returns exactly two arrays, photos at index 0 and videos at index 1, where type 3 is video
     * and any other type counts as photo; for example, types 1,3,2 with ids 10,11,12 give [10,12]
     * and [11].
     */
    private List<Long[]> splitMediaIds(List<DeleteMediaInfo> mediaList) {
        List<Long> photoId = new ArrayList<>();
        List<Long> videoId = new ArrayList<>();

        //区分照片视频
        for (DeleteMediaInfo info : mediaList) {
            if (info.type == 3) {
                videoId.add(info.mediaID);
            } else {
                photoId.add(info.mediaID);
            }
        }
        List<Long[]> ids = new ArrayList<>();
        ids.add(photoId.toArray(new Long[0]));
        ids.add(videoId.toArray(new Long[0]));
        return ids;
    }

    /**
     * Joins the ids with commas and trims the trailing one, so [10,12] gives "10,12" and an empty
     * array gives an empty string.
     */
    private String joinIds(Long[] mediaID) {
        StringBuilder sb = new StringBuilder();
        for (Long mediaId : mediaID) {
            sb.append(mediaId).append(",");
        }
        int len = mediaID.length;
        if (len > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return sb.toString();
        }

    }

    private Observable<BaseResponse<Void>> buildDeleteRequest(String userId, List<Long[]> ids) {
        Observable<BaseResponse<Void>> request;

        // When one kind is empty, only the other kind is sent; if both are empty, the video call
        // goes out with an empty id string. When both are present, concat sends the image delete
        // first and the video delete after it completes.
        if (ids.get(0).length == 0 || ids.get(1).length == 0) {
            //说明只有图片或视频被选中了
            if (ids.get(0).length != 0) {
                //图片
                request = apiService.deleteUserImages(userId, joinIds(ids.get(0)), MyApp.getInstance().getUserInfo().getCountry());
            } else {
                //视频
                request = apiService.deleteUserVideo(userId, joinIds(ids.get(1)), MyApp.getInstance().getUserInfo().getCountry());
            }
        } else {
            //图片，视频都有
            request = Observable.concat(
                    apiService.deleteUserImages(userId, joinIds(ids.get(0)), MyApp.getInstance().getUserInfo().getCountry()),
                    apiService.deleteUserVideo(userId, joinIds(ids.get(1)), MyApp.getInstance().getUserInfo().getCountry()));
        }
        return request;
    }

    @Override
    public void deleteSelfMedia(List<DeleteMediaInfo> mediaList) {
        List<Long[]> ids = splitMediaIds(mediaList);
        buildDeleteRequest(userId, ids)
                .compose(cachedLoadingTransformer())
                .subscribe(new MediaBatchDeleteObserver(this, mediaList));
    }

    @Override
    public void deleteMediaOfUser(String memberId, List<DeleteMediaInfo> mediaList) {
        List<Long[]> ids = splitMediaIds(mediaList);
        buildDeleteRequest(memberId, ids)
                .compose(cachedLoadingTransformer())
                .subscribe(new MediaDeleteObserver(this, mediaList));


    }

    /**
     * 别人的照片一键删除
     */
    @Override
    public void deleteMediaOfUserAll(String memberId, List<DeleteMediaInfo> mediaList) {
        List<Long[]> ids = splitMediaIds(mediaList);


        // Both calls are built even when one kind has no ids, and in that case its id string is
        // empty.
        Observable
                .concat(apiService.deleteUserImagesAll(memberId, joinIds(ids.get(0)), MyApp.getInstance().getUserInfo().getCountry()),
                        apiService.deleteUserVideoAll(memberId, joinIds(ids.get(1)), MyApp.getInstance().getUserInfo().getCountry()))
                .compose(cachedLoadingTransformer())
                .subscribe(new OtherMediaDeleteObserver(this, mediaList));


    }


    @Override
    public void deleteSelfMediaAll(List<DeleteMediaInfo> mediaList) {
        List<Long[]> ids = splitMediaIds(mediaList);
        Observable
                .concat(apiService.deleteUserImagesAll(userId, joinIds(ids.get(0)), MyApp.getInstance().getUserInfo().getCountry()),
                        apiService.deleteUserVideoAll(userId, joinIds(ids.get(1)), MyApp.getInstance().getUserInfo().getCountry()))
                .compose(cachedLoadingTransformer())
                .subscribe(new SelfMediaDeleteObserver(this, mediaList));
    }


}
