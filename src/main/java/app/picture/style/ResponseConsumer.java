package app.picture.style;

import com.melnetro.worldtalk.retrofit.BaseResponse;

import com.alibaba.fastjson.JSONObject;
import io.reactivex.functions.Consumer;

/**
 * Consumes a BaseResponse carrying a JSONObject on behalf of a NotifyManager.
 */
class ResponseConsumer implements Consumer<BaseResponse<JSONObject>> {


    /**
     * Set once at construction, fixed to that NotifyManager.
     */
    final NotifyManager owner;

    ResponseConsumer(NotifyManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(BaseResponse<JSONObject> response) throws Exception {
    }
}
