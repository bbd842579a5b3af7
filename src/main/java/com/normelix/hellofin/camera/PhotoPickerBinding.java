/*
 * Declares the binding for the photo picker screen. It holds final references to the confirm and
 * add buttons, the close image, the photo list, the large preview and the loading spinner, plus a
 * viewModel variable that a subclass binds. The constructor also accepts two LinearLayouts but
 * keeps neither in a field.
 */
package com.normelix.hellofin.camera;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PhotoPickerBinding extends ViewDataBinding {

  public final Button confirmButton;

  public final ImageView closeImage;

  public final Button addButton;

  public final RecyclerView photoRecycler;

  public final ImageView photoPreview;

  public final ProgressBar loadingIndicator;

  /**
   * Written through setViewModel and read by the subclass when it binds views.
   */
  protected PhotoViewModel viewModel;

  protected PhotoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageView closeImage, Button addButton, LinearLayout bottomLayout,
      LinearLayout left, RecyclerView photoRecycler, ImageView photoPreview,
      ProgressBar loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.closeImage = closeImage;
    this.addButton = addButton;
    this.photoRecycler = photoRecycler;
    this.photoPreview = photoPreview;
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setViewModel(PhotoViewModel viewModel);
}
