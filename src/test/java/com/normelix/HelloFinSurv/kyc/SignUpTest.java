package com.normelix.HelloFinSurv.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J34, J35: from the login screen's Sign up, as a new user, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends StandInTest {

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

    @Test
    public void aRefusedNumberThenAGoodOneShowsOnlyTheThanks() {
        Host host = toSignUp();
        host.tap("Request a call back");
        host.type("editTextCellphoneNumber", "08455501011");
        host.tap("Request call back");
        host.tap("OK");
        host.type("editTextCellphoneNumber", "0845550101");
        host.tap("Request call back");
        assertTrue(host.describe(), host.fragments().contains("ThanksForRequestingFragment"));
        assertFalse(host.describe(), host.texts().contains("Enter a valid cellphone number"));
    }

    private static final String MSISDN = "0845550102";

    /** Profile, then the ID step with this passport number and Next. */
    static void profileAndId(Host host, String idNumber) {
        host.tap("Register now");
        host.tap("edt_nationality");
        host.tap("MALAWI");
        host.type("edit_text_first_name", "Chikondi");
        host.type("edit_text_last_name", "Banda");
        host.type("edit_text_cellphone_number", MSISDN);
        host.tap("Continue");
        host.tap("Passport");
        host.type("edit_text_id", idNumber);
        host.tap("Next");
    }

    /** A photo from the camera stand-in, from the photo step's button with this label. */
    static void photo(Host host, String label, boolean askedForCamera) {
        host.tap(label);
        if (askedForCamera) {
            host.tap("Allow");
        }
        host.tap("Next");
        host.tap("Start");
        host.tap("take_picture");
    }

    /** Profile, ID, OTP, terms and address, up to the photo step. */
    private Host toPhotos() {
        Host host = toSignUp();
        profileAndId(host, "MW1234567");
        host.type("edit_text_verification_code", backend.kyc().otpSentTo(MSISDN));
        host.tap("Verify");
        host.tap("check_box_accept");
        host.tap("btn_next");
        host.type("fragment_cc_address_tv_street_number", "12");
        host.type("fragment_cc_address_tv_street_name", "Pritchard Street");
        host.type("fragment_cc_address_tv_suburb", "Hillbrow");
        host.tap("fragment_cc_address_tv_province_title");
        host.tap("Gauteng");
        host.tap("fragment_cc_address_tv_city");
        host.tap("Johannesburg");
        host.tap("I confirm this is my address");
        host.tap("fragment_cc_address_bt_next");
        host.tap("Get full access");
        host.tap("Allow");
        return host;
    }

    @Test
    public void selfKycCreatesACustomerWhoUploadsPhotosAndSignsIn() {
        Host host = toPhotos();
        photo(host, "ID photo", true);
        host.tap("Continue");
        host.back();
        host.back();
        photo(host, "Selfie", false);
        host.tap("Continue");
        host.draw("layout_customer_signature");
        host.tap("Submit");

        assertEquals("Chikondi Banda", backend.customers().byMsisdn(MSISDN).text("name"));
        assertEquals(3, backend.kyc().files().size()); // ID photo, selfie, signature, uploaded in the background
        assertEquals(backend.customers().byMsisdn(MSISDN).text("customerId"), backend.kyc().files().get(0).customer);
        host.tap("Login");
        host.type("username_field", MSISDN);
        host.tap("Next");
        host.enterPin(backend.customers().byMsisdn(MSISDN).pin);
        assertTrue(host.describe(), host.activity() instanceof HomePageActivity);
    }

    /** J37: the custom camera's photo (the device stand-in's JPEG) reaches the step that asked for it. */
    @Test
    public void cameraPhotoReachesTheScreenThatAskedForIt() {
        Host host = toPhotos();
        photo(host, "ID photo", true);
        assertTrue(host.describe(), host.fragments().contains("PhotoConfirmationFragment"));
        CreateCustomerViemodels model = new androidx.lifecycle.ViewModelProvider((CreateCustomerActivity) host.activity()).get(CreateCustomerViemodels.class);
        File photo = new File(model.getKycImages().get(0).image_uri);
        assertTrue(photo.length() > 0);
        // the ID photo alone: the photo step's Next (to the signature) stays off until the selfie is taken too
        host.back();
        assertFalse(host.activity().findViewById(R.id.next).isEnabled());
    }

    @Test
    public void invalidIdNumberSendsNoOtp() {
        Host host = toSignUp();
        profileAndId(host, "MW/123");
        assertEquals(View.VISIBLE, host.activity().findViewById(R.id.text_view_id_error).getVisibility());
        assertTrue(host.fragments().contains("CreateCustomerIdFragment"));
        assertNull(backend.kyc().otpSentTo(MSISDN));
    }

    @Test
    public void wrongOtpIsRefusedAndCounted() {
        Host host = toSignUp();
        profileAndId(host, "MW1234567");
        String otp = backend.kyc().otpSentTo(MSISDN);
        host.type("edit_text_verification_code", otp.equals("11111") ? "22222" : "11111");
        host.tap("Verify");
        assertTrue(host.texts(), host.texts().contains("The OTP is incorrect"));
        assertTrue(host.fragments().contains("CreateCustomerOtpFragment"));
        assertNull(backend.customers().byMsisdn(MSISDN));
    }
}
