/*
 * Pairs a recipient response with a header string and a flag marking a section entry.
 */
package za.co.normelix.bank.airtime.data

import za.co.normelix.bank.model.GetRecipientResponse

data class RecipientData(val isSection:Boolean, val header:String, val data: GetRecipientResponse)
