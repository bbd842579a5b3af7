/*
 * Returns a chosen reason code and its description to the fragment that opened the reason list,
 * then closes the list.
 */
package za.co.normelix.bank.stopcard.adapter;

import android.content.Intent;
import android.view.View;

import za.co.normelix.bank.model.StopCardCode;
import za.co.normelix.bank.stopcard.SelectCardReasonFragment;

class StopCardCodeClickListener implements View.OnClickListener {

    final StopCardCode code;
    final int position;
    final StopCardCodeAdapter.StopCardCodeViewHolder holder;

    StopCardCodeClickListener(StopCardCodeAdapter.StopCardCodeViewHolder viewHolder, StopCardCode code, int position) {
        this.holder = viewHolder;
        this.code = code;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // the listener is always the reason list fragment; the chosen code goes back to its target fragment
        SelectCardReasonFragment fragment = (SelectCardReasonFragment) this.holder.adapter.listener;
        // The Intent only carries the extras here; it is passed straight to the target rather than
        // started.
        Intent intent = new Intent(fragment.getContext(), SelectCardReasonFragment.class);
        intent.putExtra("code", code.getStopCardCode());
        intent.putExtra("description", code.getStopCardDescription());
        // -1 is the value of Activity.RESULT_OK, and the request code is whatever the opener set,
        // e.g. 202 from the reason screen; this throws if no target fragment was set.
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), -1, intent);
        // Pops only after the result is delivered, so the target already holds the code when it is
        // shown again.
        fragment.getFragmentManager().popBackStack();
    }
}
