/*
 * Holds the presenter logic shared by the moments screens: commenting, replying, liking,
 * following, blocking and sending a message about a moment. Each action starts a CircleModel
 * request with a callback object that holds this presenter. Those callbacks report back through
 * view and handleCommentResult, and every returned disposable is registered via addDisposable.
 * Comment and reply requests are stamped with the logged-in user's name, country and portrait and
 * with the access token held in talkId. They are skipped when no user info is loaded.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.translate.TranslateModel;

import app.apollo.GlobalConfig;
import app.net.RxTransformers;
import app.util.MomentLikeCache;
import com.alibaba.fastjson.JSONObject;

public abstract class CircleBasePresenter<T extends CircleContract.BaseCircleView> extends CircleContract
        .BaseCirclePresenter<T> {

    protected CircleModel repository = new CircleModel();
    protected TranslateModel translator = new TranslateModel();
    /**
     * Read once when the presenter is built, so this instance does not see a later token change.
     */
    protected String talkId = MyApp.getInstance().getAccessToken();

    public CircleBasePresenter(T view) {
        super(view);
    }

    private void submitComment(CommentInfo info) {
        // With no user info loaded, no request is sent.
        if (MyApp.getInstance().getUserInfo() == null) {
            return;
        }
        UserInfo user = MyApp.getInstance().getUserInfo();
        info.setName(user.getName());
        info.setTalkId(talkId);
        info.setHeadPortrait(user.getHeadPortrait());
        info.setCountry(user.getCountry());
        addDisposable(repository.publishComment(info, new CommentSubmitCallback(this, info)));
    }

    /**
     * Stamps the reply the same way as submitComment, but sends it through editComment with
     * CommentSendCallback handling the result.
     */
    private void submitReply(CommentInfo info) {
        if (MyApp.getInstance().getUserInfo() == null) {
            return;
        }
        UserInfo user = MyApp.getInstance().getUserInfo();
        info.setName(user.getName());
        info.setTalkId(talkId);
        info.setHeadPortrait(user.getHeadPortrait());
        info.setCountry(user.getCountry());
        addDisposable(repository.editComment(info, new CommentSendCallback(this, info)));
    }

    void replyComment(CommentInfo comment) {
        if (MyApp.getInstance().getUserInfo() == null) {
            return;
        }
        // Because of the check above, progress is shown only when submitReply will actually send a
        // request.
        view.showProgress();
        submitReply(comment);
    }

    @Override
    void publishComment(CommentInfo comment) {
        if (MyApp.getInstance().getUserInfo() == null) {
            return;
        }
        view.showProgress();
        submitComment(comment);
    }

    @Override
    public void likeMoment(final long id, final String talkId, final String comment,
                               int position) {
        // The id goes into the local like cache before the request is sent, not from its callback.
        MomentLikeCache.addLike(String.valueOf(id));
        addDisposable(repository.publishMoment(id, talkId, comment, new CircleFollowCallback(this,
                position)));
    }

    /**
     * 关注或取消关注
     */
    @Override
    public void followUser(MomentInfo moment) {
        view.showProgress();
        int focus;
        // The requested state is the opposite of the current one: isConcern 0 sends focus 2 and
        // any other value sends focus 1. FollowCallback flips isConcern only after the request
        // succeeds.
        if (moment.getIsConcern() == 0) {
            focus = 2;
        } else {
            focus = 1;
        }
        addDisposable(repository.updateLike(moment.getTalkId(), focus,
                new FollowCallback(this, moment)));
    }


    @Override
    void blockUser(String talkId) {
        addDisposable(repository.likeMoment(talkId, new RemoveTalkCallback(this, talkId)));
    }

    void handleCommentResult(JSONObject data, CommentInfo comment) {
        Long id = data.getLong("id");
        // A response without an id turns comment into null, so the view's addComment receives
        // null.
        if (id != null) {
            comment.setId(id);
        } else {
            comment = null;
        }

        if (GlobalConfig.shareMode == 2) {
            view.showMessage(MyApp.getInstance().getString(R.string.public_display));
        }
        view.addComment(comment);
    }

    public void sendCircleMessage(String msg, String talkId, long momentId, String type) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // type must be a decimal integer string, or Integer.parseInt throws before any request is
        // built. The response is handled only by DefaultCircleSubscriber.
        ApiClient.getService().saveAutomaticReport(
                MyApp.getInstance().getAccessToken(),
                talkId, msg, GlobalConfig.recentCacheLimit, Integer.parseInt(type),
                userInfo.getName(), String.valueOf(momentId), msg, msg, 0L)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new DefaultCircleSubscriber(this));
    }


}
