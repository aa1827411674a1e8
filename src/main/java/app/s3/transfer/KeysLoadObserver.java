/*
 * Handles the reply to fetchKeys. A non-null result is parsed into the helper's key fields and
 * saved to AppSettings for later requestTransferUtility calls; failures are ignored and parse
 * errors only printed.
 */
package app.s3.transfer;

import app.net.ApiCallback;

import com.melnetro.worldtalk.app.AppSettings;

import com.alibaba.fastjson.JSONObject;

class KeysLoadObserver extends ApiCallback<JSONObject>{

    final AwsS3Helper helper;

    KeysLoadObserver(AwsS3Helper helper) {
        this.helper = helper;
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        if(result != null){
            try {
                String json = result.toJSONString();
                helper.parseKeys(json);
                AppSettings.saveAwsKeys(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {

    }
}
