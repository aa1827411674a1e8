/*
 * Builds an HTTP request body for a trade order by serializing twice with the app's shared Gson:
 * once before RSA encryption and once for the wrapper.
 */
package com.melnetro.worldtalk.data;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;

import app.util.RequestBodyUtil;
import app.util.RsaUtil;

import okhttp3.RequestBody;

public class TradeGatewayWrapInfo {
    public TradeGatewayWrapInfo(String tradeOrder) {
        this.tradeOrder = tradeOrder;
    }

    public String tradeOrder;
    public static RequestBody getRequestBody(TradeGatewayInfo tradeGatewayInfo){
        Gson gson = MyApp.getInstance().getGson();
        try {
            // 加密后的订单放入 tradeOrder，再作为 JSON 请求体
            return RequestBodyUtil.create(gson.toJson(new TradeGatewayWrapInfo(RsaUtil.encryptString(gson.toJson(tradeGatewayInfo)))));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in serialization or encryption is printed and turned into null, so
            // callers must check for null.
            return null;
        }
    }
}
