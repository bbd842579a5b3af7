package com.normelix.HelloFinSurv.hellopaisa;

import com.normelix.HelloFinSurv.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;
import com.normelix.HelloFinSurv.login.NewLoginActivity;
import com.normelix.HelloFinSurv.login.PreLoginFragment;
import com.normelix.HelloFinSurv.util.Prefs;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.companion.CompanionProvider;

/** J1: the app started as its host starts it, from the launcher activity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {
    private static final String SYNC = "/hellopaisaapps/public/api/customerapp/syncapi";

    @Override
    public void stopBackend() {
        CompanionProvider.signOut();
        super.stopBackend();
    }

    /** The launcher activity of the manifest, started with the intent the host gives it. */
    static SplashActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The companion app opens this one; the user granted the phone and location permissions before. */
    static SplashActivity launchFromCompanion() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return launch(launcherIntent().putExtra("From", "Malaicha/CustomerApp"));
    }

    static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Idles the main looper (and lets background work run) until the condition holds, at most 30 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    static Intent nextScreen(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("the splash opened no screen", next[0]);
        return next[0];
    }

    private static String oneValue(String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("consumerapp.sqlite").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            db.close();
        }
    }

    @Test
    public void withNoSavedSessionTheStartSyncsReferenceDataAndLandsOnTheLoginScreen() throws Exception {
        Intent launcher = launcherIntent();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = launch(launcher);

        Intent next = nextScreen(splash);
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PreLoginFragment);

        // the stand-in's reference data, stored by SyncTask
        await(() -> oneValue("SELECT COUNT(*) FROM HelloPaisaSuburbs").equals("3"));
        assertEquals("3", oneValue("SELECT COUNT(*) FROM HelloPaisaCities"));
        assertEquals("Hillbrow", oneValue("SELECT Suburb FROM HelloPaisaSuburbs WHERE CityId = 1 ORDER BY Id"));
        assertEquals("Refugee ID", oneValue("SELECT Description FROM id_type WHERE Id = 11"));
        assertEquals("1", oneValue("SELECT isSelfKYC FROM HelloNationalityCode WHERE nationalityDescr = 'ZIMBABWE'"));
        assertEquals("0", oneValue("SELECT isSelfKYC FROM HelloNationalityCode WHERE nationalityDescr = 'NIGERIA'"));
    }

    @Test
    public void aFailedSyncStillReachesTheLoginScreenAndStoresNothing() throws Exception {
        backend.failPath(SYNC);
        SplashActivity splash = launch(launcherIntent());

        assertEquals(NewLoginActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        await(() -> backend.requests().contains("POST " + SYNC));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(backend.requests().contains("POST " + SYNC));
        assertEquals("0", oneValue("SELECT COUNT(*) FROM HelloPaisaCities"));
        assertNull(oneValue("SELECT Id FROM id_type WHERE Id = 11"));
    }

    /** An app updated from database version 12, whose HelloImage already has the columns that the upgrade adds. */
    @Test
    public void anUpdatedAppsDatabaseIsUpgradedOnce() throws Exception {
        assertEquals(NewLoginActivity.class.getName(), nextScreen(launch(launcherIntent())).getComponent().getClassName());
        ConsumerDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("consumerapp.sqlite").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        db.setVersion(12);
        db.close();

        assertEquals(NewLoginActivity.class.getName(), nextScreen(launch(launcherIntent())).getComponent().getClassName());
        await(() -> "13".equals(oneValue("PRAGMA user_version")));
        assertEquals("13", oneValue("PRAGMA user_version"));
    }

    @Test
    public void theCompanionAppsSavedSessionOpensHome() throws Exception {
        Robolectric.setupContentProvider(CompanionProvider.class, CompanionProvider.AUTHORITY);
        CompanionProvider.share("access-token-1", "{\"expires_in\":3600}", "device-1",
                "{\"code\":200,\"message\":\"Success\",\"msisdn\":\"0821234567\",\"data\":{\"accessToken\":\"access-token-1\","
                        + "\"customerName\":\"Thandi\",\"HgId\":\"HG1\",\"HpId\":\"HP1\",\"idType\":1,\"isFullFica\":true,"
                        + "\"customerIso2CountryCode\":\"ZW\",\"callCenterNo\":\"0800000000\"}}");
        SplashActivity splash = launchFromCompanion();

        assertEquals(HomePageActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        assertEquals(4, prefs.getUserLevel());
        assertEquals("Thandi", prefs.getCustomerName());
        assertEquals("access-token-1", prefs.getWso2AccessToken());
    }

    @Test
    public void aCompanionLaunchWithoutItsSessionLandsOnTheLoginScreen() throws Exception {
        Robolectric.setupContentProvider(CompanionProvider.class, CompanionProvider.AUTHORITY);
        SplashActivity splash = launchFromCompanion();

        assertEquals(NewLoginActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertEquals(1, new Prefs(RuntimeEnvironment.getApplication()).getUserLevel());
    }
}
