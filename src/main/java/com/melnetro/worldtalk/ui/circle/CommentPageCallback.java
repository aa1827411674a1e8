/*
 * Turns a page of top-level comments for the moment detail screen into view data. Each comment's
 * receiveContent, when not empty, is parsed with Gson into a reply list, each reply is tagged with
 * the parent's talk id, and the list is attached. The page then goes to showComments with the
 * requested position, the next page number and the refresh flag.
 */
package com.melnetro.worldtalk.ui.circle;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class CommentPageCallback extends ApiCallback<JSONObject> {

    final CirclePresenter presenter;
    final int position;
    final boolean isRefresh;

    CommentPageCallback(CirclePresenter presenter, int position, boolean isRefresh) {
        super();
        this.presenter = presenter;
        this.position = position;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        // Only finishRefresh is called on failure; no comments are shown.
        presenter.view.finishRefresh(isRefresh);
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {

        List<CommentInfo> comments = ResponseUtil.getList(jsonNode, "comments", CommentInfo.class);
        if (comments != null) {
            try {
                for (CommentInfo c2 : comments) {
                    if (!TextUtils.isEmpty(c2.getReceiveContent())) {
                        // ReplyListTypeToken keeps the List<CommentInfo> generic type for Gson.
                        List<CommentInfo> twoCommentList = MyApp.getInstance().getGson().fromJson(c2.getReceiveContent(), new ReplyListTypeToken(this).getType());
                        if (twoCommentList != null) {
                            for (CommentInfo twoCommentBean : twoCommentList) {
                                twoCommentBean.setOneLevelCommendTalkId(c2.getTalkId());
                            }
                            c2.setReceiveContentList(twoCommentList);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        int nextPage = ResponseUtil.getNextPage(jsonNode);
        // Unlike CommentListCallback, the presenter's pageNum is left as it is here.
        presenter.view.showComments(position, comments, nextPage, isRefresh);
    }
}
