/*
 * Pairs a PayGateWayInfo with an order id string so both travel together as one event object. The
 * constructor sets both, and the setters allow either to be replaced later.
 */
package com.melnetro.worldtalk.data;

import melnetro.basecode.data.PayGateWayInfo;

public class XiaoMiPayEventData {
    private PayGateWayInfo payGateWayInfo;
    private String orderId;

    /**
     * Both references are stored as given, with no null check.
     */
    public XiaoMiPayEventData(PayGateWayInfo payGateWayInfo, String orderId) {
        this.payGateWayInfo = payGateWayInfo;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayGateWayInfo getPayGateWayInfo() {
        return payGateWayInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayGateWayInfo(PayGateWayInfo payGateWayInfo) {
        this.payGateWayInfo = payGateWayInfo;
    }
}
