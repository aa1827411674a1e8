/*
 * Holds an order number and its pay request string from the server.
 */
package com.melnetro.worldtalk.data;

public class PayOrderInfo {
    public String orderNo;
    public String payRequest;
}
