/*
 * Orders recipients alphabetically by name, ignoring case. Because it holds no state, one shared
 * instance serves all callers.
 */
package za.co.normelix.bank.airtime

import za.co.normelix.bank.model.GetRecipientResponse

internal class RecipientNameComparator private constructor() : Comparator<GetRecipientResponse> {

    override fun compare(a: GetRecipientResponse, b: GetRecipientResponse): Int {
        return a.name.compareTo(b.name, ignoreCase = true)
    }

    companion object {
        val instance: RecipientNameComparator = RecipientNameComparator()
    }
}
