package com.torledex.cryptoprefs.d

import android.util.Base64
import com.torledex.cryptoprefs.exceptions.CryptoPreferencesException
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Codec class used to encrypt and decrypt values.
 */
class CipherCodec(auth: Pair<String, String>) : com.torledex.cryptoprefs.c.Codec {
    // encryption cipher
    private var encryptCipher: Cipher
    // decryption cipher
    private var decryptCipher: Cipher
    // encryption cipher initialized without an explicit IV
    private var encryptCipherWithoutIv: Cipher

    /**
     * Initializes ciphers and IV's; [auth] holds the preferences file name and the key to use.
     */
    init {
        try {
            if (auth.second.isEmpty()) {
                throw IllegalStateException("Encryption key length is 0 [key = " + auth.second + "]")
            }

            this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            this.encryptCipherWithoutIv = Cipher.getInstance("AES/CBC/PKCS5Padding")

            setKey(auth.second)
        } catch (e: GeneralSecurityException) {
            throw CryptoPreferencesException(e, "Error while initializing the preferences ciphers keys [file = " + auth.first + ']'.toString())
        } catch (e: UnsupportedEncodingException) {
            throw CryptoPreferencesException(e, "Error while initializing the preferences ciphers, unsupported charset [file = " + auth.first + "].")
        }

    }

    /**
     * Applies a digest to the given [key], generate a part of [SecretKeySpec] and sets it on all three ciphers.
     *
     * @param key the key to use for encryption / decryption
     */
    @Throws(GeneralSecurityException::class, UnsupportedEncodingException::class)
    private fun setKey(key: String) {
        val ivBytes = ByteArray(this.encryptCipher.blockSize)
        System.arraycopy("abcdefghijklmnopqrstuvwxyz123456789".toByteArray(charset("UTF-8")), 0, ivBytes, 0, this.encryptCipher
                .blockSize)

        val ivParamsSpec = IvParameterSpec(ivBytes)

        val digester = MessageDigest.getInstance("SHA-256")
        digester.reset()

        val hashedKey = digester.digest(key.toByteArray(charset("UTF-8")))

        val secretKey = SecretKeySpec(hashedKey, "AES/CBC/PKCS5Padding")

        this.encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParamsSpec)
        this.decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, ivParamsSpec)
        this.encryptCipherWithoutIv.init(Cipher.ENCRYPT_MODE, secretKey)
    }

    /**
     * Encrypts a string converting it into Base64.
     *
     * @param value the string to encrypt
     * @return a string containing the encrypted value in Base64
     */
    override fun encrypt(value: String): String {
        if (value.isEmpty()) {
            return ""
        }
        return try {
            val secureValue = applyCipher(this.encryptCipher, value.toByteArray(charset("UTF-8")))
            Base64.encodeToString(secureValue, Base64.NO_WRAP)
        } catch (e: UnsupportedEncodingException) {
            throw CryptoPreferencesException(e, "Error while initializing the encryption ciphers, unsupported charset. [value = $value]")
        }

    }

    /**
     * Decrypts a string in Base64, returns it in raw format.
     *
     * @param value the string to decrypt in Base64
     * @return a string containing the decrypted value
     */
    override fun decrypt(value: String): String {
        if (value.isEmpty()) {
            return ""
        }
        val securevalue = Base64.decode(value, Base64.NO_WRAP)
        val clearValue = applyCipher(this.decryptCipher, securevalue)
        return try {
            String(clearValue, charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            throw CryptoPreferencesException(e, "Error while initializing the decryption ciphers, unsupported charset. [value = $value]")
        }
    }

    /**
     * Applies the given cipher to the passed data.
     *
     * @param cipher the cipher to apply (encrypt or decrypt)
     * @param input  a set of bytes of data that can be encrypted / decrypted
     * @return the ciphered input data
     */
    private fun applyCipher(cipher: Cipher, input: ByteArray): ByteArray {
        try {
            return cipher.doFinal(input)
        } catch (e: IllegalStateException) {
            throw CryptoPreferencesException(e, "Cipher not initialized for input = [" + input + "]")
        } catch (e: IllegalBlockSizeException) {
            throw CryptoPreferencesException(e, "Cipher is without padding, you are probably attempting to read a file that is in plain/text format. input = ["
                    + input + "]")
        } catch (e: BadPaddingException) {
            throw CryptoPreferencesException(e, "Cipher decryption data is with a wrong padding. input = [" + input + "]")
        }

    }
}
