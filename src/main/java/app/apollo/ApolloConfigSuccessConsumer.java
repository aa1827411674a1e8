/*
 * RxJava success callback that saves the response data as a JSON string in preferences under
 * FuncSwitchManager.switchLocalKey, then hands the same data to the manager's handleSwitchList.
 */
package app.apollo;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import app.util.PrefsUtil;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.functions.Consumer;

class ApolloConfigSuccessConsumer implements Consumer<BaseResponse<JSONObject>> {
    final FuncSwitchManager manager;

    ApolloConfigSuccessConsumer(FuncSwitchManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(BaseResponse<JSONObject> response) throws Exception {
        if (response.getData() != null){
            PrefsUtil.put(MyApp.getInstance(), FuncSwitchManager.switchLocalKey, response.getData().toJSONString());
        }
        // This runs even when data is null. In that case the previously cached string is kept and
        // handleSwitchList receives null.
        manager.handleSwitchList(response.getData());
    }
}
