package com.normelix.HelloFinSurv;

import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;

/** A test against the backend stand-in: a fresh one for each test, stopped after it with the app's database closed. */
public abstract class StandInTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        ConsumerDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
    }
}
