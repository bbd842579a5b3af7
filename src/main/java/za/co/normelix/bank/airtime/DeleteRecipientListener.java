/*
 * Handles the delete-recipient dialog for the recipient details screen. Cancel dismisses the
 * dialog, and confirm asks the fragment's presenter to delete the fragment's recipient.
 */
package za.co.normelix.bank.airtime;

import za.co.normelix.bank.dialog.DialogDeleteRecipient;

public final class DeleteRecipientListener implements DialogDeleteRecipient.OnDeleteRecpClickListener {
    final DialogDeleteRecipient dialog;
    final ViewRecipientDetailsFragment fragment;

    DeleteRecipientListener(ViewRecipientDetailsFragment viewRecipientDetailsFragment, DialogDeleteRecipient dialogDeleteRecipient) {
        this.fragment = viewRecipientDetailsFragment;
        this.dialog = dialogDeleteRecipient;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // Passes the recipient's id and the fragment's flow type. This method does not dismiss the
        // dialog.
        fragment.getPresenter()
                .deleteRecipient(fragment.getRecipient().getId(), fragment.getFlowType());
    }
}
