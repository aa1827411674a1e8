/*
 * Stores the ASR access token from a server response in the owning BaiduSpeechRecognizer and sets
 * its ready flag to match.
 */
package app.picture.style;

import android.text.TextUtils;

import com.melnetro.worldtalk.retrofit.BaseResponse;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

import io.reactivex.functions.Consumer;

class TokenResponseConsumer implements Consumer<BaseResponse<JSONObject>> {

    final BaiduSpeechRecognizer owner;

    TokenResponseConsumer(BaiduSpeechRecognizer owner) {
        this.owner = owner;
    }

    @Override
    public void accept(BaseResponse<JSONObject> response) throws Exception {
        // 获取ASR的access-token
        if (response.getData() != null) {
            final String token = response.getData().getString("token");
            if (!TextUtils.isEmpty(token)) {
                // The "token" field holds a JSON string, so it is parsed a second time to pull out
                // access_token. ready is true only when that value is non-empty.
                final JSONObject tokenData = JSON.parseObject(token);
                this.owner.token = tokenData.getString("access_token");
                this.owner.ready = !TextUtils.isEmpty(this.owner.token);
                return;
            }
        }
        // Missing data or an empty token field leaves token as it was but clears ready.
        this.owner.ready = false;
    }
}
