/*
 * Merges the query and add-friend contracts so one presenter and one view cover user lookup and
 * adding friends.
 */
package com.melnetro.worldtalk.ui.friends.add;

public interface QueryAddContract {
    interface IQueryAdd extends FriendContract.IFriend, QueryContract.IQuery {
    }

    interface QueryAddView extends QueryContract.QUeryView, FriendContract.FriendView {
    }
}
