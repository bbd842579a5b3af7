/*
 * Stand-in for the Play Store's in-app update service (a host program that is absent here). The app's own
 * update code asks AppUpdateManagerFactory for its manager; under the test host this shadow hands it Play
 * Core's own fake update manager, one per app, offering the version code of -Dplay.updateVersion (none when
 * unset). The store then does the store's and the user's part: an update flow the app starts is accepted,
 * a flexible download completes after DOWNLOAD_SECONDS, and an immediate (forced) update stays in the store's
 * full-screen update flow (FakeAppUpdateManager.isImmediateFlowVisible), which the host names in its printout; the
 * store draws no screen of its own here.
 */
package standin.playstore;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(AppUpdateManagerFactory.class)
public class PlayStore {
    public static final int DOWNLOAD_SECONDS = 2;
    private static Store store;

    /** The store's update manager for this app (the one the app is handed). */
    @Implementation
    public static synchronized AppUpdateManager create(Context context) {
        if (store == null) {
            store = new Store(context.getApplicationContext());
            String offered = System.getProperty("play.updateVersion");
            if (offered != null && !offered.isEmpty()) {
                store.setUpdateAvailable(Integer.parseInt(offered));
            }
        }
        return store;
    }

    public static synchronized FakeAppUpdateManager store() {
        return store;
    }

    @Resetter
    public static synchronized void reset() {
        store = null;
    }

    /** Play Core's fake update manager, with the user accepting each flow and the download running on. */
    static final class Store extends FakeAppUpdateManager {
        Store(Context context) {
            super(context);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            boolean started = super.startUpdateFlowForResult(info, type, activity, requestCode);
            if (started) {
                userAcceptsUpdate();
                downloadStarts();
                if (type == AppUpdateType.FLEXIBLE) {
                    new Handler(Looper.getMainLooper()).postDelayed(this::downloadCompletes, DOWNLOAD_SECONDS * 1000L);
                }
            }
            return started;
        }
    }
}
