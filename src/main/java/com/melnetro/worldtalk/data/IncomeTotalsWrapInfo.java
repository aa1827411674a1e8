/*
 * Holds one NewIncomeTotals object under the field name inomeTotals.
 */
package com.melnetro.worldtalk.data;

public class IncomeTotalsWrapInfo {
    // 字段名与服务器返回一致
    public NewIncomeTotals inomeTotals;
}
