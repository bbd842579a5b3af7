package com.normelix.HelloFinSurv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.hellopaisa.SOFActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Kyc;

/**
 * J28: Thandi (full FICA, no source of funds on file) goes past her daily limit, is offered the
 * declaration (SOFActivity) and files it; its documents are uploaded in the background (SOFUploadService).
 */
@RunWith(RobolectricTestRunner.class)
public class SourceOfFundsTest extends StandInTest {
    private static final String THANDI = "0821234567";
    private static final String FILES = "/hellopaisaapps/public/api/Customer/HG1001/HelloCustomerFiles";

    /** The declaration form, opened from the daily-limit message of a transfer past the limit. */
    private static Host declaration() {
        Host host = RemittanceTest.sendTo("Tendai Moyo");
        host.type("rand_amount_input", "6000");
        host.tap("Calculate");
        RemittanceTest.awaitText(host, "6,241.50");
        host.tap("Next");
        RemittanceTest.awaitText(host, "Daily limit reached");
        host.tap("btnNegative");
        RemittanceTest.awaitText(host, "Select employment type");
        return host;
    }

    /** Employed, with a payslip as proof and the monthly income typed. */
    private static void employedWithPayslip(Host host) {
        host.tap("employmentTypeSpinner");
        host.tap("Employed");
        host.tap("docTypeSpinner");
        host.tap("Payslip");
        host.type("amountEditText", "15000");
    }

    private static void photographPayslip(Host host) {
        host.tap("Tap to upload");
        host.tap("Take photo");
        host.tap("Allow");
        host.tap("take_picture");
        RemittanceTest.awaitText(host, "Image attached");
    }

    private List<Kyc.File> files() {
        return backend.kyc().files();
    }

    @Test
    public void aDeclarationWithAPayslipIsUploadedInTheBackground() {
        Host host = declaration();
        assertEquals(SOFActivity.class, host.activity().getClass());
        employedWithPayslip(host);
        photographPayslip(host);
        host.tap("Submit");
        host.waitSeconds(2);

        assertEquals("Employed", backend.sourceOfFunds().employmentOf(THANDI));
        assertEquals(1, files().size());
        assertEquals("HP1001", files().get(0).customer);
        // the Source of Funds document type (9), sub-type Payslip (91)
        assertEquals("9/91", files().get(0).type);
        assertTrue(files().get(0).bytes.length > 0);
    }

    @Test
    public void aDeclarationWithoutItsDocumentIsNotSent() {
        Host host = declaration();
        employedWithPayslip(host);
        host.tap("Submit");

        assertEquals("Please attach the appropriate document.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.sourceOfFunds().employmentOf(THANDI));
        assertEquals(SOFActivity.class, host.activity().getClass());
    }

    @Test
    public void aFailedUploadIsRetriedWhenTheHomePageOpens() {
        backend.failPath(FILES);
        Host host = declaration();
        employedWithPayslip(host);
        photographPayslip(host);
        host.tap("Submit");
        host.waitSeconds(2);
        assertEquals(0, files().size());

        backend.recover(FILES);
        host.back();
        host.waitSeconds(2);

        assertEquals(1, files().size());
        assertEquals("9/91", files().get(0).type);
    }

    @Test
    public void aDeclarationWithoutDocumentsIsAcceptedThroughItsTerms() {
        Host host = declaration();
        host.tap("employmentTypeSpinner");
        host.tap("Employed");
        host.tap("docTypeSpinner");
        host.tap("No document (self-declaration)");
        host.type("amountEditText", "8000");
        host.type("occupationEditText", "Nurse");
        host.tap("sourceOfFundsSpinner");
        host.tap("Salary");
        host.type("employerNameEditText", "Sunrise Clinic");
        host.type("employerContactEditText", "0114567890");
        host.type("streetNumberEditText", "12");
        host.type("streetNameEditText", "Pritchard Street");
        host.type("suburbEditText", "Hillbrow");
        host.type("cityEditText", "Johannesburg");
        host.tap("provinceSpinner");
        host.tap("Gauteng");
        host.type("postalCodeEditText", "2001");
        host.tap("Submit");
        assertTrue(host.describe(), host.fragments().contains("SOFTnCFragment"));
        // the terms come from Remote Config, which the app saves once its fetch completes
        assertTrue(host.texts(), host.texts().contains("I, Thandi Dube declare that I am employed by Sunrise Clinic"));
        host.tap("I agree to the declaration above");
        host.tap("Continue");
        RemittanceTest.awaitText(host, "Your documents were submitted.");
        host.tap("btn_btm");

        assertEquals("Employed", backend.sourceOfFunds().employmentOf(THANDI));
        assertEquals(1, backend.sourceOfFunds().declarations().size());
        com.google.gson.JsonObject declared = backend.sourceOfFunds().declarations().get(0);
        assertEquals("Sunrise Clinic", declared.get("employerName").getAsString());
        assertEquals("8000", declared.get("Amount").getAsString());
        assertEquals("Salary", declared.get("sourceOfFunds").getAsString());
        assertEquals(THANDI, declared.get("msisdn").getAsString());
        assertTrue(host.describe(), host.activity().isFinishing() || !(host.activity() instanceof SOFActivity));
    }
}
