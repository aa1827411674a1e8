/*
 * Presenter for the circle detail screen. Each action asks CircleModel, TranslateModel or the API
 * service for one request and hands it a callback from this package that reports back to the view.
 * Most of these requests are tracked with addDisposable. pageNum is shared state:
 * loadSecondComments and setPageNum set it, and submitComment uses it both as the page to load and
 * to decide on a refresh. The automatic report also keeps a pending copy under
 * SaveAutomaticReport, which AutoReportCallback later rewrites or clears.
 */
package com.melnetro.worldtalk.ui.circle;

import android.text.TextUtils;

import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.translate.TranslateModel;

import app.apollo.GlobalConfig;
import app.chat.event.ProgressStatusHolder;
import app.net.RxTransformers;
import app.util.MomentUtils;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CirclePresenter extends CircleDetailContract.Presenter {

    /**
     * Holds the page that submitComment and loadMomentDetail request, and a value of 1 marks a
     * refresh.
     */
    int pageNum = 1;
    private CircleModel circleModel = new CircleModel();
    private TranslateModel translateModel = new TranslateModel();

    public CirclePresenter(CircleDetailContract.View view) {
        super(view);
    }

    @Override
    void loadMoment(long dynamicId) {
        // MomentDetailCallback receives the single moment that was fetched by id.
        Disposable subscription = circleModel.fetchUserMoments(dynamicId, new MomentDetailCallback(this));
        addDisposable(subscription);
    }

    public void deleteMoment(long momentId) {
        Disposable subscription = circleModel.deleteMoment(momentId, new MomentDeleteCallback(this, momentId));
        addDisposable(subscription);
    }

    @Override
    void deleteComment(Long commentId, Long replyId) {
        // Sends status 2 through CircleModel.followUser with the two ids, and
        // ActionVoidCallbackAlt gets the result.
        Disposable subscription = circleModel.followUser(commentId, replyId, new ActionVoidCallbackAlt(this));
        addDisposable(subscription);
    }

    @Override
    void loadComments(int PageType, int loadType, long id, Long lastId) {
        // A page type of 1 is treated as a refresh, and loadType is passed on unchanged to
        // CommentPageCallback.
        boolean refresh = PageType == 1;
        Disposable subscription = circleModel.fetchMomentsRange(PageType, id, lastId, new CommentPageCallback(this, loadType, refresh));
        addDisposable(subscription);
    }

    @Override
    void loadReplies(Long commentId, Long replyId) {
        // Sends status 3 through CircleModel.unfollowUser with the two ids.
        Disposable subscription = circleModel.unfollowUser(commentId, replyId, new ActionVoidCallback(this));
        addDisposable(subscription);
    }

    /**
     * Likes a comment of the moment (save_dynamic_comment_laud), telling the comment's author.
     */
    void likeComment(MomentInfo moment, CommentInfo comment) {
        // The moment id goes in the commentId position and the comment id in the momentId
        // position. The content is "1", the receiver name is the comment's talkId and the receiver
        // avatar is the moment's first media URL.
        addDisposable(circleModel.replyToMoment(moment.getId(), comment.getId(), "1",
                comment.getTalkId(), MomentUtils.getFirstMediaUrl(moment), new StringResultCallback(this)));
    }

    /**
     * One page of the replies to a first-level comment, for the second-level detail screen.
     */
    void loadSecondComments(long commentId, int page, boolean refresh) {
        // The page is stored so that later submitComment and loadMomentDetail calls continue from
        // it.
        pageNum = page;
        Disposable subscription = circleModel.fetchReplies(page, commentId, new CommentListCallback(this, refresh));
        addDisposable(subscription);
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    void submitComment(long momentId, Long commentId) {
        // For example, a pageNum of 1 gives refresh true, while a pageNum of 3 gives false.
        boolean refresh = pageNum == 1;
        Disposable subscription = circleModel.fetchMomentsRange(pageNum, momentId, commentId, new CommentListCallback(this, refresh));
        addDisposable(subscription);
    }

    @Override
    void translateText(long moment, String content) {
        // Sends the moment id and text to updateDynamicForwardNum, and StringResultCallback
        // receives the result.
        addDisposable(ApiClient.getService().updateDynamicForwardNum(moment, content)
                .compose(RxTransformers.simpleTransformer()).subscribeWith(new StringResultCallback(this)));
    }

    @Override
    void sendComment(String type, String targetIds, String startNum, long num, String typeCode, long moreType) {
        // keep a pending copy of the report until the request succeeds
        String reportString = SPUtils.getInstance().getString("SaveAutomaticReport");
        // The copy is written only when none is pending, so an earlier unsent report is kept. In
        // the map, count is the type argument, time is moreType and correlationId is num.
        if (TextUtils.isEmpty(reportString)) {
            Map<String, String> map = new HashMap<>();
            map.put("count", type);
            map.put("targetIds", targetIds);
            map.put("startCount", startNum);
            map.put("type", "8");
            map.put("time", String.valueOf(moreType));
            map.put("name", typeCode);
            map.put("number", String.valueOf(GlobalConfig.recentListLimit));
            map.put("correlationId", String.valueOf(num));
            SPUtils.getInstance().put("SaveAutomaticReport", MyApp.getInstance().getGson().toJson(map));
        }
        // The type argument is passed in two positions and 8 is fixed. The request is subscribed
        // directly rather than added with addDisposable.
        ApiClient.getService().saveAutomaticReport(MyApp.getInstance().getAccessToken(), targetIds, type, GlobalConfig.recentListLimit, 8, typeCode, String.valueOf(num), startNum, type, moreType)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new AutoReportCallback(this, type, targetIds, startNum, moreType, typeCode, num));
    }

    @Override
    void loadMomentDetail(long moment) {
        // Reuses submitComment with a null last comment id and the current pageNum.
        submitComment(moment, null);
    }

    void sortImages(MomentInfo info) {
        List<ImageInfo> images = info.getImages();
        // Only lists with two or more images are sorted, and, unlike CircleModel.sortImages, no
        // moment type is checked.
        if (images != null && images.size() > 1) {
            Collections.sort(images, new ImageSortComparator(this));
        }
    }

    @Override
    void blockUser(String id) {
        // Blocks through CircleModel.likeMoment, which calls saveBlackList, and
        // DeleteMomentCallback posts the id on success.
        Disposable subscription = circleModel.likeMoment(id, new DeleteMomentCallback(this, id));
        addDisposable(subscription);
    }

    public void toggleConcern(MomentInfo moment) {
        // The loading state is shown before the request and ConcernCallback hides it. For example,
        // an isConcern of 0 sends type 2, and any other value sends 1.
        view.showLoading3();
        Disposable subscription = circleModel.updateLike(moment.getTalkId(), moment.getIsConcern() == 0 ? 2 : 1, new ConcernCallback(this, moment));
        addDisposable(subscription);
    }

    @Override
    void replyToComment(MomentInfo data, CommentInfo item, ProgressStatusHolder statusHolder) {
        // The user's language is what gets passed on as countryCode.
        String countryCode = MyApp.getInstance().getUserInfo().getLanguage();
        switch (statusHolder.getStatus()) {
            case 1:
                // Moment text is translated only when it exists and has no translation yet.
                // Otherwise the display toggles between the original and the translation, and the
                // view is told getTotal.
                if (!TextUtils.isEmpty(data.getContent()) && TextUtils.isEmpty(data.getTransContent())) {
                    String content = data.getContent();
                    translateContent(statusHolder.getStatus(), data.getId(), content, countryCode, statusHolder);
                } else {
                    data.setShowTransContent(!data.isShowTransContent());
                    view.updateLikeCount(statusHolder.getTotal());
                }
                break;
            case 2:
                // For a comment the check is reversed: an existing translation is toggled and
                // reported with getCount, and a missing one is requested.
                if (!TextUtils.isEmpty(item.getTransContent())) {
                    item.setShowTrans(!item.isShowTrans());
                    view.updateLikeCount(statusHolder.getCount());
                } else {
                    translateContent(statusHolder.getStatus(), item.getId(), item.getContent(), countryCode, statusHolder);
                }
                break;
            case 3:
                // The address follows the same rule as case 1 but is checked against
                // getTransAddress, and in the else branch it toggles the same showTransContent
                // flag.
                if (!TextUtils.isEmpty(data.getAddress()) && TextUtils.isEmpty(data.getTransAddress())) {
                    String content = data.getAddress();
                    translateContent(statusHolder.getStatus(), data.getId(), content, countryCode, statusHolder);
                } else {
                    data.setShowTransContent(!data.isShowTransContent());
                    view.updateLikeCount(statusHolder.getTotal());

                }
                break;
        }
    }

    private void translateContent(int type, Long momentId, String content, String countryCode, ProgressStatusHolder statusHolder) {
        // With no language, the original text is shown without any request. Statuses 1 and 2 set
        // the subtitle and status 3 sets the description.
        if (countryCode == null) {
            // The switch reads the holder's status rather than the type argument; the two are
            // equal when replyToComment calls this method.
            switch (statusHolder.getStatus()) {
                case 1:
                case 2:
                    statusHolder.setSubtitle(content);
                    break;
                case 3:
                    statusHolder.setDescription(content);
                    break;
            }
            view.showMomentDetail(statusHolder);
            return;
        }

        view.showLoading3();
        // Characters are counted before the request, whatever its outcome.
        TranslateManager.getInstance().addTransCharCount(content);
        Disposable subscription = translateModel.translate(type, momentId, content, countryCode,null, new CircleDetailTranslateCallback(this, statusHolder));
        addDisposable(subscription);
    }

}
