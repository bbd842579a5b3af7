/*
 * Stand-in under an obfuscated library name: the data-binding runtime's DataBinderMapper as the app's
 * mapper overrides it (a = collectDependencies, b and c = getDataBinder). Hands on to the served
 * androidx.databinding.DataBinderMapper.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class d extends DataBinderMapper {
    public abstract List<d> a();

    public abstract ViewDataBinding b(f_2 bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding c(f_2 bindingComponent, View[] views, int layoutId);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(a());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return b((f_2) bindingComponent, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return c((f_2) bindingComponent, views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
