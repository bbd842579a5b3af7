package za.co.normelix.bank.airtime.data

/**
 * This is a plain class, not a data class, so equals compares identity rather than field values.
 */
class PrepaidAmount(
    var prepaidAmount: String,
    var value: Double,
    var index: Int,
    var enabled: Boolean,
    var fee: Double
)
