package za.co.normelix.bank.stopcard;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

/**
 * The card menu (change PIN, stop card); CardDashboardFragment_ binds its rows and opens each flow.
 */
public class CardDashboardFragment extends Fragment {
    ConstraintLayout changeCardPinLayout;
    ConstraintLayout stopCardLayout;
}
