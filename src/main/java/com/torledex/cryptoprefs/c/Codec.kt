package com.torledex.cryptoprefs.c

/**
 * Codec of the preferences values: [encrypt] turns a plain value into its stored form, [decrypt] turns a
 * stored value back into plain text.
 */
interface Codec {

    /**
     * Encrypts a value.
     *
     * @param value the string to encrypt
     * @return the value in its stored form
     */
    fun encrypt(value: String): String

    /**
     * Decrypts a value.
     *
     * @param value the string to decrypt
     * @return the value in plain text
     */
    fun decrypt(value: String): String
}
