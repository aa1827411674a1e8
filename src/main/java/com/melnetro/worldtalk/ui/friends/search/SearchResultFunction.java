/*
 * Appends users from a server search response to an existing list, skipping anyone whose talk ID
 * is already in it, and returns that same list object.
 */
package com.melnetro.worldtalk.ui.friends.search;

import android.text.TextUtils;

import com.melnetro.worldtalk.data.FriendSearchResultInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultFunction implements Function<Object, List<UserInfo>> {
    private final List list;

    public SearchResultFunction(List list) {
        this.list = list;
    }

    @Override
    public final List<UserInfo> apply(Object data) throws Exception {
        List list = this.list;
        BaseResponse response = (BaseResponse) data;
        // A non-zero code, missing data or an empty users list leaves the input list unchanged.
        if ((response.getCode() == 0) && (response.getData() != null)) {
            if ((((FriendSearchResultInfo) response.getData()).users != null) && (((FriendSearchResultInfo) response.getData()).users.size() > 0)) {
                ArrayList newFiltered = new ArrayList();
                for (UserInfo check : ((FriendSearchResultInfo) response.getData()).users) {
                    boolean exist = false;
                    // Matches are checked only against the list as it was before this call,
                    // because new users are collected in newFiltered and appended afterwards; two
                    // entries with the same talk ID within one response are both kept. Example:
                    // list [A1, B2], response [B2, C3, D4] gives [A1, B2, C3, D4].
                    for (UserInfo inList : (List<UserInfo>) list) {
                        if (TextUtils.equals(check.getTalkId(), inList.getTalkId())) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        newFiltered.add(check);
                    }
                }
                list.addAll(newFiltered);
            }
            return list;
        }
        return list;
    }
}
