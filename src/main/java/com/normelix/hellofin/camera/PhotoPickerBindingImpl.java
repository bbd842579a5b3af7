/*
 * Binds the photo picker screen to a PhotoViewModel. The view model's loading flag drives the
 * confirm button's enabled state and the spinner's visibility, and its currentUri is loaded into
 * the preview with Glide. Changes arrive two ways: setViewModel marks the whole view model dirty,
 * while observers registered on the view model and on its loading ObservableBoolean reach
 * onFieldChange, which sets narrower bits. executeBindings then reads and clears those bits under
 * the lock and updates only the views that their masks cover.
 */
package com.normelix.hellofin.camera;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public class PhotoPickerBindingImpl extends PhotoPickerBinding {

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps view resource ids to slots 4 through 8 of the array that mapBindings fills.
    sViewsWithIds.put(2131362307, 4);
    sViewsWithIds.put(2131362306, 5);
    sViewsWithIds.put(2131362308, 6);
    sViewsWithIds.put(2131362305, 7);
    sViewsWithIds.put(2131362304, 8);
  }
  // views
  private final ConstraintLayout mboundView0;

  public PhotoPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 9 slots, and the constructor below casts each slot to a fixed view type,
    // so the slot order must match the layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private PhotoPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 matches local field ids 0 (loading) and 1 (view model), which onFieldChange() handles.
    super(bindingComponent, root, 2
        , (Button) bindings[2]
        , (ImageView) bindings[8]
        , (Button) bindings[7]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[6]
        , (ImageView) bindings[1]
        , (ProgressBar) bindings[3]
        );
    this.confirmButton.setTag(null);
    this.photoPreview.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.loadingIndicator.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x8 lies inside every mask used (0xb, 0xe, 0xf), so the first pass reads both loading
        // and currentUri and updates every bound view.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(PhotoViewModel ViewModel) {
    // Registering slot 1 subscribes to the new view model's property callbacks and drops the
    // subscription to the previous one. This is how setCurrentUri later reaches onChangeViewModel.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x2 lies inside both 0xb and 0xe, so a new view model re-reads both loading and
        // currentUri.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelLoadingEHidden = 0;
    boolean viewModelLoadingENot = false;
    PhotoViewModel viewModel = this.viewModel;
    Uri viewModelCurrentUri = null;
    ObservableBoolean viewModelLoading = null;
    boolean viewModelLoadingE = false;

    // 0xf covers every bit, and the two inner masks split the work. 0xb covers loading, viewModel
    // and everything. 0xe covers viewModel, currentUri and everything.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.loading;
            }
            // Re-registering slot 0 on each pass keeps the observer on whichever ObservableBoolean
            // the current view model holds. Passing null when there is no view model removes that
            // observer.
            updateRegistration(0, viewModelLoading);
            if (viewModelLoading != null) {
                // With no view model, loading reads as false, so the button is enabled and the
                // spinner is GONE.
                viewModelLoadingE = viewModelLoading.get();
            }

            // read !viewModel.loading
            viewModelLoadingENot = !viewModelLoadingE;
            // read viewModel.loading ? View.VISIBLE : View.GONE
            viewModelLoadingEHidden = ((viewModelLoadingE) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.currentUri
                viewModelCurrentUri = viewModel.currentUri;
            }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
        this.confirmButton.setEnabled(viewModelLoadingENot);
        this.loadingIndicator.setVisibility(viewModelLoadingEHidden);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        ImageView preview = this.photoPreview;
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(preview.getContext()).asDrawable();
        // A null currentUri, as after the selected photo is deleted, is still passed to Glide.
        request.load(viewModelCurrentUri);
        request.into(preview);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * 4 is the variable id of viewModel, the one variable this layout declares.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
        setViewModel((PhotoViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the loading flag and slot 1 is the view model, matching the updateRegistration
        // calls.
        return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModel((PhotoViewModel) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of every property
  private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
    // ObservableBoolean.set notifies with field id 0, so each loading change sets 0x1 and re-runs
    // only the 0xb updates.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(PhotoViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
      return true;
    }
    else if (fieldId == 2) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
      return true;
    }
    // Other property ids are ignored and cause no rebind.
    return false;
  }
  // dirty flag bits: 0x1 loading, 0x2 viewModel, 0x4 currentUri, 0x8 everything
  private long mDirtyFlags = 0xffffffffffffffffL;
}
