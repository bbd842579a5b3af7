/*
 * Stand-in for Firebase's Remote Config service (an outside server that can't be reached here). The app's
 * FirebaseRemoteConfig is the real SDK; under the test host this shadow answers its fetch as the service does
 * when it holds no values newer than the app's own: the fetch completes, the app's activate() then finds
 * nothing new, and every read serves the defaults the app set (GoogleHuaweiHelper.addDefaultRemoteConfigValues).
 * Named in src/test/resources/robolectric.properties.
 */
package standin.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirebaseRemoteConfig.class)
public class RemoteConfig {
    /** A fetch, whatever the cache age: the service answers with nothing newer than what the app holds. */
    @Implementation
    protected Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> fetch() {
        return Tasks.forResult(null);
    }
}
