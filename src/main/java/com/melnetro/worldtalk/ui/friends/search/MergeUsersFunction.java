/*
 * Builds the final search list by putting the user from an exact ID lookup ahead of the earlier
 * search results.
 */
package com.melnetro.worldtalk.ui.friends.search;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.UserInfoWrapResultInfo;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import io.reactivex.functions.Function;

import java.util.List;

public final class MergeUsersFunction implements Function<Object, List<UserInfo>> {
    private final List list;
    private final List extraUsers;

    public MergeUsersFunction(List list, List extraUsers) {
        this.list = list;
        this.extraUsers = extraUsers;
    }

    @Override
    public final List<UserInfo> apply(Object obj) throws Exception {
        List list = this.list;
        BaseResponse it = (BaseResponse) obj;
        // The lookup user is added only when the code is 0 and both data and user are present;
        // otherwise just the extras end up in the list. Example: empty list, lookup user C, extras
        // [A, B] gives [C, A, B], returned as the passed-in list object.
        if ((it.getCode() == 0) && it.getData() != null) {
            if (((UserInfoWrapResultInfo) it.getData()).user != null) {
                list.add(((UserInfoWrapResultInfo) it.getData()).user);
            }
        }
        list.addAll(this.extraUsers);
        return list;
    }
}
