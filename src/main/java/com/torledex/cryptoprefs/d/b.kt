package com.torledex.cryptoprefs.d

/**
 * Codec class that returns the values unchanged.
 */
class b : com.torledex.cryptoprefs.c.a {

    /**
     * The passed string is returned in plain format.
     *
     * @param value the string to encrypt
     * @return a string containing the unchanged input
     */
    override fun a(value: String): String {
        // do not change anything.
        return value
    }

    /**
     * The passed string is returned in plain format.
     *
     * @param value the string to decrypt
     * @return a string containing the unchanged input
     */
    override fun b(value: String): String {
        // do not change anything.
        return value
    }
}
