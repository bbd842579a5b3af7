package com.normelix.HelloFinSurv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;
import com.normelix.HelloFinSurv.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * J25: the language screen (DetailsActivity 109, opened by its link) keeps the chosen language and the
 * screens show its strings. Native graphics: the screen lists a language only where the phone's fonts draw it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseLanguageTest extends StandInTest {

    @Test
    public void hindiChosenShowsOnTheHomePageAndIsKeptAcrossARestart() {
        Host host = Host.signIn("0821234567", "1234");
        host.open("hellofin://app.hellofin.example/details?FRAGMENT_ID=109");
        assertTrue(host.describe(), host.fragments().contains("ChooseLanguageFragment"));
        host.tap("Hindi");
        host.tap("Continue");
        assertEquals("hi", new Prefs(RuntimeEnvironment.getApplication()).getLanguage());

        host.tap("Send Money");
        assertTrue(host.describe(), host.texts().contains("\n  लेन-देन"));
        host.back();
        assertTrue(host.describe(), host.activity() instanceof HomePageActivity);
        assertTrue(host.describe(), host.texts().contains("\n  पैसे भेजें"));

        Host restarted = Host.launch(null);
        assertTrue(restarted.describe(), restarted.texts().contains("\n  पैसे भेजें"));
    }
}
