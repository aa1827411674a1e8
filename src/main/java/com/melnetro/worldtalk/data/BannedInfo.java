/*
 * Public fields for a ban: appealStatus, reason, end time and operator.
 */
package com.melnetro.worldtalk.data;

public class BannedInfo {
    public int appealStatus;
    public String translateReason;
    public long prohibitionEndTime;
    public String prohibitionOperatorName;
}
