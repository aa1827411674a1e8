/*
 * Turns a recognition response into text. The first entry of its "result" array is cast to a
 * String and passed to the listener's onResult.
 */
package app.picture.style;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.functions.Consumer;

class AsrResultConsumer implements Consumer<JSONObject> {

    final BaiduSpeechRecognizer owner;
    final BaiduSpeechRecognizer.onAsrLisener listener;

    AsrResultConsumer(BaiduSpeechRecognizer owner, BaiduSpeechRecognizer.onAsrLisener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void accept(JSONObject resp) throws Exception {
        final StringBuilder tmp = new StringBuilder();
        final JSONArray result = resp.getJSONArray("result");
        // A missing or empty "result" array leaves the builder empty, so the listener is still
        // called, with an empty string rather than null.
        if (result != null && result.size() > 0) {
            tmp.append((String) result.get(0));
        }
        final String tmpResult = tmp.toString();
        if (this.listener != null) {
            this.listener.onResult(tmpResult);
        }
    }
}
