/*
 * Diamond total, product count, a float price, and lists of income details and per-day income.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class NewIncomeTotals {
    public int diaTotal;
    public int productNum;
    public float videoUsPrice;
    public List<NewIncomeDetails> incomeDetails;
    public List<NewIncomeDay> incomeToDays;
}
