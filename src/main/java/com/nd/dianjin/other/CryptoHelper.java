/*
 * Produces a random key as hex text and encrypts byte arrays with a Cipher, taking the algorithm
 * names, key length and IV length from JniUtils. The static block decodes the hex digit table
 * once. encrypt builds a key from CipherKeys.key and zero-pads it to the required length. It takes
 * the IV from the leading bytes of the same unpadded key, then runs doFinal.
 */
package com.nd.dianjin.other;

import com.nd.dianjin.jni.JniUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 数据加密工具类
 * 
 */
public class CryptoHelper {
    /**
     * Read only at indices 0 to 15, one per nibble, so it must hold at least 16 characters.
     */
    private static char[] hexDigits;

    static {
        hexDigits = decodeUtf8(JniUtils.e());
    }

    // 生成随机key，以十六进制字符串返回
    public static String generateHexKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance(new String(JniUtils.f()));
            SecretKey secretKey = generator.generateKey();

            byte[] keyByte = secretKey.getEncoded();
            int hexKeyLen = JniUtils.h();
            StringBuilder hexKeyBuilder = new StringBuilder(hexKeyLen);
            // Emits two characters per key byte, so hexKeyLen/2 key bytes are consumed and the
            // generated key must be at least that long; with an odd hexKeyLen such as 5, only 4
            // characters come out.
            for (int i = 0; i < hexKeyLen / 2; i++) {
                hexKeyBuilder.append(hexDigits[(keyByte[i] & 0xF0) >>> 4]);
                hexKeyBuilder.append(hexDigits[keyByte[i] & 0x0F]);
            }
            return hexKeyBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the algorithm lookup fails, so callers get null.
        return null;
    }

    // 生成自动的key加密系统
    // 3个重要元素，加密算法，秘要长度，偏移量
    public static byte[] encrypt(byte[] content) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        byte[] rawKey = CipherKeys.key.getBytes();

        // 加密算法
        Cipher derCipher = Cipher.getInstance(new String(JniUtils.g()));

        // 生成加密系统，并初始化
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(new String(JniUtils.f()));
        // The key spec gets the padded key, while createIvSpec below is given the original
        // unpadded bytes.
        KeySpec deskeySpec = new DESedeKeySpec(padKey(rawKey));
        SecretKey cipherKey = keyFactory.generateSecret(deskeySpec);
        derCipher.init(Cipher.ENCRYPT_MODE, cipherKey, createIvSpec(rawKey));

        // 加密
        return derCipher.doFinal(content);
    }

    private static byte[] padKey(byte[] rawKey) {
        int originalKeyLen = rawKey.length;
        int requiredKeyLen = JniUtils.h();

        // Keys at or beyond the required length are returned unchanged; for example, with
        // requiredKeyLen 16, a 10-byte key gets 6 trailing zero bytes.
        if (rawKey.length < requiredKeyLen) {
            byte[] newRawKey = new byte[requiredKeyLen];
            byte[] paddingBuffer = new byte[requiredKeyLen - originalKeyLen];
            // Java zero-initialises new byte arrays, so this loop leaves the buffer as it already
            // was.
            for (int i = 0; i < requiredKeyLen - originalKeyLen; i++) {
                paddingBuffer[i] = '\0';
            }
            System.arraycopy(rawKey, 0, newRawKey, 0, originalKeyLen);
            System.arraycopy(paddingBuffer, 0, newRawKey, originalKeyLen, requiredKeyLen - originalKeyLen);
            return newRawKey;
        } else {
            return rawKey;
        }
    }

    private static IvParameterSpec createIvSpec(byte[] rawKey) {
        int ivLength = JniUtils.i();
        byte[] iv = new byte[ivLength];
        // rawKey must be at least JniUtils.i() bytes long, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(rawKey, 0, iv, 0, iv.length);
        return new IvParameterSpec(iv);
    }

    private static char[] decodeUtf8(byte[] bytes) {
        Charset utf8Charset = Charset.forName("UTF-8");
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        return utf8Charset.decode(buffer).array();
    }
}
