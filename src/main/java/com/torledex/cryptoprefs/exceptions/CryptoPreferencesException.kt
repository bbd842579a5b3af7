package com.torledex.cryptoprefs.exceptions

/**
 * Provides a subclass of [RuntimeException] to throw if errors in the preferences encryption
 * code are found.
 */
class CryptoPreferencesException(x: Throwable, y: String) : RuntimeException(y+ " "+x)
