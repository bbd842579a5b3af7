/*
 * RecyclerView adapter that shows one upload slot per document, drawn from its attachment status.
 * Status 1 shows a finished icon, the remove button, an image-or-PDF label and a numbered name.
 * Status 3 shows uploading text. Status 6 shows a file error built from the maximum size in Prefs.
 * The view holder handles its own clicks: a tap on the remove button goes to
 * SOFFragment.deleteUpload, and a tap elsewhere on the row goes to showUploadPanel. Documents and
 * listener come through setters, while resources and the size limit are captured when holders are
 * created.
 */
package com.normelix.HelloFinSurv.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.fragment.SOFFragment;
import com.normelix.HelloFinSurv.model.UploadDocModel;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.List;

public class UploadDocAdapter extends RecyclerView.Adapter {
    List<UploadDocModel> documents;
    /**
     * Read from Prefs whenever a view holder is created and used only in the status-6 error text.
     */
    private int maxFileSizeMb;
    private UploadDocListener listener;
    private Resources resources;

    public interface UploadDocListener {
    }

    public class UploadDocViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView removeButton;
        ImageView statusIcon;
        TextView subtitleText;
        TextView titleText;
        TextView typeText;

        public UploadDocViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.title_text);
            this.subtitleText = view.findViewById(R.id.subtitle_text);
            this.typeText = view.findViewById(R.id.type_text);
            // The view with id icon_status acts as the remove button, while icon_status_img shows
            // the status icon.
            this.removeButton = view.findViewById(R.id.icon_status);
            this.statusIcon = view.findViewById(R.id.icon_status_img);
            // The holder listens to both the remove button and the whole row; onClick tells them
            // apart by view id.
            this.removeButton.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores clicks while the row has no adapter position, such as during a removal
            // animation, so documents.get is never called with -1.
            if (UploadDocAdapter.this.listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                if (view == null || view.getId() != R.id.icon_status) {
                    ((SOFFragment) UploadDocAdapter.this.listener).showUploadPanel(UploadDocAdapter.this.documents.get(getAdapterPosition()));
                } else {
                    ((SOFFragment) UploadDocAdapter.this.listener).deleteUpload(UploadDocAdapter.this.documents.get(getAdapterPosition()));
                }
            }
        }
    }

    public void setDocuments(List<UploadDocModel> list) {
        this.documents = list;
    }

    public void setListener(UploadDocListener listener2) {
        this.listener = listener2;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setDocuments has not been called before the RecyclerView
        // asks for a count.
        return this.documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UploadDocViewHolder holder = (UploadDocViewHolder) viewHolder;
        // Statuses other than 1, 3 and 6 leave the icon and texts as the recycled holder last had
        // them; only the remove button's visibility is set for every status.
        if (this.documents.get(i).getAttachmentStatus() == 1) {
            // For status 1 the icon also depends on getDocUploadedFrom: 2 selects ic_complete, any
            // other value selects ic_docs_uploaded.
            if (this.documents.get(i).getDocUploadedFrom() == 2) {
                holder.statusIcon.setImageResource(R.drawable.ic_complete);
            } else {
                holder.statusIcon.setImageResource(R.drawable.ic_docs_uploaded);
            }
        } else if (this.documents.get(i).getAttachmentStatus() == 3) {
            holder.statusIcon.setImageResource(R.drawable.ic_uploading_docs);
        } else if (this.documents.get(i).getAttachmentStatus() == 6) {
            holder.statusIcon.setImageResource(R.drawable.ic_ask_add_doc);
        }
        if (this.documents.get(i).getAttachmentStatus() == 1) {
            holder.removeButton.setVisibility(View.VISIBLE);
        } else {
            holder.removeButton.setVisibility(View.INVISIBLE);
        }
        if (this.documents.get(i).getAttachmentStatus() == 3) {
            holder.titleText.setText(R.string.uploading_text);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.subtitleText.setVisibility(View.GONE);
            holder.typeText.setVisibility(View.GONE);
        } else if (this.documents.get(i).getAttachmentStatus() == 1) {
            TextView textView = holder.typeText;
            if (this.documents.get(i).isImage()) {
                textView.setText(R.string.image_text);
            } else {
                textView.setText(R.string.pdf_text);
            }
            // Documents are numbered from 1, so the row at index 0 fills upload_doc_name with "1".
            holder.subtitleText.setText(this.resources.getString(R.string.upload_doc_name, new Object[]{i + 1 + ""}));
            holder.titleText.setVisibility(View.GONE);
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.typeText.setVisibility(View.VISIBLE);
        } else if (this.documents.get(i).getAttachmentStatus() == 6) {
            // The size limit is passed as a string, so a limit of 5 fills file_error with "5".
            holder.titleText.setText(this.resources.getString(R.string.file_error, new StringBuilder().append(this.maxFileSizeMb).append("").toString()));
            holder.titleText.setVisibility(View.VISIBLE);
            holder.subtitleText.setVisibility(View.GONE);
            holder.typeText.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Resources and the size limit are refreshed on every holder creation; onBindViewHolder
        // relies on them having been set here first.
        this.resources = viewGroup.getResources();
        this.maxFileSizeMb = new Prefs(viewGroup.getContext()).getMaxFileSizeMB();
        return new UploadDocViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upload_doc_row, viewGroup, false));
    }
}
