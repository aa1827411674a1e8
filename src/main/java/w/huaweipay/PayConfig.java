/*
 * Static Huawei payment configuration strings: client secret, app id, merchant id, public key and
 * private key, all public compile-time constants.
 */
package w.huaweipay;

public class PayConfig {
    public final static String clientSecret = "YOUR_CLIENT_SECRET";
    public final static String appId = "YOUR_APP_ID";
    public final static String merchantId = "YOUR_MERCHANT_ID";
    public final static String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnRXU35OXnGlnXqN1Utkaha0rWV4o/Mr9nbvxrAC7J8jp69A3Wrdc55PTP/bPl5pEv8m2PerRuMiF+9rAvaDKxuyM6nW1K4dwFbG0jQ4EcABeDeo05z0bDCcHpL4MDSQQsJy4m6sKV5KdqeLeyd/B0RUbwX184IWV2AWYdgZHNePBVp/qptAS3SUrh5Rvp+xnM/EVHnXFYP/ekAnoWSfGVGvUxVaTDekuJA1PIJs4pSWb8RHJwDnoiIZpbNTVtarc4mCzfuCz0GHfhtxr42BZDjfeXFmTeZ16+iXzIiiY8GxSrfJeRmT975TUkw08ShMFl+c2VkL83rJKpYtYtJgmPwIDAQAB";
    public final static String privateKey = "YOUR_PRIVATE_KEY";
}
