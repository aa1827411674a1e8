/*
 * Defines the view and presenter contracts for the flag/interest editor by extending the
 * personal-information editing contracts, without adding any members of its own.
 */
package com.melnetro.worldtalk.ui.mine.information.flag;

import com.melnetro.worldtalk.ui.mine.information.edit.EditPersonalInformationContract;

public interface EditFlagOrInterestingContract {
    interface EditFlagOrInterestingView extends EditPersonalInformationContract.EditPersonalInformationView {

    }

    interface IEditFlagOrInteresting extends EditPersonalInformationContract.IEditPersonalInformation {
    }
}
