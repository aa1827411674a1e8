/*
 * Presenter for a person's profile screen. It hands most work to five child presenters and sends
 * its own network requests, and each request's result goes to a separate callback class that holds
 * this presenter. Trade-gateway requests are built by turning a TradeGatewayInfo into JSON,
 * RSA-encrypting that JSON, then wrapping and serialising it again. Profile text lines are built
 * once per talkId and kept in infoLines, and translations are looked up in translatedLines, so
 * repeat requests for the same user skip the work. visitedIds limits visit records to one per user
 * id for the life of the presenter.
 */
package com.melnetro.worldtalk.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletWrapInfo;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfo;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.worldtalk.data.TradeGatewayInfo;
import com.melnetro.worldtalk.data.TradeGatewayWrapInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoOrderInfo;
import com.melnetro.worldtalk.greendao.gen.manage.FlagAdnInterestingManager;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.translate.TranslateModel;
import com.melnetro.worldtalk.ui.common.PayDrillProductPresenter;
import com.melnetro.worldtalk.ui.mine.avatar.AvatarPresenter;
import com.melnetro.worldtalk.ui.mine.photo.MyPhotoPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.upload.UploadConfig;
import app.mvp.LoadableView;
import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import app.util.RequestBodyUtil;
import app.util.LanguageUtils;
import app.util.RegionUtil;
import app.util.RsaUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melnetro.basecode.util.Logger;

public class PersonInfoPresenter extends BaseMvpPresenter<PersonInfoContract.PersonInfoView> implements PersonInfoContract.IPersonInfo {

    /**
     * CODE_I and CODE_J have the same value, 6; CODE_I is the first TradeGatewayInfo argument in
     * refreshView.
     */
    public static final int CODE_I = 6;
    public static final int CODE_J = 6;
    public static final int CODE_K = 7;
    public static final int CODE_L = 8;
    public static final int CODE_M = 9;
    public static final int CODE_N = 10;
    public static final int CODE_O = 11;
    public static final int CODE_P = 12;
    public static final int CODE_Q = 13;
    public static final int CODE_R = 14;

    /**
     * The child presenters are created in the constructor and registered with addChildPresenters,
     * and most interface methods forward to one of them unchanged.
     */
    private PersonalInfoPresenter personalInfoPresenter;
    private MyPhotoPresenter photoPresenter;
    private AvatarPresenter avatarPresenter;
    private PayDrillProductPresenter friendPresenter;
    private MineWalletPresenter walletPresenter;

    /**
     * Returns the static subject owned by MineWalletPresenter, so every instance of this presenter
     * shares the same wallet stream.
     */
    public PublishSubject<MineWalletWrapInfo> getWalletSubject() {
        return MineWalletPresenter.walletSubject;
    }

    private TranslateModel translateModel;
    /**
     * Translated lines keyed by talkId; the methods shown here only read this map, in
     * loadUserInfo(UserInfo).
     */
    Map<String, List<String>> translatedLines;
    /**
     * Untranslated lines built by buildInfoLines, keyed by talkId.
     */
    private Map<String, List<String>> infoLines;

