package com.normelix.HelloFinSurv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;
import com.normelix.HelloFinSurv.login.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9: links into the app, resolved through the manifest and routed by the app, signed in or not. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends StandInTest {

    @Test
    public void theDocumentUploadLinkWaitsForTheSignInAndThenOpensTheUploadScreen() {
        Host host = Host.launch(null);
        host.open("hellofin://app.hellofin.example/uploaddocuments");
        assertTrue(host.activity() instanceof NewLoginActivity);
        assertEquals("hellofin://app.hellofin.example/uploaddocuments", host.activity().getIntent().getStringExtra("activityUri"));

        host.tap("Login");
        host.type("username_field", "0821234567");
        host.tap("Next");
        host.enterPin("1234");
        host.tap("Allow");
        host.tap("Allow");
        assertTrue(host.describe(), host.activity() instanceof DetailsActivity);
        assertTrue(host.describe(), host.fragments().contains("UploadDocumentReasonFragment"));
    }

    @Test
    public void aMalformedLinkLeavesTheScreenAsItWas() {
        Host host = Host.signIn("0821234567", "1234");
        host.open("hellofin://app.hellofin.example/details?FRAGMENT_ID=x1");
        assertTrue(host.describe(), host.activity() instanceof HomePageActivity);
        host.open("https://hellofin.example/bank_nowhere");
        assertTrue(host.describe(), host.activity() instanceof HomePageActivity);
    }
}
