/*
 * Maps the market string from ChannelUtils to one of four integer environment types and offers
 * boolean checks built on that mapping. Each check calls getEnvType afresh, so it reflects the
 * market value at the time of the call.
 */
package app.util;

public class EnvConfig {

    private static final String mainlandKey = "MAINLAND";
    private static final String mainlandTestKey = "MAINLAND_TEST";
    private static final String overseasGoogleKey = "OVERSEAS_GOOGLE";
    private static final String overseasAlibabaKey = "OVERSEAS_ALIBABA";

    public static final int mainlandType = 0;
    public static final int overseasAlibabaType = 1;
    public static final int overseasGoogleType = 2;
    public static final int testType = 3;

    public static int getEnvType() {
        final String envKey = ChannelUtils.getMarket();
        switch (envKey) {
            case mainlandKey:
                return mainlandType;
            case mainlandTestKey:
                return testType;
            case overseasGoogleKey:
                return overseasGoogleType;
            case overseasAlibabaKey:
                return overseasAlibabaType;
            // Any unrecognised market falls back to the mainland type.
            default:
                return mainlandType;
        }
    }

    public static boolean isOverseasGoogle() {
        return getEnvType() == overseasGoogleType;
    }

    public static boolean isTest() {
        return getEnvType() == testType;
    }

    /**
     * getEnvType may run twice here; a test market fails the first comparison and matches the
     * second.
     */
    public static boolean isMainlandOrTest() {
        return getEnvType() == mainlandType || getEnvType() == testType;
    }
}
