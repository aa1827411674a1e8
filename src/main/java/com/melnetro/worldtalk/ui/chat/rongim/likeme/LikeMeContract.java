/*
 * Defines the two sides of the like-me screen. The presenter loads pages of people, changes a
 * person's edge status and unlocks a person, and the view receives the resulting lists, an empty
 * state, status changes and unlocks.
 */
package com.melnetro.worldtalk.ui.chat.rongim.likeme;

import com.melnetro.worldtalk.data.VisitorUserInfo;

import app.mvp.LoadableView;

import java.util.List;

public interface LikeMeContract {
    interface LikeMeView extends LoadableView {
        void showPersons(List<VisitorUserInfo> persons, boolean clear);
        void showEmptyState();
        void showStatusUpdated(String uid, int status);
        void onUnlocked(String otherUid, Long updateTimestamp);
    }

    interface ILikeMe {
        void loadPersons(boolean isMatch, int InstantMatchId);
        void updateStatus(String uid, int newStatus);
        void markLiked(String uid);
        void unlock(String otherUid, Long updateTimestamp);
    }
}
