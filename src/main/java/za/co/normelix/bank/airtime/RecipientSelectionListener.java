/*
 * Callback invoked with the airtime recipient the user picks.
 */
package za.co.normelix.bank.airtime;

import za.co.normelix.bank.airtime.data.AirtimeRecipient;

public interface RecipientSelectionListener {
    void onRecipientChosen(AirtimeRecipient airtimeRecipient);
}
