/*
 * RecyclerView adapter for captured photos that adds one extra cell after the real photos. That
 * cell shows the add-photo drawable and, when tapped, leads to more captures through
 * PhotoClickListener. Exactly one real photo at a time is highlighted, tracked by
 * selectedPosition.
 */
package com.normelix.HelloFinSurv.picker;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.hellofin.camera.PhotoItemBinding;
import com.normelix.hellofin.camera.PhotoUri;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {

    final PhotoAdapterListener listener;
    List<PhotoUri> photos;
    int selectedPosition = 0;
    /**
     * android.resource URI for ic_add_photo, built from the resource's package, type and entry
     * names; it is bound to the trailing cell.
     */
    Uri placeholderUri;


    public PhotoAdapter(PhotoAdapterListener listener, List<PhotoUri> photos, Context context) {
        super();
        this.listener = listener;
        this.photos = photos;
        placeholderUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                context.getResources().getResourcePackageName(R.drawable.ic_add_photo)
                + '/' + context.getResources().getResourceTypeName(R.drawable.ic_add_photo) + '/' + context.getResources().getResourceEntryName(R.drawable.ic_add_photo) );

    }

    public void setPhotos(List<PhotoUri> photos) {
        // Copies the list and appends an empty PhotoUri as the add slot, so the caller's list is
        // left untouched.
        this.photos = new ArrayList<>(photos);
        this.photos.add(new PhotoUri());
        // Selection moves to the last real photo: 3 photos give a size of 4 and a selectedPosition
        // of 2, while an empty list gives -1, so nothing is highlighted.
        selectedPosition = this.photos.size() - 2;

    }

    @Override
    public int getItemCount() {
        return this.photos != null ? this.photos.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        int pos = photoViewHolder.getAdapterPosition();
        // The last position is the add slot; it shows the placeholder and is never highlighted.
        if (pos == this.photos.size() - 1) {
            PhotoUri uri = new PhotoUri();
            uri.uri = placeholderUri;
            photoViewHolder.binding.setPhoto(uri);
            photoViewHolder.binding.setSelected(false);

        } else {
            photoViewHolder.binding.setPhoto(photos.get(photoViewHolder.getAdapterPosition()));
            if (selectedPosition == photoViewHolder.getAdapterPosition()) {
                photoViewHolder.binding.setSelected(true);
            } else {
                photoViewHolder.binding.setSelected(false);

            }

        }

        // The listener keeps the position from bind time; notifyDataSetChanged rebinds every cell,
        // which keeps these positions current.
        photoViewHolder.binding.thumbnail.setOnClickListener(new PhotoClickListener(this, pos));
    }

    private LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for later cells.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        PhotoItemBinding itemBinding = DataBindingUtil.inflate(inflater,
                R.layout.imagview_list_cell, parent, false);

        return new PhotoViewHolder(itemBinding);
    }


    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final PhotoItemBinding binding;

        public PhotoViewHolder(PhotoItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Marker interface with no methods; PhotoClickListener casts the listener to
     * CameraPreviewFragment, so an instance of that class must be passed.
     */
    public interface PhotoAdapterListener {
    }
}
