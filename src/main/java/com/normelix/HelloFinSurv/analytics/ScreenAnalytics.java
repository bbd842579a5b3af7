/*
 * Sends a SCREEN_VIEW event through AnalyticsManager whenever the visible screen changes. The
 * change is judged from activity and fragment lifecycle callbacks and from page changes of one
 * watched ViewPager. An activity reports itself on resume only when none of its fragments is
 * trackable; otherwise resumed trackable fragments report themselves, and a pager's fragment
 * reports only while it is the current page. Static fields hold the shared state: the last screen
 * name, the watched pager and a suppression flag.
 */
package com.normelix.HelloFinSurv.analytics;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.CameraPermissionsDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.LocationPermissionDialogFragment;

import java.util.HashMap;

import logging.core.Logger;

public class ScreenAnalytics {
    private static FragmentLifecycleCallbacks fragmentCallbacks;
    /**
     * Permission dialog fragments listed here never count as screens, even though their class
     * names pass the package-name check.
     */
    private static Class<?>[] ignoredFragmentClasses = new Class[]{CallPhonePermissionDialogFragment.class, CameraPermissionsDialogFragment.class, LocationPermissionDialogFragment.class};
    private static OnPageChangeListener pageListener;
    /**
     * Single-slot holder for the pager whose page changes are tracked. It is null when no pager
     * has been found in the current activity.
     */
    private static final ViewPager[] pagers = new ViewPager[]{null};
    private static final boolean[] screenTrackingSuppressed = new boolean[]{false};
    /**
     * Class name of the last screen reported, used to skip repeat reports of the same screen.
     */
    private static String currentScreenName = "";

    /**
     * Call this once with the application, before any activity is created. It builds the page and
     * fragment listeners that the other methods attach, and connects activity lifecycle events to
     * the tracking methods below.
     */
    public static void register(Application application) {
        pageListener = new OnPageChangeListener() {
            public void onPageSelected(int position) {
                ScreenAnalytics.trackCurrentPage();
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        };
        fragmentCallbacks = new FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                // after the transaction that resumed it: a pager's page lookup (instantiateItem) adds to that transaction
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> ScreenAnalytics.onFragmentViewCreated(f));
            }

