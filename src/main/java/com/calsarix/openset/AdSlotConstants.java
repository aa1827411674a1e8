/*
 * Holds string constants for the ad code: a flag version and seventeen lettered slot strings,
 * fifteen of them 32 hex characters long. Several lettered loaders in KsAdManager pass these
 * strings. The String overload they reach builds its scene from KsAdConfig's reward slot, so the
 * string contents do not decide which ad loads.
 */
package com.calsarix.openset;

public class AdSlotConstants {
    public static final String FLAG_VERSION = "1";

    public static final String AD_SLOT_B = "DB01EB9F41E54E1F";

    public static final String AD_SLOT_C = "B96EAD18213C8971593A92B910572F0C";

    public static final String AD_SLOT_D = "EAF8CD6324A05F2B4C2487E4E3435EB7";

    public static final String AD_SLOT_E = "7B3FB62732DA3E248DAC2AD2E18A73D0";

    public static final String AD_SLOT_F = "144ECE7BCC08F6ECD729CFF300A3FBB8";

    public static final String AD_SLOT_G = "83F5026754FAE8C4992AA88EEC21C169";

    /**
     * Unlike the hex strings, this one is decimal and has the same digits as the ID_BYE slot that
     * KsAdConfig returns for the huawei package.
     */
    public static final String AD_SLOT_H = "10669000021";

    public static final String AD_SLOT_I = "2DF6047199AF65BE0882A52D5B9A251A";

    public static final String AD_SLOT_J = "D14A5504FCA6D8FC22982942A9875301";
    public static final String AD_SLOT_K = "2E135540C8CE9E605454D4033014757A";
    public static final String AD_SLOT_L = "49C01E3872B6A8AD678B77F0A306475C";
    public static final String AD_SLOT_M = "B9D1E778037E1030CD5BFFF373CBE640";
    public static final String AD_SLOT_N = "5DF1C0AA720B82B622AD56FB15ECE6C0";
    public static final String AD_SLOT_O = "F8688572BF272E2DA05E59D195530FC6";
    public static final String AD_SLOT_P = "AAA6B81670712B1B5FA76F6FC319571D";
    public static final String AD_SLOT_Q = "A9EBD03C75B49A93FBE9115954ED760F";

    public static final String AD_SLOT_R = "9A5B1B5DE308DB0E2AF78F6AC5D4B927";

    public static final String AD_SLOT_S = "8274AE218CD32718F0802AA999C9B092";
}
