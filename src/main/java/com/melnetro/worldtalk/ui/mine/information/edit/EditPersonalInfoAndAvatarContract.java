/*
 * Declares the combined edit contracts. The presenter side joins the personal-information and
 * avatar presenter contracts and adds one save call. The view side joins both view contracts and
 * adds the finished and failed callbacks.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import com.melnetro.worldtalk.data.AvatarInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.mine.avatar.AvatarContract;

import java.util.List;

public interface EditPersonalInfoAndAvatarContract {

    interface IEditPersonalInfoAndAvatar extends EditPersonalInformationContract.IEditPersonalInformation, AvatarContract.IAvatar {
        void saveInfoAndAvatars(UserInfo userInfo, List<AvatarInfo> avatars);
    }

    interface EditPersonalInfoAndAvatarView extends EditPersonalInformationContract.EditPersonalInformationView, AvatarContract.AvatarView {
        /**
         * Called with null for both arguments when an album-only save fails.
         */
        void onSaveFinished(UserInfo ui, List<AvatarInfo> avatars);
        void onSaveFailed();
    }

}
