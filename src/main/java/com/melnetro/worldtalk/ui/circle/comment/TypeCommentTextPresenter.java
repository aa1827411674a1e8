/*
 * Posts comments for the input screen and also sends a separate numeric report. submitComment
 * fills the author fields from the logged-in user, turns the bean into a map and sends it.
 * CommentSubmitCallback then passes the response to handleCommentResponse, which gives the view
 * the comment with its server id.
 */
package com.melnetro.worldtalk.ui.circle.comment;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.apollo.GlobalConfig;
import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import app.util.BeanUtils;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class TypeCommentTextPresenter extends BaseMvpPresenter<TypeCommentContract.TypeCommentTextView>
        implements TypeCommentContract.ITypeCommentText {

    public TypeCommentTextPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void submitComment(CommentInfo comment) {
        /**
         * 发送评论
         */
        sendComment(comment);
    }

    /**
     * Changes the caller's bean in place. The author fields are overwritten with the current
     * user's values and createTime is set to epoch milliseconds before the bean becomes request
     * parameters.
     */
    private void sendComment(CommentInfo newComment) {
        UserInfo user = MyApp.getInstance().getUserInfo();
        newComment.setName(user.getName());
        newComment.setCountry(user.getCountry());
        newComment.setHeadPortrait(user.getHeadPortrait());
        newComment.setTalkId(user.getTalkId());
        newComment.setCreateTime(System.currentTimeMillis());
        Map<String, Object> map = BeanUtils.toMap(newComment);
        apiService.saveDynamicStateComment(map)
                .compose(cachedLoadingTransformer())
                .subscribe(new CommentSubmitCallback(TypeCommentTextPresenter.this, newComment));
    }

    /**
     * Integer.parseInt throws NumberFormatException before any request unless commentContent is a
     * decimal int. For example, "12" is sent as 12, but "hi" throws.
     */
    public void sendReply(String reviewTalkId, String talkId, String commentContent) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        ApiClient.getService().saveAutomaticReport(
                MyApp.getInstance().getAccessToken(), talkId, reviewTalkId, GlobalConfig.recentListLimit,
                Integer.parseInt(commentContent), userInfo.getName(), "0", reviewTalkId, reviewTalkId, 0L)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CommentErrorCallback(this));
    }

    void handleCommentResponse(JSONObject jsonNode, CommentInfo reply) {
        // fastjson returns null for a missing id, and the view then receives null instead of the
        // comment.
        Long id = jsonNode.getLong("id");
        if (id != null) {
            reply.setId(id);
        } else {
            reply = null;
        }
        // This copy is needed because the lambda can capture only an effectively final variable,
        // and reply may be reassigned above.
        CommentInfo temp = reply;
        ifViewAttached(view -> view.onCommentPosted(temp));
    }

}
