/*
 * Wraps the RewardGiftInfo list under the field name prices.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class RewardGiftInfoWrapInfo {
    public List<RewardGiftInfo> prices;
}
