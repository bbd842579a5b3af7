/*
 * Declares the binding for one photo list item. It holds the thumbnail view plus the photo and
 * selected variables, whose setters a subclass implements to refresh the views.
 */
package com.normelix.hellofin.camera;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoItemBinding extends ViewDataBinding {

  public final ImageView thumbnail;

  protected PhotoUri photo;
  protected Boolean selected;

  protected PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
  }

  public abstract void setPhoto(PhotoUri photo);

  public abstract void setSelected(Boolean selected);
}
