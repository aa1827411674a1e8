/*
 * Applies the server's translate switch. When the reply data has a "translantSwitch" key, its
 * integer becomes TranslateConfig.translateMode and is saved to AppSettings, so
 * syncTranslateSwitch can restore it later.
 */
package app.apollo;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.functions.Consumer;

class TranslateSwitchCallback implements Consumer<BaseResponse<JSONObject>> {

    final LoginInfoSync owner;

    TranslateSwitchCallback(LoginInfoSync ownerInfo) {
        this.owner = ownerInfo;
    }

    @Override
    public void accept(BaseResponse<JSONObject> response) throws Exception {
        try {
            if ((response != null && response.getData() != null) &&
                    response.getData().containsKey("translantSwitch")) {
                // A null value under the key fails to unbox and is caught below, leaving the
                // previous mode.
                TranslateConfig.translateMode = response.getData().getInteger("translantSwitch");
                //保存翻译开关
                AppSettings.setTranslateSwitch(TranslateConfig.translateMode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
