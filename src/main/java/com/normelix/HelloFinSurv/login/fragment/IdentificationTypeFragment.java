/*
 * Lists the identification type names in a RecyclerView and passes the name the user picks to the
 * hosting activity. onCreateView builds the view, an empty list and an adapter bound to that list.
 * onActivityCreated runs after the view exists; it fills the list from loadIdTypes and notifies
 * the adapter. selectType forwards a chosen name to the host, which must implement
 * IdentificationTypeListener.
 */
package com.normelix.HelloFinSurv.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.login.contract.ListenerMarker;
import com.normelix.HelloFinSurv.login.identification.IdentificationTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class IdentificationTypeFragment extends BaseFragment implements View.OnClickListener, ListenerMarker {

    public static final String tag = IdentificationTypeFragment.class.getName();

    private View rootView;
    private IdentificationTypeListener listener;
    /**
     * The same instance is held by the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    public List<String> types;

    private IdentificationTypeAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having already created types and adapter. Clearing before addAll
        // leaves exactly the names from loadIdTypes in the list the adapter shows.
        types.clear();
        types.addAll(loadIdTypes());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IdentificationTypeListener) {
            listener = (IdentificationTypeListener) context;
        } else {
            // A host context that does not implement IdentificationTypeListener makes attach throw
            // a RuntimeException.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_identification_type, container, false);

        types = new ArrayList<>();

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view_id_types);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Stacking from the end fills the list from the bottom of the view.
        manager.setStackFromEnd(true);
        recyclerView.setLayoutManager(manager);

        // The adapter is handed this fragment and the same list instance that onActivityCreated
        // fills later.
        adapter = new IdentificationTypeAdapter(this, getActivity(), types);
        recyclerView.setAdapter(adapter);

        return rootView.getRootView();
    }

    /**
     * Does nothing while listener is null; listener is set in onAttach and never cleared here.
     */
    public void selectType(String idTypeName) {
        if (listener != null) {
            listener.onTypeSelected(idTypeName);
        }
    }

    public interface IdentificationTypeListener {
        void onTypeSelected(String idTypeName);
    }
}
