package app.apollo;

/**
 * Fixed ids of the app.
 */
public class Constant {
    /**
     * Talk id of the official service account; the remote config's "official_number" has the
     * same default (GlobalConfig.serviceCodeG).
     */
    public static final String IM_SUPPORT_TALK_ID = "28888";
}
