package com.normelix.HelloFinSurv.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;

/** J34, J35: from the login screen's Sign up, as a new user, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        ConsumerDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
    }

    static Host toSignUp() {
        Host host = Host.launch(null);
        host.tap("New customer? Sign up");
        host.tap("Allow");
        return host;
    }

    @Test
    public void callMeBackRequestReachesTheStandIn() {
        Host host = toSignUp();
        host.tap("Request a call back");
        host.type("editTextCellphoneNumber", "0845550101");
        host.tap("Request call back");
        assertTrue(host.describe(), host.fragments().contains("ThanksForRequestingFragment"));
        assertEquals(1, backend.kyc().callBacks().size());
        assertEquals("0845550101", backend.kyc().callBacks().get(0).get("msisdn").getAsString());
    }
}
