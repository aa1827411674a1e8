/*
 * Defines the two sides of the profile-edit screen. The view receives upload, save and load
 * results and answers whether the profile or portrait was edited, and the presenter side exposes
 * the submit entry.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.LoadableView;

public interface EditPersonalInformationContract {

    interface EditPersonalInformationView extends LoadableView {
        void onHeadPortraitUploaded(UserInfo userInfo);
        void onUserInfoSaved(UserInfo userInfo);
        void onUserInfoLoaded(UserInfo userInfo);

        boolean isProfileEdited();
        boolean isPortraitEdited();
    }

    interface IEditPersonalInformation {
        void submitUserInfo(UserInfo userInfo);
    }
}
