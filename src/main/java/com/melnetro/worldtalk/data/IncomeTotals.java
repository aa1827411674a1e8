/*
 * Diamond total plus lists of income details and per-day income.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class IncomeTotals {
    public int diaTotal;
    public List<IncomeDetails> incomeDetails;
    public List<IncomeDay> incomeToDays;
}
