/*
 * RecyclerView adapter over a LinkedList of document models in which the last entry always stands
 * for an "add document" row. getItemViewType gives that last position type 1 and every other
 * position type 2, and onCreateViewHolder builds the matching holder from the same inflated
 * layout. addDocument inserts new entries in front of that trailing entry. Tapping the add row or
 * swiping a document row forwards to the listener, which both holders cast to
 * DocumentPreviewFragment, so listener must hold such a fragment before either event fires.
 * addDocument and addDocuments do not notify the adapter, while removeDocument does.
 */
package com.normelix.HelloFinSurv.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alexandrius.accordionswipelayout.library.SwipeLayout;
import com.normelix.HelloFinSurv.R;

import java.util.LinkedList;

public class DocumentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LinkedList<DocumentListModel> documents = new LinkedList<>();
    DocumentActionListener listener;

    public interface DocumentActionListener {
    }

    public void addDocument(DocumentListModel documentListModel) {
        // removeLast throws NoSuchElementException on an empty list, so the trailing add entry
        // must already be in the list; for example [A, Add] plus B becomes [A, B, Add].
        DocumentListModel documentListModel1 = this.documents.removeLast();//adding document but keeping the Add button in the last
        this.documents.add(documentListModel);
        this.documents.add(documentListModel1);
    }

    public void removeDocument(int position) {
        // Removes by index and then redraws every row with notifyDataSetChanged.
        this.documents.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Appends after any existing entries, so the list passed in must end with the entry meant for
     * the add row.
     */
    public void addDocuments(LinkedList<DocumentListModel> documents) {
        this.documents.addAll(documents);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With three entries, positions 0 and 1 give type 2 and position 2 gives type 1; the type
        // depends only on position, so it shifts whenever the list size changes.
        if(this.documents.size() != position + 1)//if the document is not the last it should be a normal document
            return 2;//document item
        else
            return 1;//else it should be Add button
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Add-row holders are not bound here; their text and icon are set once in their
        // constructor.
        if (holder instanceof DocumentListAdapter.DocumentViewHolder) {
            // The SwipeLayout is forced to collapsed without animation, so a recycled row that was
            // swiped open shows closed.
            DocumentListAdapter.DocumentViewHolder documentViewHolder = (DocumentListAdapter.DocumentViewHolder) holder;
            documentViewHolder.titleView.setText(this.documents.get(position).getTitle());
            // Subtitle reads "label | fileName".
            documentViewHolder.subtitleView.setText(this.documents.get(position).getLabel() + " | " + this.documents.get(position).getFileName());
            ((SwipeLayout)holder.itemView).setItemState(SwipeLayout.ITEM_STATE_COLLAPSED, false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share R.layout.document; the holder class reshapes it for the add row.
        View documentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.document, parent, false);
        if(viewType == 2)
            return new DocumentViewHolder(documentView);
        else
            return new AddDocumentViewHolder(documentView);
    }

    /**
     * Holder for the add row: reuses the document layout, shows the add label and add icon in
     * place of the title, hides the subtitle, turns off swiping and sends clicks on the whole
     * container to pickDocument.
     */
    public class AddDocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout container;
        public TextView addLabel;

        public AddDocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            this.addLabel = itemView.findViewById(R.id.title);
            this.addLabel.setText(itemView.getContext().getString(R.string.add_document));
            this.container = itemView.findViewById(R.id.item_layout);
            TextView titleView =  itemView.findViewById(R.id.subtitle);
            titleView.setVisibility(View.GONE);
            titleView =  itemView.findViewById(R.id.title);
            ImageView imageView = itemView.findViewById(R.id.image_view);
            imageView.setImageResource(R.drawable.ic_add);
            ((SwipeLayout)itemView).setSwipeEnabled(false);
            // The click listener sits on the container view, so the whole row responds to taps.
            this.container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ((DocumentPreviewFragment)(listener)).pickDocument();
        }
    }

    /**
     * Holder for a document row; it registers itself as the swipe item click listener, so a click
     * on the revealed swipe action removes that row.
     */
    public class DocumentViewHolder extends RecyclerView.ViewHolder implements SwipeLayout.OnSwipeItemClickListener {
        public TextView titleView;
        public TextView subtitleView;

        public DocumentViewHolder(@NonNull View view) {
            super(view);
            this.titleView = view.findViewById(R.id.title);
            this.subtitleView = view.findViewById(R.id.subtitle);
            ((SwipeLayout)view).setOnSwipeItemClickListener(this);
        }

        @Override
         public void onSwipeItemClick(boolean isOpen, int value) {
            // The position is read once, so the same index reaches the fragment and
            // notifyItemRemoved.
            int index = getAdapterPosition();
            ((DocumentPreviewFragment)(listener)).removeDocument(index);
            notifyItemRemoved(index);
        }
    }
}
