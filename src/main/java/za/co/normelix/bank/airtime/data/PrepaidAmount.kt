/*
 * Holds one selectable prepaid amount with its label, value, position, enabled state and fee.
 */
package za.co.normelix.bank.airtime.data

class PrepaidAmount(
    var amountText: String,
    var value: Double,
    var index: Int,
    var isEnabled: Boolean,
    var fee: Double
)
