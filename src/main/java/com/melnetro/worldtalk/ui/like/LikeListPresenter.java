/*
 * Loads two paged lists of users over the API, the users who liked a given user and the users that
 * user liked, and reports each result to a listener. Each fetch subscribes on the io scheduler,
 * observes on the Android main thread and hands this presenter to its success and error consumers.
 * dispatchResponse2 and reportError pick the listener by a type tag. A presenter built with one
 * listener only reaches that listener, because the other field stays null and its branches are
 * skipped.
 */
package com.melnetro.worldtalk.ui.like;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import app.mvp.ResponseHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LikeListPresenter extends ResponseHandler<JSONObject> {

    /**
     * Type tags that route a response or error to likeMeListener or iLikeListener; any other tag
     * reaches no listener.
     */
    private static final String LIKE_TYPE_LIKE_ME = "like_me";
    private static final String LIKE_TYPE_I_LIKE = "i_like";

    public LikeListPresenter(OnLikeMeListener listener) {
        this.likeMeListener = listener;
    }

    public LikeListPresenter(OnILikeListener listener){
        this.iLikeListener = listener;
    }

    /**
     * Returns the Disposable so the caller can cancel the request.
     */
    public Disposable fetchLikeMe(int size, int page, String userId){
        return ApiClient.getService().queryEdgeByLove(size, page, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LikeMeSuccessConsumer(this), new LikeMeErrorConsumer(this));
    }

    public Disposable fetchILike(int size, int page, String userId){
        return ApiClient.getService().queryEdgeLove(size, page, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ILikeSuccessConsumer(this), new ILikeErrorConsumer(this));
    }

    /**
     * On code 0 with a non-empty users array, converts it to UserInfo and passes it, with total
     * and nextPage, to the listener for that type. For example, code 0 with type like_me, two
     * users, total 5 and nextPage 2 gives likeMeListener.onLoaded(2 users, 5, 2).
     */
    void dispatchResponse2(String type, BaseResponse<JSONObject> response) {
        int code = response.getCode();
        if (code == 0) {
            JSONObject data = response.getData();
            if (data != null) {
                List<UserInfo> users = new ArrayList<>();
                JSONArray userArrayNode = data.getJSONArray("users");
                int total = data.getInteger("total");
                int nextPage = data.getInteger("nextPage");
                // A missing or empty users array is reported as an error rather than as an empty
                // list, so listeners never get onLoaded with zero users.
                if (userArrayNode == null || userArrayNode.isEmpty()) {
                    // 空数据
                    reportError(type, "Data Null");
                } else {
                    users = userArrayNode.toJavaList(UserInfo.class);

                    if (LIKE_TYPE_LIKE_ME.equals(type) && likeMeListener != null) {
                        likeMeListener.onLoaded(users, total, nextPage);
                    }

                    if(LIKE_TYPE_I_LIKE.equals(type) && iLikeListener != null){
                        iLikeListener.onLoaded(users, total, nextPage);
                    }
                }
            } else {
                reportError(type, "Data Null");
            }
        } else {
            // A non-zero code becomes the message "Error Code: " plus the code, so 401 gives
            // "Error Code: 401".
            reportErrorCode(type, code);
        }
    }

    private void reportErrorCode(String type, int code) {
        String error = "Error Code: " + code;
        reportError(type, error);
    }

    private void reportError(String type, String message) {
        if (LIKE_TYPE_I_LIKE.equals(type) && iLikeListener != null) {
            iLikeListener.onError(message);
        }

        if (LIKE_TYPE_LIKE_ME.equals(type) && likeMeListener != null) {
            likeMeListener.onError(message);
        }
    }

    /**
     * The localized message is passed on as is, so it is null when the throwable carries no
     * message.
     */
    void reportThrowable(String type, Throwable throwable) {
        String message = throwable.getLocalizedMessage();
        reportError(type, message);
    }


    private OnILikeListener iLikeListener;
    private OnLikeMeListener likeMeListener;

    public interface OnILikeListener{
        void onLoaded(List<UserInfo> users, int total, int nextPager);

        void onError(String error);
    }

    public interface OnLikeMeListener{

        void onLoaded(List<UserInfo> users, int total, int nextPager);

        void onError(String error);

    }

}
