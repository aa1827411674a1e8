package com.melnetro.worldtalk.data;

public class PayGateWayWrapInfo {
    /**
     * The encrypted pay request. With Gson's default naming the field name is the JSON key.
     */
    public String payRequest;

    public PayGateWayWrapInfo(String payRequest) {
        this.payRequest = payRequest;
    }
}
