/*
 * Holds one page of GiftTradeInfo records plus the next page number.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class GiftTradeInfoWrapInfo {
    public List<GiftTradeInfo> gifts;
    public int nextPage;
}
