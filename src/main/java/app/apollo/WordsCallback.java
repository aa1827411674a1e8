/*
 * Turns the "words" string from the sensitive-words reply into WordsRepo.sensitiveWords, replacing
 * the whole array; an empty value keeps the previous array.
 */
package app.apollo;

import android.text.TextUtils;

import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

class WordsCallback extends ApiCallback<JSONObject> {

    final WordsRepo owner;

    WordsCallback(WordsRepo ownerInfo) {
        this.owner = ownerInfo;
    }

    @Override
    public void onFailed(int state, String message) {
        super.onFailed(state, message);
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        String words = ResponseUtil.getString(jsonNode, "words");
        if (TextUtils.isEmpty(words)) {
            return;
        }
        // Ideographic and Arabic commas become ASCII commas and doubled commas collapse, so
        // "a、b,,c" splits into [a, b, c].
        words = words.replace('\u3001', ',');
        words = words.replace('\u060c', ',');
        words = words.replace(",,", ",");
        String[] wordsList = words.split(",");
        WordsRepo.sensitiveWords = wordsList;
    }
}
