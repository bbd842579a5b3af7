package com.torledex.cryptoprefs.c

/**
 * Codec of the preferences values: [a] turns a plain value into its stored form, [b] turns a
 * stored value back into plain text.
 */
interface a {

    /**
     * Encrypts a value.
     *
     * @param value the string to encrypt
     * @return the value in its stored form
     */
    fun a(value: String): String

    /**
     * Decrypts a value.
     *
     * @param value the string to decrypt
     * @return the value in plain text
     */
    fun b(value: String): String
}
