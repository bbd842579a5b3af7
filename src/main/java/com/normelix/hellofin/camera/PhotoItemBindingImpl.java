/*
 * Binds one photo list item. setPhoto and setSelected store a variable, set its dirty bit and
 * request a rebind. executeBindings later reads the collected bits once and updates only the
 * affected views. The photo's uri is loaded into the thumbnail with Glide through a rounded-corner
 * transform, and selected switches the second image between visible and gone. Dirty bits are read
 * and cleared under the instance lock, so a bit set by a setter on another thread is kept for the
 * next pass.
 */
package com.normelix.hellofin.camera;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.normelix.HelloFinSurv.util.RoundedCornersTransformation;

public class PhotoItemBindingImpl extends PhotoItemBinding {

  // views
  private final RelativeLayout mboundView0;
  private final ImageView mboundView1;

  public PhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 3-slot array: 0 is the root layout, 1 is the image shown when selected,
    // and 2 is the thumbnail.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }
  private PhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With 0 local fields there is nothing to route, so onFieldChange() always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        );
    this.thumbnail.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Starting with only bit 0x4 forces the first executeBindings to refresh both views,
        // because 0x4 lies inside both the 0x5 and 0x6 masks.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setPhoto(PhotoUri Photo) {
    this.photo = Photo;
    synchronized(this) {
        // 0x2 lies only inside mask 0x6, so a new photo reloads the thumbnail and leaves the
        // selection image's visibility untouched.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setSelected(java.lang.Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 3 is the variable id of selected.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter that runs during this pass sets
    // a fresh bit for the next pass instead of having it wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean selected = this.selected;
    Uri photoUri = null;
    PhotoUri photo = this.photo;
    int selectedViewGONEViewVISIBLE = 0;
    boolean selectedBoolean = false;

    // Mask 0x5 means selected or everything. A null selected counts as false, so the selection
    // image becomes GONE.
    if ((dirtyFlags & 0x5L) != 0) {
        if (selected != null) {
            // read selected.booleanValue()
            selectedBoolean = selected.booleanValue();
        }
        // read (selected) ? (View.VISIBLE) : (View.GONE)
        selectedViewGONEViewVISIBLE = ((selectedBoolean) ? (View.VISIBLE) : (View.GONE));
    }
    // Mask 0x6 means photo or everything. With a null photo, photoUri stays null and Glide is
    // asked to load null.
    if ((dirtyFlags & 0x6L) != 0) {
        if (photo != null) {
            // read photo.uri
            photoUri = photo.uri;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ImageView image = this.thumbnail;
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(image.getContext()).asDrawable();
        request.load(photoUri);
        // Each photo change starts a new Glide request into the same thumbnail, with a new
        // transform instance.
        request.apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransformation(image.getContext(), 18, 0))).into(image);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.mboundView1.setVisibility(selectedViewGONEViewVISIBLE);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * 1 is the variable id of photo and 3 that of selected, the two variables this layout declares.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
        setPhoto((PhotoUri) variable);
    }
    else if (3 == variableId) {
        setSelected((java.lang.Boolean) variable);
    }
    else {
        // Any other id is ignored and reported as not set.
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the 0x4 set at construction, counts as pending until
        // executeBindings clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag bits: 0x1 selected, 0x2 photo, 0x4 everything
  private long mDirtyFlags = 0xffffffffffffffffL;
}
