/*
 * Wraps the per-channel GiftTradeAllInfo totals under the field name dias.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class GiftTradeAllInfoWrapInfo {
    public List<GiftTradeAllInfo> dias;
}
