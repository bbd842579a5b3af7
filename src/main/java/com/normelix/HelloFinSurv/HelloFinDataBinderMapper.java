/*
 * Data-binding mapper that turns a layout id and its inflated root view into a generated binding
 * for two camera layouts. A static table maps each supported layout id to a case code, and the
 * view's tag must match the expected layout tag. It also registers the base-adapters mapper as a
 * dependency. The multi-view, tag-lookup and BR-name methods return only null or 0.
 */
package com.normelix.HelloFinSurv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class HelloFinDataBinderMapper extends DataBinderMapper {
  /**
   * Maps each supported layout id to case code 1 or 2; SparseIntArray.get returns 0 for any other
   * id.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(2);
  static {   
      layoutIdToCode.put(com.normelix.hellofin.R.layout.fragment_camera_preview, 1);
      layoutIdToCode.put(com.normelix.hellofin.R.layout.imagview_list_cell, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout gives 0, which skips the switch and returns null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be exactly "layout/fragment_camera_preview_0"; any other non-null tag
          // throws IllegalArgumentException.
          if ("layout/fragment_camera_preview_0".equals(tag)) {
            return new com.normelix.hellofin.camera.PhotoPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_preview is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/imagview_list_cell_0".equals(tag)) {
            return new com.normelix.hellofin.camera.PhotoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for imagview_list_cell is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // Only checks that the first view of a supported layout has a tag; it never builds a binding
    // and returns null.
    if(view != null && view.length != 0 && layoutIdToCode.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  /**
   * Returns 0 for every tag, so no layout can be resolved from its tag string.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }
  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
