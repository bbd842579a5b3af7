/*
 * Stand-in under an obfuscated library name: the data-binding adapters' own mapper as the app's mapper
 * lists it. Hands on to the served androidx.databinding.library.baseAdapters.DataBinderMapperImpl.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d;
import androidx.databinding.f_2;

import java.util.ArrayList;
import java.util.List;

public class a extends d {
    private final DataBinderMapper mapper = new DataBinderMapperImpl();

    @Override
    public List<d> a() {
        return new ArrayList<d>();
    }

    @Override
    public ViewDataBinding b(f_2 bindingComponent, View view, int layoutId) {
        return mapper.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public ViewDataBinding c(f_2 bindingComponent, View[] views, int layoutId) {
        return mapper.getDataBinder(bindingComponent, views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return mapper.getLayoutId(tag);
    }

    @Override
    public String convertBrIdToString(int id) {
        return mapper.convertBrIdToString(id);
    }
}
