/*
 * Wraps the RechargeSortInfo list under the field name payPrices.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class RechargeSortWrapInfo {
    public List<RechargeSortInfo> payPrices;
}
