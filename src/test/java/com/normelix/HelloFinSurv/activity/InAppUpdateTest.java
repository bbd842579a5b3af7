package com.normelix.HelloFinSurv.activity;

import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.homepage.HomePageTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.companion.CompanionProvider;
import standin.playstore.PlayStore;

/** J14: the update the backend asks for, taken from the Play Store: flexible with the install-ready prompt, or forced. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest extends StandInTest {

    @Before
    public void setVersions() {
        System.setProperty("backend.appVersion", "4.90");
        System.setProperty("play.updateVersion", "490");
    }

    @Override
    public void stopBackend() {
        System.clearProperty("backend.appVersion");
        System.clearProperty("backend.appMinVersion");
        System.clearProperty("play.updateVersion");
        PlayStore.reset();
        CompanionProvider.signOut();
        super.stopBackend();
    }

    @Test
    public void theOptionalUpdateDownloadsInTheBackgroundAndIsInstalledFromTheInstallReadyPrompt() throws Exception {
        Host host = HomePageTest.launchFromCompanion("0821234567", "1234");
        host.tap("Update");

        host.waitSeconds(PlayStore.DOWNLOAD_SECONDS + 1);
        assertTrue(host.describe(), host.activity() instanceof AppInstalReadyActivity);
        assertTrue(host.fragments().contains("DialogAppInstalReady (dialog)"));
        host.tap("Install now");
        assertTrue(PlayStore.store().isInstallSplashScreenVisible());
    }

    @Test
    public void theForcedUpdateRunsTheStoresImmediateUpdate() throws Exception {
        System.setProperty("backend.appMinVersion", "4.85");
        Host host = HomePageTest.launchFromCompanion("0821234567", "1234");
        host.tap("Update");
        assertTrue(PlayStore.store().isImmediateFlowVisible());
    }
}
