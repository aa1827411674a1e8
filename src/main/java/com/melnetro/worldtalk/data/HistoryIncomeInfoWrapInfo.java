/*
 * Wraps the HistoryIncomeInfo rows under the field name dias.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class HistoryIncomeInfoWrapInfo {
    public List<HistoryIncomeInfo> dias;
}
