package com.normelix.HelloFinSurv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J12: call-me-back enquiries from home: the stand-in's enquiry types, and an enquiry added. */
@RunWith(RobolectricTestRunner.class)
public class CallMeBackTest extends StandInTest {
    private static final String ADD = "POST /SARB/v2/addenquiry";

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void anEnquiryOfAChosenTypeIsAddedForACallBack() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Call me");
        assertTrue(host.fragments().contains("CallMeBackFragment"));
        host.tap("enquirySpinner");
        assertTrue(host.texts(), host.texts().contains("Increase Limit"));

        host.tap("Open a bank account");
        host.type("txtMsg", "Please call me about a bank account");
        host.tap("Send");

        assertTrue(host.texts(), host.texts().contains(text(R.string.success_cmb)));
        assertTrue(backend.requests().contains(ADD));
    }

    @Test
    public void anEnquiryWithoutATypeOrWithoutTextIsRefusedBeforeItIsSent() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Call me");
        host.type("txtMsg", "Please call me");
        host.tap("Send");
        assertEquals(text(R.string.please_select_enquiry_type), ShadowToast.getTextOfLatestToast());

        host.tap("enquirySpinner");
        host.tap("A transaction query");
        host.type("txtMsg", "");
        host.tap("Send");
        assertEquals(text(R.string.please_enter_message), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests().contains(ADD));
    }
}
