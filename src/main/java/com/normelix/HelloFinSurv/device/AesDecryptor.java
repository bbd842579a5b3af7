package com.normelix.HelloFinSurv.device;

import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {

    public static String decrypt(String value, byte[] keyBase64, byte[] ivBase64) throws Exception {
        byte[] cipherData;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            cipherData = Base64.decode(value.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        }else {
            cipherData = Base64.decode(value.getBytes(), Base64.DEFAULT);
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBase64, "AES");
        final IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBase64);

        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec , ivParameterSpec);
        byte[] plainText = cipher.doFinal(cipherData);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new String(plainText, StandardCharsets.UTF_8);
        }else {
            return new String(plainText);
        }
    }
}
