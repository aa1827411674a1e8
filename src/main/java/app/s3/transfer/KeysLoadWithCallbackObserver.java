/*
 * Handles the signing reply for requestTransferUtility. On success it parses and saves the keys as
 * KeysLoadObserver does, and then in every case hands the listener a newly built TransferUtility.
 */
package app.s3.transfer;

import app.net.ApiCallback;

import com.melnetro.worldtalk.app.AppSettings;

import com.alibaba.fastjson.JSONObject;

class KeysLoadWithCallbackObserver extends ApiCallback<JSONObject> {

    final AwsS3Helper helper;
    final AwsS3Helper.onInitTransferUtilityListener listener;

    KeysLoadWithCallbackObserver(AwsS3Helper helper, AwsS3Helper.onInitTransferUtilityListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        // Even on failure the listener gets a utility built from whatever keys the helper already
        // holds, or null, so the upload path always receives an answer.
        if (listener != null) {
            listener.onTransferUtilityReady(helper.buildTransferUtility());
        }
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        if (result != null) {
            try {
                String json = result.toJSONString();
                helper.parseKeys(json);
                AppSettings.saveAwsKeys(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even when parsing threw, so the listener is never left waiting.
        if (listener != null) {
            listener.onTransferUtilityReady(helper.buildTransferUtility());
        }
    }
}
