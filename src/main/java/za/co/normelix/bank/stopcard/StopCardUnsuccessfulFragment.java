package za.co.normelix.bank.stopcard;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The failure screen of a stop-card or card request; StopCardUnsuccessfulFragment_ binds its views.
 */
public class StopCardUnsuccessfulFragment extends Fragment {
    TextView subtitleView;
    Button okButton;
}
