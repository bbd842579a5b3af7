package com.normelix.HelloFinSurv;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * The app as its Android host starts it: Android creates the manifest's content providers (Firebase's
 * start-up provider among them) after attachBaseContext and before Application.onCreate; Robolectric
 * creates them only when first asked, so this does that step first. Robolectric picks this class up by its
 * name in place of CustomerApplication.
 */
public class TestCustomerApplication extends CustomerApplication {
    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
            }
        } catch (Exception e) {
            throw new IllegalStateException("content providers of the manifest", e);
        }
        onAndroidsVm();
        super.onCreate();
    }

    /**
     * Retrofit calls back on Android's main thread when it finds itself on Android's VM (Dalvik/ART);
     * Robolectric runs the app on a desktop VM, so Retrofit would call back on its network threads.
     * Its platform is chosen once, when first loaded: load it here as it loads on a phone.
     */
    private static void onAndroidsVm() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestCustomerApplication.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
