/*
 * Success consumer for the call-error request. When the response carries data, it reads the
 * "errorPrint" object and passes its title, content and prompt strings to
 * CallErrorManager.showErrorDialog. A response with null data shows nothing.
 */
package app.picture.style;

import com.melnetro.worldtalk.retrofit.BaseResponse;

import com.alibaba.fastjson.JSONObject;
import io.reactivex.functions.Consumer;

class ErrorPromptConsumer implements Consumer<BaseResponse<JSONObject>> {
    final CallErrorManager owner;

    ErrorPromptConsumer(CallErrorManager manager) {
        owner = manager;
    }

    @Override
    public void accept(BaseResponse<JSONObject> jsonNodeBaseResponse) throws Exception {

        if(jsonNodeBaseResponse.getData()!=null){
            JSONObject node = jsonNodeBaseResponse.getData().getJSONObject("errorPrint");
            owner.showErrorDialog(node.getString("title"),node.getString("content"),node.getString("prompt"));
        }
    }
}
