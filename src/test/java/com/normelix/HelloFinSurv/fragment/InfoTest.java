package com.normelix.HelloFinSurv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.normelix.HelloFinSurv.BuildConfig;
import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J27: the FAQ screen (DetailsActivity 101, opened by its link) shows the FAQ page and sends "call me" to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest extends StandInTest {

    @Test
    public void theFaqShowsAndCallMeReachesTheStandIn() {
        Host host = Host.signIn("0821234567", "1234");
        host.open("hellofin://app.hellofin.example/details?FRAGMENT_ID=101");
        assertTrue(host.describe(), host.fragments().contains("InfoFragment"));
        WebView faq = host.activity().findViewById(com.normelix.HelloFinSurv.R.id.webview);
        assertEquals(BuildConfig.BACKEND_URL + "frequently-asked-questions/", shadowOf(faq).getLastLoadedUrl());

        host.tap("Request a call back");
        assertTrue(host.describe(), host.texts().contains("Would you like us to call you back?"));
        host.tap("Yes");

        assertTrue(host.describe(), host.texts().contains("Your call-back request was sent. We will call you soon."));
        assertEquals(List.of("0821234567"), backend.customerCare().callBacks());
    }
}
