/*
 * Receives the user-detail reply requested with GlobalConfig.serviceCodeF and, on success, stores
 * its user in UserCache.firstUserInfo; failures get only the base ApiCallback handling.
 */
package app.apollo;

import com.melnetro.worldtalk.data.UserInfoWrapResultInfo;

import app.net.ApiCallback;

/**
 * @Desc 第一路用户信息请求的回调，成功时缓存到 UserCache.firstUserInfo
 */
class FirstUserInfoCallback extends ApiCallback<UserInfoWrapResultInfo> {

    final UserRelationRepo owner;

    FirstUserInfoCallback(UserRelationRepo ownerInfo) {
        this.owner = ownerInfo;
    }

    @Override
    public void onSucceed(UserInfoWrapResultInfo entity) {
        super.onSucceed(entity);
        // A reply without a user leaves the previously cached value in place.
        if (entity.user != null) {
            UserCache.firstUserInfo = entity.user;
        }

    }

    /**
     * 请求失败
     *
     * @param state   服务器响应码
     * @param message 请求失败的信息
     */
    @Override
    public void onFailed(int state, String message) {
        super.onFailed(state, message);
    }
}
