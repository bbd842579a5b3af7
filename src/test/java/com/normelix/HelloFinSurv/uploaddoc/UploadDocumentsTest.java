package com.normelix.HelloFinSurv.uploaddoc;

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
import standin.backend.Kyc;

/** J36: a signed-in customer uploads a compliance document from the /uploaddocuments link. */
@RunWith(RobolectricTestRunner.class)
public class UploadDocumentsTest {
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

    @Test
    public void photoOfAProofOfAddressReachesTheStandInInTheBackground() {
        Host host = Host.signIn("0821234567", "1234");
        host.open("hellofin://app.hellofin.example/uploaddocuments");
        host.tap("Outstanding document");
        host.tap("Proof of address");
        host.tap("Utility bill");
        host.tap("take_photo");
        host.tap("Allow");
        host.tap("open_picker_btn");
        host.tap("take_picture");
        host.tap("Confirm");
        assertTrue(host.describe(), host.fragments().contains("UploadDocConfirmationFragment"));
        host.tap("got_it_confirmation");
        host.waitSeconds(2);
        assertEquals(host.describe(), 1, backend.kyc().files().size());
        Kyc.File file = backend.kyc().files().get(0);
        assertEquals("HP1001", file.customer);
        assertEquals("5/51", file.type);
        assertTrue(file.bytes.length > 0);
    }
}
