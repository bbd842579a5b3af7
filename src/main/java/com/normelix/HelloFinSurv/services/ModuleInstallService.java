/*
 * Service whose onBind throws Kotlin's NotImplementedError and never returns a binder, so any
 * attempt to bind to it fails with that error.
 */
package com.normelix.HelloFinSurv.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import kotlin.NotImplementedError;

public final class ModuleInstallService extends Service {

    @Nullable
    @Override
    public IBinder onBind(@NotNull Intent intent) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
