/*
 * Hosts the sign-up flow in one fragment container and picks its first screen from the
 * "target_fragment" intent extra. The sign-up form becomes the first back stack entry; the other
 * recognized value forwards to the deposit cash menu instead. Both back presses and back stack
 * changes are watched, so the activity closes rather than show an empty container, and the
 * toolbar's up item goes through the same back rule.
 */
package com.normelix.HelloFinSurv.signupcustomer;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.depositmoney.DepositAtPayInFragment;
import com.normelix.HelloFinSurv.depositmoney.DepositCashMenuActivity;
import com.normelix.HelloFinSurv.signupcustomer.fragment.SignUpBankCustomerFragment;

public class SignUpBankCustomerActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // With one entry left, popping it would only empty the container, so the activity closes;
        // with two entries, such as form plus success screen, the top one is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sign_up_bank_customer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Catches the stack reaching zero by any path other than onBackPressed.
                if (SignUpBankCustomerActivity.this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    SignUpBankCustomerActivity.this.finish();
                }
            }
        });
        String stringExtra = getIntent().getStringExtra("target_fragment");
        // Matching ignores case; a value equal to neither tag adds no fragment.
        if (stringExtra.equalsIgnoreCase(SignUpBankCustomerFragment.TAG)) {
            SignUpBankCustomerFragment signUpBankCustomerFragment = new SignUpBankCustomerFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, signUpBankCustomerFragment, null);
            // This first transaction makes the back stack count 1, which is the case onBackPressed
            // turns into finish().
            transaction.addToBackStack(SignUpBankCustomerFragment.TAG);
            transaction.commit();
        } else if (stringExtra.equalsIgnoreCase(DepositAtPayInFragment.TAG)) {
            startActivity(new Intent(this, DepositCashMenuActivity.class));
            // Finishing here means back from the deposit menu does not return to this activity.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Only the one matched item id is handled here, and it behaves exactly like the back key.
        if (itemId != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
