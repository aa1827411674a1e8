/*
 * Handles the concerns-list reply: stores the current access token as the concern cache's owner,
 * then passes the reply's "concerns" text to UserRelationRepo.applyConcernsCsv.
 */
package app.apollo;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class ConcernsCallback extends ApiCallback<JSONObject> {

    final UserRelationRepo owner;

    ConcernsCallback(UserRelationRepo ownerInfo) {
        this.owner = ownerInfo;
    }

    @Override
    public void onFailed(int state, String message) {
        super.onFailed(state, message);
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        // A matching token keeps UserCache.containsAndPromote from clearing the list that is
        // loaded next.
        AppSettings.setConcernsTalkId(MyApp.getInstance().getAccessToken());
        String concernsCsv = jsonNode.getString("concerns");
        owner.applyConcernsCsv(concernsCsv);
    }
}
