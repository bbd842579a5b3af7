package com.normelix.HelloFinSurv;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * The app as its Android host starts it: Android creates the manifest's content providers (Firebase's
 * start-up provider among them) after attachBaseContext and before Application.onCreate; Robolectric
 * creates them only when first asked, so this does that step first. Robolectric picks this class up by its
 * name in place of CustomerApplication. On Android, Retrofit hands its callbacks to the main thread (it
 * sees the Dalvik VM); it is made to see it here too.
 */
public class TestCustomerApplication extends CustomerApplication {
    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, TestCustomerApplication.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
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
        super.onCreate();
    }
}
