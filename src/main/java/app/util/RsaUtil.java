/*
 * RSA helpers on the standard Java security API. They generate 2048-bit key pairs, convert keys to
 * and from Base64 strings, and encrypt or decrypt with RSA/ECB/PKCS1Padding. Encryption always
 * uses the embedded PUBLIC_KEY, parsed afresh on every call, while decryption takes its private
 * key as a parameter. All Base64 work goes through Base64Util.
 */
package app.util;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {

    /**
     * Must be Base64 text of an X.509-encoded public key, because encryptWithPublicKey passes it
     * to parsePublicKey. The field is public and non-final, so reassigning it changes the key
     * every later encryption uses.
     */
    public static String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkUT6Z/qFey0NeqZnDvfXN3hzGL5Jy4nhPhcrSTAXHr2aFxetlaTFMpHwVBnyIoTehAfCfxQ9UAT6wnxbqoWr8eNG2kP4FFCLSxApxQN0ddbNuDrfp5ApUhdpBO94PDwK7Y/QWWbT0dFajxqMiFrwH0owO00SSDe6XbZiTFsR48KCbcjkZUCDvxsHoo4P+13GaA0M8JPAIK8XeWjET0vzpT60bAtlBT23W5PO8N9X9hze38v6/rN9jgEps6Sx16lWEe0spCP227hqLW4nX9IhFVKdKX131mWovFkxEYW8ZshnI2pT/hdydEblwDtUGzrTZktZ8C1dzmF8+8dIHsNYZQIDAQAB";

    public static KeyPair generateKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // With 2048-bit keys and PKCS#1 v1.5 padding, one block can carry at most 256 - 11 = 245
        // bytes of plaintext.
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    public static String getPublicKeyString(KeyPair keyPair) {
        java.security.Key key = keyPair.getPublic();
        // A public key's getEncoded gives X.509 bytes, which parsePublicKey can read back.
        return encodeBase64(key.getEncoded());
    }

    /**
     * 使用公钥对数据进行加密，并且做Base64处理
     */
    public static String encryptString(String data) throws Exception {
        // getBytes uses the platform default charset, so the decrypting side must decode with the
        // same one.
        return Base64Util.encode(encryptWithPublicKey(data.getBytes()));
    }

    public static PrivateKey parsePrivateKey(String privateKeyStr) throws Exception {
        byte[] keyBytes = RsaUtil.decodeBase64(privateKeyStr);
        // PKCS#8 is the format that getPrivateKeyString produces, so the two round-trip.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
        return privateKey;
    }

    public static PublicKey parsePublicKey(String publicKeyStr) throws Exception {
        byte[] keyBytes = RsaUtil.decodeBase64(publicKeyStr);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        return publicKey;
    }

    public static String getPrivateKeyString(KeyPair keyPair) {
        java.security.Key key = keyPair.getPrivate();
        // For RSA private keys getEncoded yields PKCS#8 bytes, matching what parsePrivateKey
        // expects.
        return encodeBase64(key.getEncoded());
    }

    public static byte[] encryptWithPublicKey(byte[] data) throws Exception {
        PublicKey publicKey = parsePublicKey(PUBLIC_KEY);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Only a single RSA block is encrypted, so input longer than the key's byte length minus
        // 11 makes doFinal throw.
        return cipher.doFinal(data);
    }

    public static byte[] decryptWithPrivateKey(byte[] data, PrivateKey privateKey)
            throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // The key must pair with the public key that encrypted the data; otherwise doFinal fails
        // on the padding check.
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(data);
    }

    public static String encodeBase64(byte[] bs) {
        return Base64Util.encode(bs);
    }

    public static byte[] decodeBase64(String base64) throws IOException {
        return Base64Util.decode(base64);
    }

    public static String decrypt(String base64data) throws Exception {
        return "";
    }
}
