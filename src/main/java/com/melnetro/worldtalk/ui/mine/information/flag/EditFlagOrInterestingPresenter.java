/*
 * Presenter for the flag/interest editor that builds an EditPersonalInformationPresenter on the
 * same lifecycle owner and registers it as a child presenter. Saving is delegated to it entirely.
 */
package com.melnetro.worldtalk.ui.mine.information.flag;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.mine.information.edit.EditPersonalInformationPresenter;

import app.mvp.BaseMvpPresenter;

public class EditFlagOrInterestingPresenter extends BaseMvpPresenter<EditFlagOrInterestingContract.EditFlagOrInterestingView> implements EditFlagOrInterestingContract.IEditFlagOrInteresting {
    private EditPersonalInformationPresenter editPresenter;

    public EditFlagOrInterestingPresenter(LifecycleOwner owner) {
        super(owner);
        editPresenter = new EditPersonalInformationPresenter(owner);
        addChildPresenter(editPresenter);
    }

    @Override
    public void submitUserInfo(UserInfo userInfo) {
        // Forwards unchanged, so the upload and save behaviour and the view callbacks that follow
        // are those of the delegate presenter.
        editPresenter.submitUserInfo(userInfo);
    }
}
