/*
 * Searches for users by combining matches from existing conversations with server results, and
 * forwards add requests to a child FriendPresenter. The search pipeline runs on the computation
 * scheduler and delivers one list to the view on the main thread.
 */
package com.melnetro.worldtalk.ui.friends.search;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.rong.UIConversation;
import com.melnetro.worldtalk.ui.friends.add.FriendPresenter;

import app.mvp.BaseMvpPresenter;
import app.util.ImManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendPresenter extends BaseMvpPresenter<SearchFriendContract.SearchFriendView> implements SearchFriendContract.ISearchFriend {
    private static final String TAG = "SearchFriendPresenter";
    private FriendPresenter friendPresenter;

    public SearchFriendPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        friendPresenter = new FriendPresenter(lifecycleOwner);
        addChildPresenter(friendPresenter);
    }

    /**
     * Called for both outcomes; a failed pipeline passes an empty list, so the view sees no
     * results rather than an error.
     */
    private void renderResults(List<UserInfo> list) {
        ifViewAttached(view -> view.showSearchResults(list));
    }

    @Override
    public void addFriend(String downloadedHeadPath, String talkId) {
        friendPresenter.addFriend(downloadedHeadPath, talkId);
    }

    @Override
    @SuppressLint("CheckResult")
    public void searchFriend(String key, List<UIConversation> mergeList) {
        // Steps: convert mergeList to users and keep those ImManager matches against key; append
        // server search hits (fixed arguments 40 and 1) not already present; if any user's talk ID
        // equals key the list is final, else an ID lookup result is put in front. Example: local
        // [A], server [A, B] with B's talk ID equal to key gives [A, B] without the lookup.
        Observable.just(key)
                  .map(text -> ImManager.toUserInfos(mergeList)) //从现有结果中查询
                  .map(list -> ImManager.searchUsers(key, list))
                  .flatMap(list -> apiService.searchFriendUser(key, MyApp.getInstance()
                                                                         .getAccessToken(), 40, 1)
                                             .map(new SearchResultFunction(list))) //从网络上查询现有结果里没有的
                  .flatMap(list -> {
                      //如果网络查询有ID结果
                      List<UserInfo> newList = new ArrayList<>();
                      // An empty list skips the scan and always goes to the ID lookup.
                      if (list.size() > 0) {
                          for (UserInfo userInfo : list) {
                              if (TextUtils.equals(userInfo.getTalkId(), key)) {
                                  return Observable.just(list);
                              }
                          }
                      }
                      // newList starts empty so MergeUsersFunction places the looked-up user first
                      // and the accumulated results after it.
                      return apiService.queryUserDetail(MyApp.getInstance()
                                                             .getAccessToken(), key)// 从网络上获取ID结果
                                       .map(new MergeUsersFunction(newList, list));//然后合并ID结果
                  })
                  .subscribeOn(Schedulers.computation())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(this::renderResults, e -> renderResults(new ArrayList<>()));
    }

}
