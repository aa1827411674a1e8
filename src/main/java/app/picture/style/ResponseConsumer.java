package app.picture.style;

import com.melnetro.worldtalk.retrofit.BaseResponse;

import common.json.JsonNode;
import io.reactivex.functions.Consumer;

/**
 * Consumes a BaseResponse carrying a JsonNode on behalf of a NotifyManager.
 */
class ResponseConsumer implements Consumer<BaseResponse<JsonNode>> {


    /**
     * Set once at construction, fixed to that NotifyManager.
     */
    final NotifyManager owner;

    ResponseConsumer(NotifyManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(BaseResponse<JsonNode> response) throws Exception {
    }
}
