/*
 * Presenter for the match option setting that echoes the chosen option back to the attached view.
 */
package com.melnetro.worldtalk.ui.mine.match;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

import com.melnetro.worldtalk.app.MyApp;

public class MatchOptionPresenter extends BaseMvpPresenter<MatchOptionContract.MatchOptionView> implements MatchOptionContract.IMatchOption {
    public static final int MATCH_OPTION_1 = 1;
    public static final int MATCH_OPTION_2 = 2;
    public static final int MATCH_OPTION_3 = 3;

    /**
     * Read once, when the presenter is constructed.
     */
    private String userId = MyApp.getInstance().getAccessToken();

    public MatchOptionPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void selectMatchOption(int option, String pickerName) {
        // Makes no network call here. The option is passed straight to the view if one is
        // attached, and is dropped otherwise.
        ifViewAttached(view -> view.showMatchOption(option));
    }
}
