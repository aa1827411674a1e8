/*
 * Turns a page of comment data into reply lists for the moment detail screen. Each top-level
 * comment may carry its replies as a JSON string in receiveContent; these are parsed with Gson
 * into CommentInfo lists, tagged with the parent's talk id and attached with
 * setReceiveContentList. Success forwards the page to showReplies and advances the presenter's
 * shared pageNum.
 */
package com.melnetro.worldtalk.ui.circle;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class CommentListCallback extends ApiCallback<JSONObject> {

    final CirclePresenter presenter;
    final boolean isRefresh;

    CommentListCallback(CirclePresenter presenter, boolean isRefresh) {
        super();
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        // A failure leaves pageNum as it is, so the same page number is used again next time.
        presenter.view.finishRefresh(isRefresh);
    }

    @Override
    public void onSucceed(JSONObject json) {
        List<CommentInfo> comments = ResponseUtil.getList(json, "comments", CommentInfo.class);
        if (comments != null) {
            try {
                for (CommentInfo c2 : comments) {
                    if (!TextUtils.isEmpty(c2.getReceiveContent())) {
                        // The response itself is fastjson, but reply strings go through the app's
                        // Gson; CommentListTypeToken keeps the List<CommentInfo> element type.
                        List<CommentInfo> twoCommentList = MyApp.getInstance().getGson().fromJson(c2.getReceiveContent(), new CommentListTypeToken(this).getType());
                        if (twoCommentList != null) {
                            for (CommentInfo twoCommentBean : twoCommentList) {
                                // Each reply records the talk id of its top-level comment.
                                twoCommentBean.setOneLevelCommendTalkId(c2.getTalkId());
                            }
                            c2.setReceiveContentList(twoCommentList);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        int nextPage = ResponseUtil.getNextPage(json);
        // comments can still be null here, and the view receives it as is.
        presenter.view.showReplies(comments, nextPage, isRefresh);
        // Incremented only after a successful response has reached the view.
        presenter.pageNum++;
    }
}
