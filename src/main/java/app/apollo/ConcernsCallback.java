package app.apollo;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;

import app.net.ApiCallback;

import e.b.a.e_2;

class ConcernsCallback extends ApiCallback<e_2> {

    final UserRelationRepo owner;

    ConcernsCallback(UserRelationRepo ownerInfo) {
        this.owner = ownerInfo;
    }

    @Override
    public void onFailed(int state, String message) {
        super.onFailed(state, message);
    }

    @Override
    public void onSucceed(e_2 jsonNode) {
        super.onSucceed(jsonNode);
        // Records the current token as the list owner first, so containsAndPromote does not clear
        // the list just loaded.
        AppSettings.setConcernsTalkId(MyApp.getInstance().getAccessToken());
        String concernsCsv = jsonNode.z("concerns");
        owner.applyConcernsCsv(concernsCsv);
    }
}
