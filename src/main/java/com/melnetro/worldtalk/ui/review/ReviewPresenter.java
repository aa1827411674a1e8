package com.melnetro.worldtalk.ui.review;

import androidx.lifecycle.LifecycleOwner;

/**
 * The avatar and nickname review check as the main screen runs it (fetchReviewInfo), reporting to
 * a ReviewIconNickNameView.
 */
public class ReviewPresenter extends ReviewIconNickNamePresenter {

    public ReviewPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
