package za.co.normelix.bank.airtime

import android.view.View
import za.co.normelix.bank.dialog.DialogDeleteRecipient

internal class ViewRecipientDeleteClickListener(private val fragment: ViewRecipientDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog stays up while the delete runs; a successful delete leaves the screen, and the dialog with it.
        val dialog = DialogDeleteRecipient()
        dialog.setListener(DeleteRecipientListener(fragment, dialog))
        dialog.show(fragment.childFragmentManager, DialogDeleteRecipient::class.java.simpleName)
    }
}
