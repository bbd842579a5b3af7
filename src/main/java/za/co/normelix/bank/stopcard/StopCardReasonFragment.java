/*
 * Holds the chosen stop-card reason for submission. A result with request code 202 and RESULT_OK
 * supplies a description and a code. The code goes into a new StopCardRequest, and the description
 * is kept so that onResume can show it and enable the submit button. The close item pops the back
 * stack through CardDashboardFragment.
 */
package za.co.normelix.bank.stopcard;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.model.StopCardRequest;

public class StopCardReasonFragment extends Fragment {
    TextView reasonText;
    Button submitButton;
    ConstraintLayout contentLayout;
    StopCardRequest request;
    MenuItem closeMenuItem;
    String code;
    String description;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Any other result or request code leaves the earlier reason and request as they were. A
        // later valid result replaces both of them.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 202) {
                description = data.getStringExtra("description");
                code = data.getStringExtra("code");
                // A new request is made for each accepted result, so only the reason code from the
                // latest result is kept.
                request = new StopCardRequest();
                request.setReasonCode(code);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
        closeMenuItem = menu.findItem(R.id.action_close);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_close) {
            // The inclusive pop (flag 1) removes the CardDashboardFragment entry and every screen
            // above it.
            getActivity().getSupportFragmentManager().popBackStack("CardDashboardFragment", 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until a reason has arrived, description is null, so the text and the submit button keep
        // the state they were given at creation.
        if (description != null) {
            reasonText.setText(description);
            submitButton.setEnabled(true);
        }
    }
}
