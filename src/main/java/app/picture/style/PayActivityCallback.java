package app.picture.style;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.PayactivitysInfo;

import app.net.ApiCallback;

/**
 * Shows the new-user pack popup for the first pay activity the server offers; no activity, no
 * popup.
 */
class PayActivityCallback extends ApiCallback<JSONObject> {
    final NewUserValuePackManager owner;

    PayActivityCallback(NewUserValuePackManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSucceed(JSONObject node) {
        super.onSucceed(node);
        if (node == null) {
            return;
        }
        JSONArray activitys = node.getJSONArray("activitys");
        if (activitys != null && activitys.size() > 0) {
            owner.showPopup(activitys.getJSONObject(0).toJavaObject(PayactivitysInfo.class));
        }
    }
}
