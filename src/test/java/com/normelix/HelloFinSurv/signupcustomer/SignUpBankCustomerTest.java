package com.normelix.HelloFinSurv.signupcustomer;

import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.homepage.HomePageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.companion.CompanionProvider;

/** J15: a customer who doesn't bank with us yet asks to, from home's Banking card; the stand-in records the ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignUpBankCustomerTest extends StandInTest {

    @Override
    public void stopBackend() {
        CompanionProvider.signOut();
        super.stopBackend();
    }

    @Test
    public void theSignUpTicketIsSentAndItsAnswerShown() throws Exception {
        Host host = HomePageTest.launchFromCompanion("0831112222", "4321");
        host.tap("Banking");
        assertTrue(host.describe(), host.activity() instanceof SignUpBankCustomerActivity);

        host.tap("sign_up_request");
        assertTrue(backend.requests().contains("POST /ccc-experience/1.0.0/tickets"));
        assertTrue(host.describe(), host.fragments().contains("SignUpRequestSuccessFragment"));
        assertTrue(host.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.message_sign_up_request)));
    }
}