    public PersonInfoPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        personalInfoPresenter = new PersonalInfoPresenter(lifecycleOwner);
        photoPresenter = new MyPhotoPresenter(lifecycleOwner);
        avatarPresenter = new AvatarPresenter(lifecycleOwner);
        friendPresenter = new PayDrillProductPresenter(lifecycleOwner);
        walletPresenter = new MineWalletPresenter(lifecycleOwner);
        addChildPresenters(personalInfoPresenter, photoPresenter, avatarPresenter, friendPresenter , walletPresenter);
        translateModel = new TranslateModel();
        translatedLines = new HashMap<>();
        infoLines = new HashMap<>();
        // visitedIds is declared further down and is created here with the two maps, so none of
        // them is null after construction.
        visitedIds = new ArrayList<>();
    }

    @Override
    public void loadPhotos(int page, String talkId) {
        photoPresenter.loadPhotos(page, talkId);
    }

    @Override
    public void hideLoading() {
        personalInfoPresenter.hideLoading();
    }

    @Override
    public void refreshView() {
        // Gateway payload for the CHAT_FREELY action for the current access token; the numeric
        // arguments are passed as they stand.
        TradeGatewayInfo info = new TradeGatewayInfo(CODE_I, MyApp.getInstance().getAccessToken(), 17, "CHAT_FREELY", null, null, null);
        Gson gson = MyApp.getInstance().getGson();
        try {
            // The JSON of info is RSA-encrypted, wrapped and serialised again as the body; any
            // exception, including one from encryption, is caught and printed, so no request is
            // sent and the view is not told.
            String body = gson.toJson(new TradeGatewayWrapInfo(RsaUtil.encryptString(gson.toJson(info))));
            apiService.tradeGateway(RequestBodyUtil.create(body))
                    .compose(cachedLoadingTransformer())
                    .subscribe(new StringRequestCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadVideo(UploadConfig config, String videoPath, String firstImagePath) {

    }

    @Override
    public void selectMatchOption(int type, String value) {
        personalInfoPresenter.selectMatchOption(type, value);
    }

    @Override
    public void showError(String content) {
        personalInfoPresenter.showError(content);
    }

    @Override
    public void loadAlbums(String talkId) {
        Logger.log("--queryAvatar--");
        avatarPresenter.loadAlbums(talkId);
    }

    @Override
    public void showStatus(boolean isConcerned, String talkId) {
        personalInfoPresenter.showStatus(isConcerned, talkId);
    }

    @Override
    public void loadMoments(String id) {
        // Shows the untranslated lines stored for id; if buildInfoLines has not run for that id,
        // showPhotos receives null.
        ifViewAttached(v -> v.showPhotos(infoLines.get(id)));
    }

    @Override
    public void loadPhotos(String userId) {
        // Requests page 1, size 10 of the user's info in the logged-in user's country; the destroy
        // transformer ties the subscription to the lifecycle owner.
        apiService.queryUserInfo(
                MyApp.getInstance().getAccessToken(),
                userId,
                1,
                10,
                MyApp.getInstance().getUserInfo().getCountry(),
                1)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new UserInfoRequestCallback(this));
    }

    @Override
    public void requestProduct() {
        friendPresenter.requestProduct();
    }

    @Override
    public void release() {
        // SUPER_LOVE gateway request that passes the access token twice; its result goes to
        // StringResultCallback, not to the callback used by refreshView.
        TradeGatewayInfo info = new TradeGatewayInfo(25, MyApp.getInstance().getAccessToken(), 25, "SUPER_LOVE", MyApp.getInstance().getAccessToken(), null, null);
        Gson gson = MyApp.getInstance().getGson();
        try {
            String body = gson.toJson(new TradeGatewayWrapInfo(RsaUtil.encryptString(gson.toJson(info))));
            apiService.tradeGateway(RequestBodyUtil.create(body))
                    .compose(cachedLoadingTransformer())
                    .subscribe(new StringResultCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addFriend(String talkId, String name) {
        personalInfoPresenter.addFriend(talkId, name);
    }

    @Override
    public void updateUserInfoPair(UserInfo callUserInfo, UserInfo calledUserInfo) {
        // The order takes the caller's id, name and language and the callee's id, name and
        // country, and its first and last fields are null.
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null, callUserInfo.getTalkId(), callUserInfo.getName(), callUserInfo.getLanguage(), calledUserInfo.getTalkId(), calledUserInfo.getName(), calledUserInfo.getCountry(), null);
        apiService.createVideoOrder(RequestBodyUtil.create(MyApp.getInstance().getGson().toJson(videoOrderInfo)))
                .compose(cachedLoadingTransformer())
                .subscribe(new VideoOrderResultCallback(this));
    }

    @Override
    public void loadUserInfo(String talkId, boolean isLoadDb) {
        personalInfoPresenter.loadUserInfo(talkId, isLoadDb);
    }

    @Override
    public void loadUserInfo(UserInfo userInfo) {//加载个人信息的翻译内容
        // If translated lines already exist for this talkId they are shown directly, and no
        // loading state or translation call follows.
        if (translatedLines != null && translatedLines.size() > 0 && translatedLines.get(userInfo.getTalkId()) != null) {
            ifViewAttached(v -> v.showPhotos(translatedLines.get(userInfo.getTalkId())));
            return;
        }
        ifViewAttached(LoadableView::showLoading3);
        // Translates into the logged-in user's language. buildInfoLines returns the stored
        // untranslated list when there is one, and TranslateResultListener receives this presenter
        // and userInfo.
        translateModel.translate(buildInfoLines(userInfo), MyApp.getInstance().getUserInfo().getLanguage(), null, new TranslateResultListener(this, userInfo));
    }

    /**
     * Not an interface override; it queries the user's status by talkId and country, and any
     * exception thrown while building the request is caught and printed.
     */
    public void queryUserState(UserInfo userInfo){
        try {
            apiService.queryUserStatus(userInfo.getTalkId(), userInfo.getCountry())
                    .compose(cachedLoadingTransformer())
                    .subscribe(new UserStateRequestCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteMoment(String id) {
        // Ids already recorded are skipped, and so is the current user's own token, so each other
        // user gets at most one visit record per presenter. The id is added before the request, so
        // a failed request is never retried, and errors are ignored.
        if (visitedIds.contains(id) || TextUtils.equals(MyApp.getInstance().getAccessToken(), id)) return;
        visitedIds.add(id);
        ApiClient.getService().saveVisitant(MyApp.getInstance().getAccessToken(), id)
                .compose(RxTransformers.simpleTransformer())
                .subscribe((s) -> Logger.log("增加访问记录"), (throwable) -> {
                });
    }

    /**
     * Line order is fixed: seven profile fields, five labels, the language name, two title labels,
     * then any interest names.
     */
    private List<String> buildInfoLines(UserInfo userInfo) {
        if (infoLines != null && infoLines.size() > 0 && infoLines.get(userInfo.getTalkId()) != null)
            return infoLines.get(userInfo.getTalkId());
        Context activity = MyApp.getInstance();
        List<String> photos = new ArrayList<>();
        // A sex value of 0 gives the female label and any other value gives male.
        addInfoLine(photos, activity.getString(userInfo.getSex() == 0 ? R.string.female : R.string.male));
        addInfoLine(photos, userInfo.getConstellation());
        addInfoLine(photos, userInfo.getAddress());
        addInfoLine(photos, userInfo.getEducation());
        addInfoLine(photos, userInfo.getSchool());
        addInfoLine(photos, userInfo.getProfession());
        addInfoLine(photos, userInfo.getIntroduce());
        // Fixed labels are added directly, while profile fields go through addInfoLine so that an
        // empty value still keeps its place as "".
        photos.add(activity.getString(R.string.personal_info_media));
        photos.add(activity.getString(R.string.personal_info_more_media));
        photos.add(activity.getString(R.string.circle_message_item_default_title));
        photos.add(activity.getString(R.string.like_empty_btn_be_liked));
        photos.add(activity.getString(R.string.personal_info_edit_signature));
        addInfoLine(photos, RegionUtil.getLanguageName(MyApp.getInstance(), userInfo.getLanguage()));
        photos.add(activity.getString(R.string.me_fans_title));
        photos.add(activity.getString(R.string.me_focus_title));
        // Interest names are added only when flag data exists for the saved language tag;
        // otherwise the list ends with the two title labels.
        PersonalInformationExtraFlagInfoWrapInfo wrapInfo = FlagAdnInterestingManager.getData(LanguageUtils.getSavedLanguageTag());
        if (wrapInfo != null) {
            List<PersonalInformationExtraFlagInfo> interests = userInfo.flagGetInterests(false, wrapInfo.interests);
            for (PersonalInformationExtraFlagInfo bean : interests) {
                photos.add(bean.name);
            }
        }
        // Stored under talkId, so later calls return this list even if the user's data changes.
        infoLines.put(userInfo.getTalkId(), photos);
        return photos;
    }

    @Override
    public void checkVideoOrder(UserInfo callUserInfo, UserInfo calledUserInfo) {
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null,
                callUserInfo.getTalkId(), callUserInfo.getName(), callUserInfo.getLanguage(),
                calledUserInfo.getTalkId(), calledUserInfo.getName(), calledUserInfo.getCountry(), null);
        // Same order body as updateUserInfoPair, but sent to the voice order endpoint, and the
        // result goes to VideoOrderShowCallback.
        apiService.createVoiceOrder(RequestBodyUtil.create(MyApp.getInstance().getGson().toJson(videoOrderInfo)))
                .compose(cachedLoadingTransformer()).subscribe(new VideoOrderShowCallback(this));
    }

    @Override
    public void loadUserById(String talkId) {
        // Fetches the footprint list for talkId; the subscription is tied to the lifecycle owner.
        apiService.queryUserFootprintList(talkId)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new FootPrintRequestCallback(this));
    }

    private void addInfoLine(List<String> photos, String text) {
        // Null or empty text becomes "", so each field always takes exactly one position in the
        // list.
        photos.add(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * Ids already sent to saveVisitant by deleteMoment; entries are never removed.
     */
    private List<String> visitedIds;

    @Override
    public void uploadImage(UploadConfig config, String path) {
        avatarPresenter.uploadImage(config, path);
    }

    @Override
    public void loadWallet() {
        walletPresenter.loadWallet();
    }
}
