package com.normelix.HelloFinSurv.depositmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J33: Thandi, a bank customer, opens Deposit Money from home and each of its ways. */
@RunWith(RobolectricTestRunner.class)
public class DepositMoneyTest extends StandInTest {

    private static void assertShows(Host host, String text) {
        assertTrue("expected '" + text + "' on " + host.describe(), host.texts().contains(text));
    }

    @Test
    public void theDepositMenuOpensEachWayToDeposit() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Deposit Money");
        assertEquals(DepositCashMenuActivity.class, host.activity().getClass());
        // the menu reads the balance, which stores the account to deposit into
        assertTrue(backend.requests().contains("GET /api/1.0.0/hbCustomers/customers/replica-balance/HG1001"));

        host.tap("layout_pay_at");
        assertTrue(host.fragments().toString(), host.fragments().contains("DepositAtPayInFragment"));
        host.tap("Got it");
        assertShows(host, "10012345678");
        host.back();

        host.tap("layout_other_bank");
        assertShows(host, "10012345678");
        host.tap("img_share");
        Intent shared = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Account Details of Thandi Dube", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Account number:\t10012345678"));
        host.back();

        host.tap("layout_atm");
        host.tap("Got it");
        host.tap("Nedbank");
        assertTrue(host.fragments().toString(), host.fragments().contains("DepositAtAtmDetailsFragment"));
        assertShows(host, "1137266708");
        for (int i = 0; i < 4 && host.activity() instanceof DepositCashActivity; i++) {
            host.back();
        }

        host.tap("layout_salary_into_acc");
        assertTrue(host.fragments().toString(), host.fragments().contains("DepositSalaryIntoAccFragment"));
    }
}
