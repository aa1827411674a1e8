/*
 * Pairs the personal-information view and presenter types. Neither declares members of its own, so
 * both take their whole contract from the flag-or-interesting editing view and presenter
 * interfaces.
 */
package com.melnetro.worldtalk.ui.mine.information;

import com.melnetro.worldtalk.ui.mine.information.flag.EditFlagOrInterestingContract;

public interface PersonalInformationContract {

    interface PersonalInformationView extends EditFlagOrInterestingContract.EditFlagOrInterestingView {

    }

    interface IPersonalInformation extends EditFlagOrInterestingContract.IEditFlagOrInteresting {

    }

}
