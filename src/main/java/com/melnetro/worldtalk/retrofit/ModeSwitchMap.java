/*
 * Maps each IpFamilyDns.Mode ordinal to a fixed case number from 1 to 4, so branching on these
 * numbers does not depend on the order the enum declares its constants.
 */
package com.melnetro.worldtalk.retrofit;

/** Ordinal-to-case lookup for switches over IpFamilyDns.Mode. */
class ModeSwitchMap {
    static final int[] $SwitchMap$com$melnetro$worldtalk$retrofit$IpFamilyDns$Mode = new int[IpFamilyDns.Mode.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time only leaves its slot
        // at 0 and does not skip the assignments after it.
        try {
            $SwitchMap$com$melnetro$worldtalk$retrofit$IpFamilyDns$Mode[IpFamilyDns.Mode.IPV6_FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$retrofit$IpFamilyDns$Mode[IpFamilyDns.Mode.IPV4_FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$retrofit$IpFamilyDns$Mode[IpFamilyDns.Mode.IPV6_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$retrofit$IpFamilyDns$Mode[IpFamilyDns.Mode.IPV4_ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
