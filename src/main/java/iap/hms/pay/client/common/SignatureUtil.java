package iap.hms.pay.client.common;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import w.huaweipay.PayConfig;

/**
 * Checks that purchase data was signed by the store: SHA256withRSA over the UTF-8 data, with a
 * Base64 signature and a Base64 X.509 public key.
 */
public class SignatureUtil {

    private static final String TAG = "SignatureUtil";

    private static final String SIGN_ALGORITHM = "SHA256WithRSA";

    public static String getPublicKey() {
        return PayConfig.publicKey;
    }

    /**
     * False for any empty argument and for any key or signature that does not decode.
     */
    public static boolean verify(String content, String sign, String publicKey) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(sign) || TextUtils.isEmpty(publicKey)) {
            return false;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initVerify(pubKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e(TAG, "verify failed: " + e);
            return false;
        }
    }
}
