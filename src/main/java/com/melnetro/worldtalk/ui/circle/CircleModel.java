/*
 * Wraps the calls that the circle screens make on the ApiClient service. Each public request
 * method builds one request, applies RxTransformers.simpleTransformer, subscribes the caller's
 * ApiCallback and returns the Disposable, so the presenter can track it with addDisposable. The
 * access token and the user profile are read once in the constructor and reused in most requests,
 * while a few methods read them from MyApp again on each call. Two static helpers sort moment
 * images in place.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.CommentSubInfo;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;
import app.net.RxTransformers;
import app.util.BeanUtils;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CircleModel extends ResponseHandler<String> {

    /**
     * This fixed value is the first argument of every list and comment query that takes one.
     */
    private static final int MOMENT_TYPE = 10;

    /**
     * The profile is captured once in the constructor, and the name, avatar and country sent by
     * publishMoment, replyToMoment and replyToComment come from this object.
     */
    private UserInfo userInfo;
    /**
     * The access token is sent as the requesting user's id parameter.
     */
    private String userId;

    public CircleModel() {
        userId = MyApp.getInstance().getAccessToken();
        userInfo = MyApp.getInstance().getUserInfo();
    }

    /**
     * The country is read fresh from MyApp, not from the cached userInfo, and lastMomentId is a
     * boxed Long, so callers can pass null.
     */
    public Disposable fetchMoments(int pageNumber, Long lastMomentId, ApiCallback<JSONObject> callback) {
        return ApiClient.getService()
                .queryFriendDynamicStateList(MOMENT_TYPE, pageNumber, userId, lastMomentId, MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Queries queryChoicenessDynamicStates from a start moment id, with the same paging arguments
     * as fetchOtherMoments.
     */
    public Disposable fetchMomentsFrom(int pageNumber, long startMomentId, Long lastMomentId, ApiCallback<JSONObject> callback) {

        return ApiClient.getService()
                .queryChoicenessDynamicStates(MOMENT_TYPE, pageNumber, userId, startMomentId, lastMomentId)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Takes the same arguments as fetchMomentsFrom but calls queryDynamicList.
     */
    public Disposable fetchOtherMoments(int pageNumber, long startMomentId, Long lastMomentId, ApiCallback<JSONObject> callback) {


        return ApiClient.getService()
                .queryDynamicList(MOMENT_TYPE, pageNumber, userId, startMomentId, lastMomentId)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Calls the saveBlackList endpoint with the target talkId and a fixed value of 1, reading the
     * token from MyApp on each call. CirclePresenter.blockUser uses this method.
     */
    public Disposable likeMoment(String talkId, ApiCallback<Void> callback) {
        return ApiClient.getService()
                .saveBlackList(MyApp.getInstance().getAccessToken(), talkId, 1)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Queries queryDynamicStateList, where lastMomentId may be null.
     */
    public Disposable fetchComments(int pageNumber, Long lastMomentId, ApiCallback<JSONObject> callback) {
        return ApiClient.getService()
                .queryDynamicStateList(MOMENT_TYPE, pageNumber, userId, lastMomentId)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Calls queryAnchorsRecommend with only the page and the dynamic id; no user id is sent.
     */
    public Disposable fetchMomentDetail(int pageNumber, Long dynamicId, ApiCallback<JSONObject> callback) {
        return ApiClient.getService()
                .queryAnchorsRecommend(pageNumber, dynamicId)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    public Disposable deleteMoment(Long id, ApiCallback<Void> callback) {
        return ApiClient.getService()
                .deleteDynamicState(id)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Filters by tag and uses the country read fresh from MyApp.
     */
    public Disposable fetchMomentsByTag(String tag, int pageNumber, ApiCallback<JSONObject> callback) {
        return ApiClient.getService()
                .queryDynamicStatesByUser(MOMENT_TYPE, pageNumber, userId, tag, MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Calls queryHotDynamicStates, passing the user id first and a fixed final argument of 1.
     */
    public Disposable fetchFollowMoments(int pageNumber, ApiCallback<JSONObject> callback) {
        return ApiClient.getService()
                .queryHotDynamicStates(userId, pageNumber, 1)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Fetches one moment by id through getDynamicState; CirclePresenter.loadMoment uses it.
     */
    public Disposable fetchUserMoments(long id, ApiCallback<JSONObject> callback) {
        return ApiClient.getService()
                .getDynamicState(userId, id)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * The pageType argument is sent as the page number of queryCommentDetailList, and both
     * loadComments and submitComment call this method.
     */
    public Disposable fetchMomentsRange(int pageType, long dynamicId, Long lastCommentId, ApiCallback<JSONObject> callback) {
        return ApiClient.getService()
                .queryCommentDetailList(MOMENT_TYPE, pageType, userId, dynamicId, lastCommentId)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    public Disposable editComment(CommentInfo info, ApiCallback<JSONObject> callback) {
        // The device clock is stamped into the caller's CommentInfo before it becomes a field map,
        // so the map carries the time and the caller's object is changed too.
        info.setCreateTime(System.currentTimeMillis());
        Map<String, Object> fields = BeanUtils.toMap(info);
        return ApiClient.getService().saveDynamicStateCommentSecond(fields)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Returns one page of replies for a comment; CirclePresenter.loadSecondComments uses it.
     */
    public Disposable fetchReplies(int pageType, long commentId, ApiCallback<JSONObject> callback) {
        return ApiClient.getService()
                .queryCommentSecondList(MOMENT_TYPE, pageType, userId, commentId)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Sends the images and videos strings through updateDynamicLaudNum, along with the name,
     * avatar and country from the cached userInfo.
     */
    public Disposable publishMoment(long dynamicId, String images, String videos, ApiCallback<String> callback) {
        return ApiClient.getService()
                .updateDynamicLaudNum(dynamicId, userId, userInfo.getName(), userInfo.getHeadPortrait(), images, videos, userInfo.getCountry())
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Calls deleteFans with the user id and the target talkId.
     */
    public Disposable cancelLike(String talkId, ApiCallback<Void> callback) {
        return ApiClient.getService()
                .deleteFans(userId, talkId)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Delegates to updateFollowState with status 2; CirclePresenter.deleteComment calls it.
     */
    public Disposable followUser(Long likedUserId, Long dynamicId, ApiCallback<Void> callback) {
        return updateFollowState(likedUserId, dynamicId, 2, callback);
    }

    /**
     * Works the same way as editComment but posts to saveDynamicStateComment; createTime is set on
     * the caller's object first.
     */
    public Disposable publishComment(CommentInfo info, ApiCallback<JSONObject> callback) {
        info.setCreateTime(System.currentTimeMillis());
        Map<String, Object> fields = BeanUtils.toMap(info);
        return ApiClient.getService().saveDynamicStateComment(fields)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Calls deleteDynamicComment with the given id and the user id.
     */
    public Disposable createMoment(long momentId, ApiCallback<String> callback) {
        return ApiClient.getService().deleteDynamicComment(momentId, userId)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    public Disposable replyToMoment(long commentId, long momentId, String content, String receiveName,
                                    String receiveAvatar, ApiCallback<String> callback) {
        // Sends momentId first and commentId fourth, followed by the sender's cached name and
        // avatar and then the receiver's values.
        return ApiClient.getService()
                .saveDynamicCommentLaud(momentId, userId, content, commentId, userInfo.getName(), userInfo.getHeadPortrait(), receiveName, receiveAvatar)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    public Disposable replyToComment(CommentSubInfo info, String receiverLanguage, ApiCallback<String> callback) {
        // The sender fields are written into the caller's CommentSubInfo before the request is
        // sent, so the object keeps them afterwards.
        info.setTalkId(userId);
        info.setName(userInfo.getName());
        info.setHeadPortrait(userInfo.getHeadPortrait());
        return ApiClient.getService().saveDynamicCommentSecond(info.getDynamicCommentId(), userId, userInfo.getName(), userInfo.getHeadPortrait(),
                info.getContent(), info.getReceiveTalkId(), info.getReceiveName(), info.getReplyLevel(),
                receiverLanguage, info.getDynamicId(), info.getReceiveCommentId())
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * The type value comes from the caller; CirclePresenter.toggleConcern passes 2 or 1.
     */
    public Disposable updateLike(String talkId, int type, ApiCallback<Void> callback) {
        return ApiClient.getService().saveConcern(userId, talkId, type)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    public Disposable unfollowUser(Long likedUserId, Long dynamicId, ApiCallback<Void> callback) {
        // Delegates to updateFollowState with status 3; CirclePresenter.loadReplies calls it.
        return updateFollowState(likedUserId, dynamicId, 3, callback);
    }

    public Disposable updateFollowState(Long likedUserId, Long dynamicId, int status, ApiCallback<Void> callback) {
        // The token is read from MyApp on each call rather than taken from the cached userId.
        return ApiClient.getService().updateDynamicComment(likedUserId, dynamicId, MyApp.getInstance().getAccessToken(), status)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    public static void sortAllImages(List<MomentInfo> results) {
        // Sorts each moment's images in place; an empty list leaves everything unchanged.
        for (MomentInfo info : results) {
            sortImages(info);
        }
    }

    public static void sortImages(MomentInfo info) {
        // Only moments of type 2 are sorted, using ImageInfo's natural ordering, and a null or
        // empty image list is skipped.
        if (info.getType() == 2) {
            List<ImageInfo> imgs = info.getImages();
            if (imgs != null && imgs.size() > 0) {
                Collections.sort(imgs);
            }
        }
    }

}
