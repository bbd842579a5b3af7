package com.normelix.HelloFinSurv;

import android.content.Intent;

import com.normelix.HelloFinSurv.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.Backend;
import standin.companion.CompanionProvider;

/**
 * The README's start command (not one of the tests): `mvn -q test -Dtest=AppStart [-Dsteps='…'] [-Dshots=true] [-Dfrom=MSISDN|none]`.
 * Starts the backend stand-in, starts the app from its launcher activity as the host does (-Dfrom: as the
 * companion app does, with that customer's session or none), carries out
 * each step (tap:X, type:ID=TEXT, date:ID=YYYY-MM-DD, pick:PATH, draw:ID, back, wait:N, open:URI (a link tapped), push:KEY=VALUE,… (a push message's data); separated by ';') on the screen in front, prints each
 * screen it lands on and saves a PNG of the last one (target/start/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.setProperty("backend.log", "true");
        Backend backend = Backend.start();
        try {
            Intent companion = null;
            String from = System.getProperty("from");
            if (from != null) {
                // the companion app opens this one, sharing its session (-Dfrom=MSISDN of a seeded customer) or none
                Robolectric.setupContentProvider(CompanionProvider.class, CompanionProvider.AUTHORITY);
                if (backend.customers().byMsisdn(from) != null) {
                    CompanionProvider.signIn(BuildConfig.BACKEND_URL, from, backend.customers().byMsisdn(from).pin, Util.readImei(RuntimeEnvironment.getApplication()));
                }
                companion = new Intent().putExtra("From", "Malaicha/CustomerApp");
            }
            Host host = Host.launch(companion);
            System.out.println(host.describe());
            String[] steps = System.getProperty("steps", "").trim().split("\\s*;\\s*");
            boolean shots = Boolean.getBoolean("shots");
            for (int n = 1; n <= steps.length && !steps[n - 1].isEmpty(); n++) {
                String step = steps[n - 1];
                String arg = step.substring(step.indexOf(':') + 1);
                System.out.println("> " + step);
                if (step.startsWith("tap:")) {
                    host.tap(arg);
                } else if (step.startsWith("type:") && arg.contains("=")) {
                    host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                } else if (step.startsWith("date:") && arg.contains("=")) {
                    host.date(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                } else if (step.startsWith("pick:")) {
                    host.pick(arg);
                } else if (step.startsWith("draw:")) {
                    host.draw(arg);
                } else if (step.equals("back")) {
                    host.back();
                } else if (step.startsWith("open:")) {
                    host.open(arg);
                } else if (step.startsWith("push:")) {
                    java.util.Map<String, String> data = new java.util.LinkedHashMap<>();
                    for (String pair : arg.split(",")) {
                        data.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                    }
                    host.push(data);
                } else if (step.startsWith("wait:")) {
                    host.waitSeconds(Long.parseLong(arg));
                } else {
                    throw new AssertionError("unknown step '" + step + "' (tap:X, type:ID=TEXT, date:ID=YYYY-MM-DD, pick:PATH, draw:ID, back, wait:N, open:URI, push:KEY=VALUE,…)");
                }
                System.out.println(host.describe());
                if (shots) {
                    screenshot(host.png("target/start/step-" + n + ".png"));
                }
            }
            screenshot(host.png(System.getProperty("start.png", "target/start/screen.png")));
        } finally {
            backend.stop();
        }
    }

    private static void screenshot(java.io.File png) {
        System.out.println(png == null ? "Screenshot: none, no screen is shown" : "Screenshot: " + png);
    }
}
