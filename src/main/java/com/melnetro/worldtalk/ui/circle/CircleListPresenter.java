/*
 * Presenter for the moments list screens. It holds the paging state that every feed request reads
 * and that the callback classes write back: page numbers, per-feed cursors, liked ids and
 * recommended users. Each load method uses page 1 and a reset cursor on refresh and the stored
 * values otherwise, then starts a CircleModel request. That request's callback updates
 * currentPage, nextPage and a cursor before passing the results to the view. The recommend feed
 * may first fetch recommended users and parse them into positioned groups. Translation of moment
 * text, comments and addresses also starts here, with results shown through TranslateCallback.
 */
package com.melnetro.worldtalk.ui.circle;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AnchorInfo;
import com.melnetro.worldtalk.data.AnchorRecomendInfo;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.translate.TranslateModel;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.apollo.FeatureSwitches;
import app.apollo.UserAccessRules;
import app.chat.event.ProgressStatusHolder;
import app.util.EventLogger;
import app.util.MomentLikeCache;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CircleListPresenter extends CircleListContract.Presenter {

    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_LOAD_MORE = 2;

    /**
     * Read by AppendMomentsCallback, which keeps its entries ahead of the new page on a tab
     * switch.
     */
    List<MomentInfo> moments;
    int nextPage = 1;
    int currentPage = 1;
    /**
     * momentCursor and followCursor return to this value when their feed is refreshed or the tab
     * is switched. After that, each success callback moves the cursor to the id of the last moment
     * received.
     */
    long momentCursor = 9999999999999L;
    long followCursor = 9999999999999L;
    ArrayList<AnchorRecomendInfo> recommendUsers = new ArrayList<>();
    private MineWalletPresenter wallet;
    /**
     * Statistical weight of the last recommended user parsed; it is sent with the next
     * recommendation request.
     */
    private Long recommendWeight = 0L;
    int recommendPage = 1;

    /**
     * handleResult resets refreshCursor to hotDynamicId on each refresh, and
     * RefreshMomentsCallback then advances it to the last moment shown.
     */
    long refreshCursor = 0;
    long hotDynamicId = 0;

    int commentPage = 1;
    long commentCursor = 0;

    private CircleModel momentRepository = new CircleModel();
    private TranslateModel translator2 = new TranslateModel();
    long commentCursorBase = 0;
    /**
     * Both lists are read from MomentLikeCache once, at construction; likedIds is the list the
     * mark methods compare moment ids against.
     */
    List<String> likedIds = MomentLikeCache.getLikes();
    List<String> likedIdsCopy = MomentLikeCache.getLikes();

    public CircleListPresenter(CircleListContract.View view) {
        super(view);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    void loadMoreMoments(boolean tabSwitch, boolean init) {
        int targetPage;
        if (tabSwitch) {
            targetPage = 1;
        } else {
            targetPage = nextPage;
        }

        if (tabSwitch) {
            momentCursor = 9999999999999L;
        }

        addDisposable(momentRepository.fetchComments(
                targetPage, momentCursor,
                new AppendMomentsCallback(this, targetPage, tabSwitch, init)));
    }

    @Override
    void loadCommentMoments(boolean refresh, boolean hasAnim) {
        int nextPage;
        if (refresh) {
            nextPage = 1;
        } else {
            nextPage = this.commentPage;
        }

        long cursor;
        // The view's cursor id is used only when loading more and only when it is non-null; a
        // refresh or a null id sends the reset value.
        if (refresh || view.getCursorId() == null) {
            cursor = 9999999999999L;
        } else {
            cursor = view.getCursorId();
        }

        // commentCursor is only reset here, and this method never advances commentPage.
        if (refresh) {
            commentCursor = commentCursorBase;
        }

        addDisposable(momentRepository.fetchMomentsFrom(
                nextPage,
                commentCursor,
                cursor,
                new CircleLoadMoreCallback(this, refresh, hasAnim)));
    }

    @Override
    void loadRecommendUsers() {
        addDisposable(momentRepository.fetchFollowMoments(recommendPage,
                new CircleMomentsCallback(this)));
    }

    @Override
    void loadRecommend(boolean refresh, boolean tabSwitch) {
        if (refresh) {
            // Recommended users are fetched first only on a refresh, with feature four on, a
            // region-restricted account and a user type other than 2. Every other path loads
            // moments directly with null data, which leaves recommendUsers as it was.
            if (FeatureSwitches.isFeatureFour() &&
                    (UserAccessRules.isRegionRestricted()
                            && MyApp.getInstance().getUserInfo().getUserType() != 2)) {
                addDisposable(momentRepository.fetchMomentDetail(1, recommendWeight, new CircleRefreshCallback(this, refresh, tabSwitch)));
            } else {
                this.handleResult(refresh, tabSwitch, null);
            }
        } else {
            this.handleResult(refresh, tabSwitch, null);
        }
    }

    /**
     * Fills recommendUsers from two parallel arrays, where keys[i] is the gap before group
     * users[i] and positions add up. For example, keys [2, 3] give 2 + (-1) + 1 = 2 and then 3 + 2
     * + 1 = 6. A group whose user array is null is skipped without advancing the position.
     * recommendUsers is cleared only once a users array is present.
     */
    private void parseRecommend(JSONObject data) {
        if (data == null) {
            return;
        }
        List<Integer> sourceKeys = new ArrayList<>();
        try {
            JSONArray sourceKeysArr = data.getJSONArray("keys");
            if (sourceKeysArr != null) {
                sourceKeys = sourceKeysArr.toJavaList(Integer.class);
            }

            JSONArray sourceUsers = data.getJSONArray("users");
            if (sourceUsers == null) {
                return;
            }
            recommendUsers.clear();
            int prevKey = -1;
            for (int i = 0; i < sourceKeys.size(); i++) {
                int key = sourceKeys.get(i);
                JSONArray userArr = sourceUsers.getJSONArray(i);
                if (userArr == null) {
                    continue;
                }
                List<AnchorInfo> userInfos = userArr.toJavaList(AnchorInfo.class);
                if (userInfos == null) {
                    continue;
                }
                // 位置为之前位置的累加
                prevKey = key + prevKey + 1;
                recommendUsers.add(new AnchorRecomendInfo(prevKey, userInfos));
            }

            // The weight comes from the last user of the last group. If that group is empty, the
            // lookup throws, the catch below handles it, and recommendWeight keeps its old value.
            if (recommendUsers.size() > 0) {
                List<AnchorInfo> lastUsers = recommendUsers.get(recommendUsers.size() - 1).getUserInfos();
                AnchorInfo lastUser = lastUsers.get(lastUsers.size() - 1);
                this.recommendWeight = lastUser.getStatisticalWeight();
            }

        } catch (Exception e) {
            // Any parse failure is only printed, so groups added before it stay in recommendUsers.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLastPage() {
        // True when nextPage is exactly one past currentPage, e.g. current 3 and next 4.
        return currentPage == nextPage - 1;
    }

    void handleResult(boolean refresh, boolean userVisibleHint, JSONObject data) {
        parseRecommend(data);

        int targetPage;
        if (refresh) {
            targetPage = 1;
        } else {
            targetPage = nextPage;
        }

        long cursor;
        if (refresh || view.getCursorId() == null) {
            cursor = 9999999999999L;
        } else {
            cursor = view.getCursorId();
        }

        if (refresh) {
            // hotDynamicId is the first moment of the last refresh whose hotDynamic is 0, as
            // recorded by RefreshMomentsCallback.
            refreshCursor = hotDynamicId;
        }

        addDisposable(momentRepository.fetchOtherMoments(targetPage,
                refreshCursor,
                cursor,
                new RefreshMomentsCallback(this, targetPage, refresh, userVisibleHint)));
    }

    @Override
    void loadMoments(boolean refresh, boolean hasAnim) {
        // For the follow feed, a refresh restarts at page 1 with a reset followCursor. Loading
        // more reuses nextPage and the cursor that NextMomentsCallback last stored.
        int targetPage;
        if (refresh) {
            targetPage = 1;
        } else {
            targetPage = nextPage;
        }

        if (!refresh) {
            view.getCursorId();
        }

        if (refresh) {
            followCursor = 9999999999999L;
        }

        addDisposable(momentRepository.fetchMoments(
                targetPage,
                followCursor,
                new NextMomentsCallback(this, targetPage, refresh, hasAnim)));
    }

    @Override
    public void translateMoment(MomentInfo moment, ProgressStatusHolder status) {

        // status.getStatus() selects the text: 1 is the moment content, 2 the comment at index
        // status.getCount(), 3 the address. Text that is already translated, or empty content or
        // address, is not sent again. Instead its shown translation is toggled and the view is
        // refreshed with status.getTotal().
        String targetLang = MyApp.getInstance().getUserInfo().getLanguage();
        switch (status.getStatus()) {
            case 1:
                if (!TextUtils.isEmpty(moment.getContent()) && TextUtils.isEmpty(moment.getTransContent())) {
                    String translateText = moment.getContent();
                    translateText(status.getStatus(), moment.getId(), translateText,
                            targetLang, status);
                    EventLogger.logMomentViewTranslation();
                } else {
                    // hide switch
                    moment.setShowTransContent(!moment.isShowTransContent());
                    view.updateLikeCount(status.getTotal());
                    EventLogger.logMomentHideTranslation();
                }
                break;
            case 2:
                // For comments only a missing translation is checked, so a comment with empty
                // content is still sent to translateText.
                CommentInfo c = moment.getDynamicComments().get(status.getCount());
                if (TextUtils.isEmpty(c.getTransContent())) {
                    translateText(status.getStatus(), c.getId(), c.getContent(), targetLang, status);
                    EventLogger.logMomentViewTranslation();
                } else {
                    // hide switch
                    c.setShowTrans(!c.isShowTrans());
                    view.updateLikeCount(status.getTotal());
                    EventLogger.logMomentHideTranslation();
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(moment.getAddress()) && TextUtils.isEmpty(moment.getTransAddress())) {
                    translateText(status.getStatus(), moment.getId(), moment.getAddress(), targetLang,
                            status);
                    EventLogger.logMomentViewTranslation();
                } else {
                    // hide switch
                    moment.setShowTransContent(!moment.isShowTransContent());
                    view.updateLikeCount(status.getTotal());
                    EventLogger.logMomentHideTranslation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadUserMoments(boolean refresh, String talkId, boolean userVisibleHint) {
        int targetPage;
        if (refresh) {
            targetPage = 1;
        } else {
            targetPage = nextPage;
        }

        // Unlike the other feeds, this request sends no cursor, only the talk id and the page.
        addDisposable(momentRepository.fetchMomentsByTag(talkId, targetPage,
                new ReloadMomentsCallback(this, targetPage, refresh, userVisibleHint)));
    }

    @Override
    public void removeMoment(Long id) {
        addDisposable(momentRepository.deleteMoment(id, new RemoveMomentCallback(this, id)));
    }

    // 翻译文本，目标语言为空时直接显示原文
    private void translateText(final int statusType, final long id, String content, String language,
                               final ProgressStatusHolder translateType) {

        // With no target language nothing is sent. The original text becomes the subtitle for
        // types 1 and 2 or the description for type 3 and is shown at once. Other types set
        // neither but still call showMomentDetail.
        if (language == null) {
            switch (translateType.getStatus()) {
                case 1:
                case 2:
                    translateType.setSubtitle(content);
                    break;
                case 3:
                    translateType.setDescription(content);
                    break;
            }
            view.showMomentDetail(translateType);
            return;
        }

        view.showProgress();
        // Characters are counted before the request is sent, whatever its outcome.
        TranslateManager.getInstance().addTransCharCount(content);
        addDisposable(translator2.translate(statusType, id, content, language, null,
                new TranslateCallback(this, translateType)));
    }

    /**
     * 标记点赞
     */
    public static void markLikedList(List<MomentInfo> moments, List<String> likedIds) {
        // isLaud is set to 0 when the moment's id, as a string, is in likedIds and to 1 otherwise;
        // e.g. id 42 with likedIds ["42"] gives 0. Image lists with more than one entry are sorted
        // in place with MomentImageComparator.
        if (moments == null) {
            return;
        }
        for (int i = 0; i < moments.size(); i++) {
            MomentInfo momentInfo = moments.get(i);
            momentInfo.setIsLaud(likedIds.contains(String.valueOf(momentInfo.getId())) ? 0 : 1);
            List<ImageInfo> images = moments.get(i).getImages();
            if (images != null && images.size() > 1) {
                // 按照图片顺序排序
                Collections.sort(images, new MomentImageComparator());
            }
        }
    }

    /**
     * 标记点赞
     */
    public static void markLiked(MomentInfo moment, List<String> likedIds) {
        if (moment == null) {
            return;
        }
        // Applies the same isLaud rule as markLikedList to a single moment, but sorts its images
        // with ImageSortOrderComparator.
        moment.setIsLaud(likedIds.contains(String.valueOf(moment.getId())) ? 0 : 1);
        List<ImageInfo> images = moment.getImages();
        if (images != null && images.size() > 1) {
            // 按照图片顺序排序
            Collections.sort(images, new ImageSortOrderComparator());
        }
    }
}
