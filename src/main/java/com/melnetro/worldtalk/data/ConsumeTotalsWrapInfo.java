/*
 * Holds one IncomeTotals object, here used for consumption totals.
 */
package com.melnetro.worldtalk.data;

public class ConsumeTotalsWrapInfo {
    // 字段名与服务器返回一致
    public IncomeTotals cunsumeTotals;
}
