package com.normelix.HelloFinSurv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Android host's part that Robolectric leaves to its caller, as a person meets the app: starts
 * each screen (and service) the app opens (by its intent, resolved through the manifest), keeps the task's screens
 * in order, and acts on what is shown (tap, type, back, time passing). The README start command and
 * the job tests drive the app through it.
 */
public final class Host {
    private final List<ActivityController<? extends Activity>> task = new ArrayList<>();
    private Object answeredPermissions;
    /** the intents the app started for other apps (the system's share sheet, a browser...), in order */
    public final List<Intent> outside = new ArrayList<>();
    private String pushToken;
    /** every screen started, to tell their windows from the front one's */
    private final List<Activity> screens = new ArrayList<>();
    /** the app's services the system runs, as the app starts them */
    private final List<org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new ArrayList<>();
    /** the request code of each screen started for a result, to hand its result back to the one below */
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();

    /** Starts the app from its launcher activity, as the home screen does, and follows the screens it opens. */
    public static Host launch(Intent extrasFrom) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extrasFrom != null) {
            intent.putExtras(extrasFrom);
        }
        Host host = new Host();
        host.start(intent);
        // as the system does for a crash, the stack trace is shown, before the app's own handler (crash reporting) runs
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("The app crashed on thread " + thread.getName() + ":");
            e.printStackTrace();
            if (appHandler != null) {
                appHandler.uncaughtException(thread, e);
            }
        });
        host.settle();
        return host;
    }

    /**
     * Starts the app and signs in as a person does on the login screen: phone number, the PIN on the
     * keypad, and the phone and location permissions allowed (README's sign-in steps).
     */
    public static Host signIn(String msisdn, String pin) {
        Host host = launch(null);
        host.tap("Login");
        host.type("username_field", msisdn);
        host.tap("Next");
        host.enterPin(pin);
        host.tap("Allow");
        host.tap("Allow");
        return host;
    }

    /** Taps each digit on the keypad shown. */
    public void enterPin(String pin) {
        for (char digit : pin.toCharArray()) {
            tap(String.valueOf(digit));
        }
    }

    public Activity activity() {
        if (task.isEmpty()) {
            throw new AssertionError(CLOSED);
        }
        return task.get(task.size() - 1).get();
    }

    private static final String CLOSED = "No screen of the app is left: the app has closed.";

    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!task.isEmpty()) {
                    task.remove(task.size() - 1).pause().stop().destroy();
                }
            } else if (!task.isEmpty()) {
                task.get(task.size() - 1).pause().stop();
            }
            task.add(Robolectric.buildActivity(type, intent).setup());
            screens.add(activity());
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the app opens a screen it doesn't have: " + intent, e);
        }
    }

    /** Lets the app and the stand-in answer (background work, timers due now, screens started or finished). */
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        for (int quiet = 0, i = 0, answered = -1; quiet < 6 && i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(40);
            if (answered != (answered = standin.backend.Backend.answered())) {
                quiet = 0;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                runService(service);
                quiet = 0;
            }
            for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> s : new ArrayList<>(services)) {
                if (shadowOf(s.get()).isStoppedBySelf()) {
                    services.remove(s);
                    s.destroy();
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            ShadowActivity.IntentForResult forResult = next == null || task.isEmpty() ? null : shadowOf(activity()).getNextStartedActivityForResult();
            if (next != null && next.getComponent() == null) {
                ResolveInfo inside = app.getPackageManager().resolveActivity(next, 0);
                if (inside == null || !inside.activityInfo.packageName.equals(app.getPackageName())) {
                    outside.add(next);
                    inside = null;
                }
                next = inside == null ? null : next.setClassName(app, inside.activityInfo.name);
            }
            if (next != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                start(next);
                if (forResult != null && forResult.requestCode >= 0) {
                    requestCodes.put(activity(), forResult.requestCode);
                }
                quiet = 0;
            } else if (!task.isEmpty() && activity().isFinishing()) {
                Activity done = activity();
                task.remove(task.size() - 1).pause().stop().destroy();
                if (!task.isEmpty()) {
                    task.get(task.size() - 1).restart();
                    Integer code = requestCodes.remove(done);
                    if (code != null) { // the result, before the screen below resumes, as the system hands it
                        ReflectionHelpers.callInstanceMethod(Activity.class, activity(), "dispatchActivityResult",
                                ReflectionHelpers.ClassParameter.from(String.class, null), ReflectionHelpers.ClassParameter.from(int.class, code),
                                ReflectionHelpers.ClassParameter.from(int.class, shadowOf(done).getResultCode()),
                                ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(done).getResultIntent()),
                                ReflectionHelpers.ClassParameter.from(String.class, "ActivityResult"));
                    }
                    task.get(task.size() - 1).resume();
                }
                quiet = 0;
            } else if (!appWorking()) {
                quiet++;
            }
        }
    }

    /** Starts the app's service the intent names (created once, then each start command), as the system does. */
    private void runService(Intent intent) {
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> s : services) {
            if (s.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                s.withIntent(intent).startCommand(0, services.size() + 1);
                return;
            }
        }
        try {
            Class<? extends android.app.Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1));
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the app starts a service it doesn't have: " + intent, e);
        }
    }

    /**
     * An HTTP call of the app's is under way (OkHttp names the thread that runs a call after its URL), or the app's
     * own code runs on a thread beside the main one (a coroutine, an executor's task, a thread it started), or Glide
     * decodes an image for it: work that a phone finishes in the background and then hands to the main thread.
     */
    private static boolean appWorking() {
        Thread main = Looper.getMainLooper().getThread();
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(thread -> thread.getKey().getName().startsWith("OkHttp http")
                || thread.getKey() != main && thread.getKey() != Thread.currentThread() && java.util.Arrays.stream(thread.getValue()).map(StackTraceElement::getClassName).anyMatch(name -> name.startsWith("com.normelix.")
                        || name.startsWith("za.co.normelix.") || name.startsWith("com.torledex.") || name.startsWith("com.bumptech.glide.load.engine.DecodeJob")));
    }

    /** Lets the app's clock run on by that many seconds (timers, lock-outs, time-outs), then settles. */
    public void waitSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** Taps the shown view whose text or content description is the label, else whose id name it is; else the menu item. */
    public void tap(String label) {
        ShadowActivity.PermissionsRequest asked = permissionPrompt();
        if (asked != null && (label.equals("Allow") || label.equals("Don't allow"))) {
            answerPermissions(asked, label.equals("Allow"));
            return;
        }
        View view = null;
        // as a person does, scroll down the lists in front until it shows
        for (int page = 0; view == null && page < 12 && (page == 0 || scrollDown()); page++) {
            view = find(v -> label.equals(text(v)) || label.contentEquals(String.valueOf(v.getContentDescription())));
            if (view == null) {
                view = find(v -> label.equals(idName(v)));
            }
        }
        if (view != null) {
            click(view);
        } else if (!tapMenuItem(label)) {
            throw new AssertionError("nothing to tap called '" + label + "' on " + describe());
        }
        settle();
    }

    /** Scrolls each scrollable view in front that can go further down by half its height; false if none can. */
    private boolean scrollDown() {
        boolean moved = false;
        View scrollable;
        List<View> done = new ArrayList<>();
        while ((scrollable = find(v -> v.canScrollVertically(1) && !done.contains(v))) != null) {
            done.add(scrollable);
            scrollable.scrollBy(0, Math.max(1, scrollable.getHeight() / 2));
            moved = true;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return moved;
    }

    /** The system's permission prompt, while the screen in front waits for its answer. */
    private ShadowActivity.PermissionsRequest permissionPrompt() {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity()).getLastRequestedPermission();
        return asked == answeredPermissions ? null : asked;
    }

    private void answerPermissions(ShadowActivity.PermissionsRequest asked, boolean allow) {
        answeredPermissions = asked;
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        // the system's prompt is a screen over the app's: the app pauses for it and resumes after the answer
        ActivityController<? extends Activity> screen = task.get(task.size() - 1);
        screen.pause();
        ReflectionHelpers.setField(Activity.class, activity(), "mHasCurrentPermissionsRequest", false);
        activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        screen.resume();
        settle();
    }

    /** A link is tapped outside the app: the system hands the app a VIEW intent, resolved through the manifest's intent filters. */
    public void open(String uri) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo screen = app.getPackageManager().resolveActivity(view, 0);
        if (screen == null) {
            throw new AssertionError("no screen of the app opens " + uri);
        }
        start(view.setClassName(app, screen.activityInfo.name));
        settle();
    }

    /**
     * A push message comes in as FCM hands it to the app: to the service of the manifest's MESSAGING_EVENT
     * filter, the app's registration token first (NEW_TOKEN) the first time.
     */
    public void push(java.util.Map<String, String> data) {
        if (pushToken == null) {
            pushToken = java.util.UUID.randomUUID().toString();
            deliverFcm(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", pushToken));
        }
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", java.util.UUID.randomUUID().toString());
        data.forEach(message::putExtra);
        deliverFcm(message);
        settle();
    }

    private void deliverFcm(Intent event) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo service = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        try {
            Class<? extends com.google.firebase.messaging.FirebaseMessagingService> type = Class.forName(service.serviceInfo.name)
                    .asSubclass(com.google.firebase.messaging.FirebaseMessagingService.class);
            Robolectric.buildService(type, event).create().get().handleIntent(event);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no messaging service", e);
        }
    }

    /** Types the text into the shown field with that id name (or hint, for a field without one); its watchers run. */
    public void type(String idName, String text) {
        View field = find(v -> v instanceof TextView && (idName.equals(idName(v)) || idName.contentEquals(String.valueOf(((TextView) v).getHint()))));
        if (field == null) {
            throw new AssertionError("no field '" + idName + "' on " + describe());
        }
        ((TextView) field).setText(text);
        settle();
    }

    /** Turns the shown date picker with that id name to the date (yyyy-MM-dd), as a user scrolls it there. */
    public void date(String idName, String date) {
        View picker = find(v -> v instanceof android.widget.DatePicker && idName.equals(idName(v)));
        if (picker == null) {
            throw new AssertionError("no date picker '" + idName + "' on " + describe());
        }
        java.time.LocalDate day = java.time.LocalDate.parse(date);
        ((android.widget.DatePicker) picker).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        settle();
    }

    /** The system's file picker, which the app opened for a result, hands back the file the user chose. */
    public void pick(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            throw new AssertionError("no file to pick at " + file.getAbsolutePath());
        }
        for (int i = outside.size() - 1; i >= 0; i--) {
            if (Intent.ACTION_GET_CONTENT.equals(outside.get(i).getAction())) {
                Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
                android.net.Uri picked = android.net.Uri.parse("content://" + PickedFiles.AUTHORITY + file.getAbsolutePath());
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked, () -> {
                    try {
                        return new java.io.FileInputStream(file);
                    } catch (java.io.FileNotFoundException e) {
                        throw new AssertionError(e);
                    }
                });
                shadowOf(activity()).receiveResult(outside.remove(i), Activity.RESULT_OK, new Intent().setData(picked));
                settle();
                return;
            }
        }
        throw new AssertionError("no file picker is open on " + describe());
    }

    /** The system's documents provider behind the picker: a picked file's name, size and date (its bytes: the resolver's stream). */
    public static class PickedFiles extends android.content.ContentProvider {
        static final String AUTHORITY = "com.android.externalstorage.documents";

        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            File file = new File(uri.getPath());
            android.database.MatrixCursor row = new android.database.MatrixCursor(new String[] {android.provider.OpenableColumns.DISPLAY_NAME,
                android.provider.OpenableColumns.SIZE, android.provider.DocumentsContract.Document.COLUMN_LAST_MODIFIED});
            row.addRow(new Object[] {file.getName(), file.length(), file.lastModified()});
            return row;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** Draws a stroke with a finger across the shown view with that id name (a signature pad). */
    public void draw(String idName) {
        View pad = find(v -> idName.equals(idName(v)));
        if (pad == null) {
            throw new AssertionError("nothing to draw on called '" + idName + "' on " + describe());
        }
        long t = android.os.SystemClock.uptimeMillis();
        float y = pad.getHeight() / 2f;
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, pad.getWidth() / 5f, y, 0));
        for (int i = 2; i <= 4; i++) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, pad.getWidth() * i / 5f, y + (i % 2) * 20, 0));
        }
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, pad.getWidth() * 4 / 5f, y, 0));
        settle();
    }

    /** The back key, to the dialog in front or else to the screen. */
    public void back() {
        Object dialog = frontDialog();
        if (dialog instanceof android.app.Dialog) {
            ((android.app.Dialog) dialog).onBackPressed();
        } else {
            activity().onBackPressed();
        }
        settle();
    }

    /** The screen turned: the system destroys it and builds it again from its saved state. */
    public void rotate() {
        task.get(task.size() - 1).recreate();
        screens.add(activity());
        settle();
    }

    private static void click(View view) {
        View clickable = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            ViewParent parent = v.getParent();
            // a row's own listener takes the tap before its list's
            if (v.isClickable() && v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            // a view that handles its own click (a tab), else the view itself
            clickable = clickable == null && v.isClickable() ? v : clickable;
        }
        (clickable == null ? view : clickable).performClick();
    }

    /** An item of the screen's menu (its action bar's, shown or in the overflow). */
    private boolean tapMenuItem(String label) {
        List<Menu> menus = new ArrayList<>();
        View bar = find(v -> v instanceof androidx.appcompat.widget.Toolbar);
        if (bar != null) {
            menus.add(((androidx.appcompat.widget.Toolbar) bar).getMenu());
        }
        menus.add(shadowOf(activity()).getOptionsMenu());
        for (Menu menu : menus) {
            for (int i = 0; menu != null && i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible() && (label.contentEquals(String.valueOf(item.getTitle())) || label.equals(idName(item.getItemId())))) {
                    menu.performIdentifierAction(item.getItemId(), 0);
                    return true;
                }
            }
        }
        return false;
    }

    /** The windows shown, front one last (the screen, then dialogs and pop-ups over it). */
    public List<View> windows() {
        List<View> shown = new ArrayList<>();
        Object global = ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance");
        for (View root : new ArrayList<View>(ReflectionHelpers.getField(global, "mViews"))) {
            Context owner = root.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper && ((ContextWrapper) owner).getBaseContext() != null) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            boolean otherScreen = false;
            for (Activity screen : screens) {
                otherScreen |= screen != activity() && (owner == screen || root == screen.getWindow().getDecorView());
            }
            if (root.isShown() && !otherScreen) {
                // the screen's own window is behind its dialogs, even one a fragment showed before the screen's window was added
                shown.add(root == activity().getWindow().getDecorView() ? 0 : shown.size(), root);
            }
        }
        return shown;
    }

    /** In the front window only: a dialog in front of the screen keeps taps from reaching it, as on a phone. */
    private View find(Predicate<View> match) {
        List<View> windows = windows();
        return windows.isEmpty() ? null : find(windows.get(windows.size() - 1), match);
    }

    private static View find(View view, Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return match.test(view) ? view : null;
    }

    private static String text(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString().trim() : null;
    }

    private static String idName(View v) {
        return idName(v.getId());
    }

    private static String idName(int id) {
        try {
            return id == View.NO_ID ? null : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Object frontDialog() {
        List<View> windows = windows();
        View front = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getDecorView() == front) {
                return dialog;
            }
        }
        return null;
    }

    /** The fragments shown on the screen, dialogs among them marked so. */
    public List<String> fragments() {
        List<String> names = new ArrayList<>();
        if (activity() instanceof FragmentActivity) {
            collect(((FragmentActivity) activity()).getSupportFragmentManager().getFragments(), names);
        }
        return names;
    }

    private static void collect(List<Fragment> fragments, List<String> names) {
        for (Fragment f : fragments) {
            if (f.isVisible() || f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                names.add(f.getClass().getSimpleName() + (f instanceof DialogFragment ? " (dialog)" : ""));
                collect(f.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    /** The visible texts (a field's hint where it is empty), screen first, then each window in front of it. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        for (View window : windows()) {
            collectTexts(window, out);
        }
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.append("\n  ").append(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** What a person sees now: the screen, its fragments and dialogs, and their texts. */
    public String describe() {
        if (task.isEmpty()) {
            com.google.android.play.core.appupdate.testing.FakeAppUpdateManager store = standin.playstore.PlayStore.store();
            return CLOSED + (store != null && store.isImmediateFlowVisible() ? "\n  [store] The Play Store's full-screen update of the app is under way." : "");
        }
        ShadowActivity.PermissionsRequest asked = permissionPrompt();
        return "Screen: " + activity().getClass().getName() + " " + fragments() + texts()
                + (asked == null ? "" : "\n  [system] Allow the app: " + String.join(", ", asked.requestedPermissions) + "?\n  Allow\n  Don't allow");
    }

    /** Draws the windows shown, the screen first, into a PNG (needs native graphics); null when no screen is left. */
    public File png(String path) throws IOException {
        if (task.isEmpty()) {
            return null;
        }
        View screen = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            int save = canvas.save();
            canvas.translate(Math.max(0, (screen.getWidth() - window.getWidth()) / 2f), Math.max(0, (screen.getHeight() - window.getHeight()) / 2f));
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        File png = new File(path).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
