/*
 * Defines the two sides of the profile screen: a view interface and a presenter interface. Each
 * one extends the matching interfaces of five other contracts and adds profile calls for user
 * info, photos, moments, footprints and loading state.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.data.FootPrintInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.UserinfoThreeToOneWrapInfo;
import com.melnetro.worldtalk.ui.common.PayDrillProductContract;
import com.melnetro.worldtalk.ui.mine.avatar.AvatarContract;
import com.melnetro.worldtalk.ui.mine.photo.MyPhotoContract;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

import java.util.List;

public interface PersonInfoContract {
    /**
     * An implementer must also provide every method of the five view interfaces extended here. A
     * change to any of them therefore reaches this screen.
     */
    interface PersonInfoView extends PersonalInfoContract.PersonalInfoView, MyPhotoContract.MyPhotoView
            , AvatarContract.AvatarView, PayDrillProductContract.PayDrillProductView, MineWalletContract.MineWalletView{

        void showAvatarCount(int count);

        void showUserInfo(UserinfoThreeToOneWrapInfo userInfo);

        void showUserDetail(String momentId, String visitDate);

        void showLoading(boolean isShow);

        void showMomentDetail(String momentId, String visitDate);

        void showPhotos(List<String> photoUrls);

        void showFootPrints(List<FootPrintInfo> footprintInfos);

        void showEmpty();

        void hideEmpty();

        /**
         * The profile's info lines in the reader's language, in the order buildInfoLines made them.
         */
        void showTranslateResult(List<String> lines);
    }

    /**
     * The presenter side likewise inherits every method of its five parent interfaces.
     */
    interface IPersonInfo extends PersonalInfoContract.IPersonalInfo, MyPhotoContract.IMyPhoto, AvatarContract.IAvatar
            ,PayDrillProductContract.IPayDrillProduct, MineWalletContract.IMineWallet{

        void loadUserInfo(UserInfo requestParam);

        void checkVideoOrder(UserInfo callUserInfo, UserInfo calledUserInfo);

        void loadUserById(String userId);

        /**
         * Takes a local copy and a server copy of the user info as separate arguments.
         */
        void updateUserInfoPair(UserInfo requestParamLocal, UserInfo requestParamServer);

        void loadMoments(String userId);

        void loadPhotos(String userId);

        void refreshView();

        void deleteMoment(String momentId);

        void release();
    }
}
