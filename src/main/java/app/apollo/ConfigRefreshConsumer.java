package app.apollo;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.retrofit.BaseResponse;
import com.melnetro.worldtalk.retrofit.RespCode;

import io.reactivex.observers.DisposableObserver;

/**
 * Applies a fetched remote config: its data object is cached and parsed by ApolloModel. An empty
 * answer changes nothing; a failed request is only logged. Either way the fetch is over.
 */
class ConfigRefreshConsumer extends DisposableObserver<BaseResponse<JSONObject>> {
    final ApolloModel model;

    ConfigRefreshConsumer(ApolloModel model) {
        this.model = model;
    }

    @Override
    public void onNext(BaseResponse<JSONObject> response) {
        if (response != null && response.getCode() == RespCode.SUCCESS && response.getData() != null) {
            model.applyRemoteConfig(response.getData().toJSONString());
        }
    }

    @Override
    public void onError(Throwable e) {
        model.fetching = false;
        model.onConfigError(e);
    }

    @Override
    public void onComplete() {
        model.fetching = false;
    }
}
