/*
 * Shows languages as rows with two texts and a radio button, and keeps one selected position for
 * the whole list. Tapping the radio or either text goes through one of three small click listeners
 * to selectPosition. That method reads the row position from the tapped view's tag, stores it, and
 * rebinds every row so only that row's radio is checked. getSelectedLanguage returns the language
 * at the stored position.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.Language;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter {

    private ArrayList<Language> languages;
    /**
     * -1 means nothing is selected; the constructor's default replaces it.
     */
    private int selectedPosition = -1;

    public LanguageAdapter(ArrayList<Language> languages, int defaultPosition) {
        this.languages = languages;
        this.selectedPosition = defaultPosition;
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        private TextView primaryText;
        private TextView secondaryText;
        private RadioButton radio;

        public LanguageViewHolder(View view) {
            super(view);

            primaryText = view.findViewById(R.id.primaryText);
            secondaryText = view.findViewById(R.id.secondaryText);
            radio = view.findViewById(R.id.radio);
        }
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int pos) {
        LanguageViewHolder holder = (LanguageViewHolder) holder_;

        holder.primaryText.setText(languages.get(pos).getPrimary());
        holder.secondaryText.setText(languages.get(pos).getSecondary());

        holder.radio.setChecked(pos == selectedPosition);
        // The tags hold the bound position, so the shared click path can learn which row was
        // tapped without a reference to the holder.
        holder.radio.setTag(pos);
        holder.primaryText.setTag(pos);
        holder.secondaryText.setTag(pos);

        holder.radio.setOnClickListener(new RadioClickListener(this));
        holder.primaryText.setOnClickListener(new PrimaryClickListener(this));
        holder.secondaryText.setOnClickListener(new SecondaryClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);

        return new LanguageViewHolder(view);
    }

    public Language getSelectedLanguage() {
        // A default of -1 gives null, and a position at or past the list size throws
        // IndexOutOfBoundsException.
        return selectedPosition < 0 ? null : languages.get(selectedPosition);
    }

    static void selectPosition(LanguageAdapter adapter, View view) {
        adapter.selectedPosition = (Integer)view.getTag();
        // A full refresh is used because the previously checked row is not tracked, so every row
        // must be rebound to clear its radio.
        adapter.notifyDataSetChanged();
    }
}
