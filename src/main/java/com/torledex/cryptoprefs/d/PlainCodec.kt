package com.torledex.cryptoprefs.d

/**
 * Codec class that returns the values unchanged.
 */
class PlainCodec : com.torledex.cryptoprefs.c.Codec {

    /**
     * The passed string is returned in plain format.
     *
     * @param value the string to encrypt
     * @return a string containing the unchanged input
     */
    override fun encrypt(value: String): String {
        // do not change anything.
        return value
    }

    /**
     * The passed string is returned in plain format.
     *
     * @param value the string to decrypt
     * @return a string containing the unchanged input
     */
    override fun decrypt(value: String): String {
        // do not change anything.
        return value
    }
}
