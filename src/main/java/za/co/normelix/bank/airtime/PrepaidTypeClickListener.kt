/*
 * Starts a new purchase with an empty recipient. Local flows go straight to the add-recipient
 * screen. International flows go to country selection first, passing along any countries the
 * fragment already holds. Any other airtimeType does nothing.
 */
package za.co.normelix.bank.airtime

import android.os.Bundle
import android.view.View
import za.co.normelix.bank.airtime.data.AirtimeRecipient
import za.co.normelix.bank.base.BaseActivity

internal class PrepaidTypeClickListener(private val fragment: BuyPrepaidAirtimeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val recipient = AirtimeRecipient()
        if (fragment.airtimeType == AirtimeType.LOCAL.name) {
            val activity: BaseActivity? = fragment.activity as BaseActivity?
            if (activity != null) {
                val recipientFragment = AddPrepaidRecipientFragment.newInstance(recipient, fragment.airtimeType, false)
                activity.replaceFragment(recipientFragment, AddPrepaidRecipientFragment().fragmentTag)
            }

        } else if (fragment.airtimeType == AirtimeType.INTERNATIONAL.name) {
            val activity: BaseActivity? = fragment.activity as BaseActivity?
            if (activity != null) {
                val countries = fragment.countries
                // This local shadows the outer fragment, so countries is read just before it, from
                // BuyPrepaidAirtimeFragment.
                val fragment = SelectCountryFragment()
                val bundle = Bundle()
                bundle.putParcelable("localAirtimeRecipient", recipient)
                // Only a non-empty list is added, so the country screen gets no countryList key
                // when none are loaded.
                if (countries != null && !countries.isEmpty())
                    bundle.putParcelableArrayList("countryList", countries)
                fragment.arguments = bundle
                // The class name serves as the tag here, unlike the local branch, which reads
                // fragmentTag.
                activity.replaceFragment(fragment, SelectCountryFragment::class.java.name)
            }
        }
    }
}
