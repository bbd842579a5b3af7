package com.normelix.HelloFinSurv;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The code writes some resource ids as numbers: each must name a resource of the type its call site needs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePinsTest {
    @Test
    public void literalIdsNameResourcesOfTheirType() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // NewCustomDialog.java:52-98
        assertEquals("layout/new_custom_dialog", name(res, 2131558667));
        assertEquals("id/btnPositive", name(res, 2131362018));
        assertEquals("id/btnNegative", name(res, 2131362015));
        assertEquals("OK", res.getString(2131952223));
        // HomepageFragment.java:186-187 (title, icon, background)
        assertEquals("string/dashboard_send_money", name(res, 2131952030));
        assertEquals("drawable/ic_send_money", name(res, 2131231103));
        assertEquals("drawable/rounded_corner_send_money", name(res, 2131231225));
        // ConsumerDatabaseHelper.java:42, 773-806 (table scripts)
        assertEquals("raw/id_type", name(res, 2131886080));
        assertEquals("raw/terrorism_list", name(res, 2131886087));
        // PhotoPickerBindingImpl.java:24-28, HomepagePresenter.java:78
        assertEquals("id/fragment_camera_preview_rv", name(res, 2131362308));
        assertEquals("id/activity_home_page_container", name(res, 2131361911));
        // the app's R$style.java
        assertEquals("style/AppTheme", name(res, 2132017164));
    }

    private static String name(Resources res, int id) {
        return res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
    }
}
