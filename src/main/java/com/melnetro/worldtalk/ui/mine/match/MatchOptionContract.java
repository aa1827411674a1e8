/*
 * Declares the match option contract. The presenter receives an option from 1 to 3 along with a
 * picker name, and the loadable view displays the chosen option.
 */
package com.melnetro.worldtalk.ui.mine.match;

import androidx.annotation.IntRange;

import app.mvp.LoadableView;

public interface MatchOptionContract {
    interface IMatchOption {
        void selectMatchOption(@IntRange(from = 1, to = 3) int option, String pickerName);
    }
    interface MatchOptionView extends LoadableView {
        void showMatchOption(int option);
    }
}