            @Override
            public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Runs before a fragment's onCreate and raises the suppression flag when the
                // fragment is trackable.
                ScreenAnalytics.onFragmentAttached(f);
            }
        };
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ScreenAnalytics.onActivityCreatedTracking(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                ScreenAnalytics.onActivityDestroyedTracking(activity);
            }

            public void onActivityResumed(Activity activity) {
                ScreenAnalytics.onActivityResumedTracking(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private static void trackScreen(Class<?> screenClass) {
        String screenName = screenClass.getName();
        // XOR with true negates the comparison, so screenChanged is true only when the name
        // differs from the last one. For example, resuming A and then A again after a dialog
        // closes sends one event, while going A, B, A sends three.
        boolean screenChanged = currentScreenName.equals(screenName) ^ true;
        currentScreenName = screenName;
        if (screenChanged) {
            Logger.debug("Log Screen name: " + screenName, new Object[0]);
            HashMap<String, Object> properties = new HashMap();
            properties.put("Screen Name", currentScreenName);
            AnalyticsManager.getInstance().trackEvent("SCREEN_VIEW", properties);
        }
    }

    static void trackCurrentPage() {
        try {
            // Reports the fragment at the pager's current position. When the adapter is missing,
            // no fragment is returned and nothing is reported.
            Fragment currentFragment = getCurrentFragment(pagers[0]);
            if (currentFragment != null) {
                trackScreen(currentFragment.getClass());
            }
        } catch (Exception e) {
            Logger.error(e.toString(), new Object[0]);
        }
    }

    /**
     * Runs from onFragmentResumed through the posted task. If no pager is known yet, it searches
     * the fragment's ancestors for one; a pager it finds is remembered and watched, and the
     * fragment is reported only if it is that pager's current page. A fragment with no pager
     * ancestor is reported directly.
     */
    static void onFragmentViewCreated(Fragment f) {
        try {
            if (isTrackable(f)) {
                if (pagers[0] == null) {
                    // Walk up the view hierarchy looking for an enclosing ViewPager
                    View parent = f.getView();
                    ViewPager foundPager = null;
                    // Climbs one parent at a time until it reaches a ViewPager or a parent that is
                    // no longer a View, which happens at the top of the window's hierarchy.
                    while (parent != null) {
                        if (parent instanceof ViewPager) {
                            foundPager = (ViewPager) parent;
                            break;
                        } else if (parent.getParent() instanceof View) {
                            parent = (View) parent.getParent();
                        } else {
                            parent = null;
                        }
                    }
                    if (foundPager != null) {
                        pagers[0] = foundPager;
                        pagers[0].addOnPageChangeListener(pageListener);
                        Fragment currentFragment = getCurrentFragment(pagers[0]);
                        // Resumed pages that are off screen, such as a neighbouring page the pager
                        // keeps ready, stop here, so only the visible page is reported.
                        if (currentFragment == null || !currentFragment.equals(f)) {
                            return;
                        }
                        trackScreen(currentFragment.getClass());
                        return;
                    }
                    trackScreen(f.getClass());
                    return;
                }
                // When a pager is already watched, a fragment is reported only if it equals that
                // pager's current page.
                Fragment currentFragment2 = getCurrentFragment(pagers[0]);
                if (currentFragment2 == null || !currentFragment2.equals(f)) {
                    return;
                }
                trackScreen(currentFragment2.getClass());
            }
        } catch (Exception e) {
            Logger.error(e.toString(), new Object[0]);
        }
    }

    static void onFragmentAttached(Fragment f) {
        try {
            if (isTrackable(f)) {
                screenTrackingSuppressed[0] = true;
            }
        } catch (Exception e) {
            Logger.error(e.toString(), new Object[0]);
        }
    }

    static void onActivityCreatedTracking(Activity activity) {
        try {
            // A new activity starts with no suppression and no watched pager. The old pager's
            // listener is removed so that pager stops reporting.
            screenTrackingSuppressed[0] = false;
            if (pagers[0] != null) {
                pagers[0].removeOnPageChangeListener(pageListener);
                pagers[0] = null;
            }
            // The true flag registers the callbacks recursively, so fragments nested inside other
            // fragments are seen too. An activity that is not an AppCompatActivity gets no
            // fragment tracking.
            if (activity instanceof AppCompatActivity) {
                ((AppCompatActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
            }
        } catch (Exception e) {
            Logger.error("UiScreenAnalytics", e.toString());
        }
    }

    static void onActivityResumedTracking(Activity activity) {
        try {
            // A pager from another window, such as one in the activity that was left, is dropped
            // when this activity resumes.
            if (pagers[0] != null && pagers[0].getRootView() != activity.getWindow().peekDecorView()) {
                pagers[0].removeOnPageChangeListener(pageListener);
                pagers[0] = null;
            }
            // The activity reports itself only if no fragment in its tree is trackable, checked
            // recursively through child managers. Otherwise its fragments report themselves.
            screenTrackingSuppressed[0] = activity instanceof AppCompatActivity && hasTrackableFragment(((AppCompatActivity) activity).getSupportFragmentManager());
            if (!screenTrackingSuppressed[0]) {
                trackScreen(activity.getClass());
            }
        } catch (Exception e) {
            Logger.error(e.toString(), new Object[0]);
        }
    }

    static void onActivityDestroyedTracking(Activity activity) {
        try {
            // Only a pager inside the destroyed activity's window is released; a pager in another
            // activity stays watched.
            if (pagers[0] != null && pagers[0].getRootView() == activity.getWindow().peekDecorView()) {
                pagers[0].removeOnPageChangeListener(pageListener);
                pagers[0] = null;
            }
            if (activity instanceof AppCompatActivity) {
                ((AppCompatActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            }
        } catch (Exception e) {
            Logger.error(e.toString(), new Object[0]);
        }
    }

    /**
     * Returns null when the pager has no adapter. Otherwise instantiateItem returns the fragment
     * at the current position. The cast throws for adapters whose items are not fragments, and the
     * callers catch and log that.
     */
    private static Fragment getCurrentFragment(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            return null;
        }
        return (Fragment) adapter.instantiateItem(pager, pager.getCurrentItem());
    }

    /**
     * Depth-first search that returns true as soon as any fragment, or any fragment nested under
     * it, is trackable.
     */
    private static boolean hasTrackableFragment(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (isTrackable(f) || hasTrackableFragment(f.getChildFragmentManager())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isTrackable(Fragment f) {
        // Only classes whose name contains "normelix" count, so library fragments are skipped.
        // For example, an androidx fragment returns false.
        if (!f.getClass().getName().contains("normelix")) {
            return false;
        }
        // Only an exact class match is excluded, so a subclass of a listed dialog still counts as
        // trackable.
        for (Class<?> ignoredFragmentClass : ignoredFragmentClasses) {
            if (f.getClass().equals(ignoredFragmentClass)) {
                return false;
            }
        }
        return true;
    }
}
