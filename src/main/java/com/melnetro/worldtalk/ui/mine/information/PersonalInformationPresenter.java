/*
 * Presenter for the personal-information screen. It hands submission of the user record to a child
 * EditPersonalInformationPresenter instead of doing the work itself.
 */
package com.melnetro.worldtalk.ui.mine.information;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.mine.information.edit.EditPersonalInformationPresenter;

import app.mvp.BaseMvpPresenter;

public class PersonalInformationPresenter extends BaseMvpPresenter<PersonalInformationContract.PersonalInformationView>
        implements PersonalInformationContract.IPersonalInformation {

    private EditPersonalInformationPresenter infoEditor;

    public PersonalInformationPresenter(LifecycleOwner owner) {
        super(owner);
        // The child shares the same lifecycle owner and is registered through addChildPresenter.
        infoEditor = new EditPersonalInformationPresenter(owner);
        addChildPresenter(infoEditor);
    }

    @Override
    public void submitUserInfo(UserInfo userInfo) {
        // Only delegates. The record passes through unchanged.
        infoEditor.submitUserInfo(userInfo);
    }
}
