package com.normelix.HelloFinSurv.uploaddoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Kyc;

/** J36: a signed-in customer uploads a compliance document from the /uploaddocuments link. */
@RunWith(RobolectricTestRunner.class)
public class UploadDocumentsTest extends StandInTest {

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

    @Test
    public void aPdfFromTheSystemsPickerForATypeWithoutSubTypes() throws Exception {
        java.io.File pdf = java.io.File.createTempFile("statement", ".pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4\n1 0 obj <<>> endobj\ntrailer <<>>\n%%EOF\n".getBytes());
        Host host = outstandingDocuments();
        host.tap("Proof of relationship");
        assertEquals("no sub-type to choose", "[UploadDocHowToFragment]", host.fragments().toString());
        host.tap("browse_and_upload");
        host.tap("Allow");
        host.tap("open_picker_btn");
        host.tap("Add document");
        host.pick(pdf.getPath());
        assertTrue(host.describe(), host.texts().contains(pdf.getName()));
        host.tap("Upload");
        assertTrue(host.describe(), host.texts().contains("Document received"));
        host.tap("got_it_confirmation");
        host.waitSeconds(2);
        Kyc.File file = backend.kyc().files().get(0);
        assertEquals("6", file.type);
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(pdf.toPath()), file.bytes));
    }

    @Test
    public void aGalleryPhotoWhoseUploadFailsIsRetriedWithTheNextUpload() {
        String upload = "/hellopaisaapps/public/api/Customer/HG1001/HelloCustomerFiles";
        backend.failPath(upload);
        Host host = outstandingDocuments();
        host.tap("Proof of identity");
        host.tap("Passport");
        host.tap("open_gallery");
        host.tap("Allow");
        host.tap("open_picker_btn");
        host.pick("src/main/res/drawable/app_bg.png");
        host.tap("Confirm");
        host.tap("got_it_confirmation");
        host.waitSeconds(2);
        assertEquals(0, backend.kyc().files().size());

        backend.recover(upload);
        host.open("hellofin://app.hellofin.example/uploaddocuments");
        host.tap("Outstanding document");
        host.tap("Proof of relationship");
        host.tap("take_photo");
        host.tap("open_picker_btn");
        host.tap("take_picture");
        host.tap("Confirm");
        host.tap("got_it_confirmation");
        host.waitSeconds(2);
        assertEquals(host.describe(), 2, backend.kyc().files().size());
        assertTrue(backend.kyc().files().stream().anyMatch(file -> file.type.equals("3/31")));
    }

    /** A turn of the screen on either type list rebuilds it; the screen then starts again at the reasons. */
    @Test
    public void theTypeListsOutliveATurnOfTheScreen() {
        Host host = outstandingDocuments();
        host.rotate();
        host.tap("Outstanding document");
        host.tap("Proof of address");
        host.rotate();
        host.tap("Outstanding document");
        host.tap("Proof of address");
        host.tap("Utility bill");
        assertEquals("[UploadDocHowToFragment]", host.fragments().toString());
    }

    /** A turn of the screen on the passport's guide or sample rebuilds it; the screen then starts again at the reasons. */
    @Test
    public void thePassportsGuideAndSampleOutliveATurnOfTheScreen() {
        Host host = outstandingDocuments();
        host.tap("Proof of identity");
        host.tap("Passport");
        host.tap("take_photo");
        host.tap("Allow");
        host.rotate();
        host.tap("Outstanding document");
        host.tap("Proof of identity");
        host.tap("Passport");
        host.tap("take_photo");
        host.tap("open_picker_btn");
        assertEquals("[UploadDocPreviewFragment]", host.fragments().toString());
        host.rotate();
        host.tap("Outstanding document");
        assertTrue(host.describe(), host.texts().contains("Proof of identity"));
    }

    private static Host outstandingDocuments() {
        Host host = Host.signIn("0821234567", "1234");
        host.open("hellofin://app.hellofin.example/uploaddocuments");
        host.tap("Outstanding document");
        return host;
    }
}
