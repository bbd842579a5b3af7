/*
 * Shows the details of one history entry: description, amount and date, plus a type icon and copy
 * and secondary-action controls for certain type codes. The transaction field must hold an entry
 * with a non-null transaction before updateViews runs; the history screen assigns it when opening
 * this screen. Share, call, reference and balance are always drawn in the disabled grey.
 */
package za.co.normelix.bank.transaction;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.Arrays;

import za.co.normelix.bank.transaction.statement.HistoryItem;
import za.co.normelix.bank.utils.StringUtil;

public class TransactionInformationFragment extends Fragment {

    /**
     * The history screen uses this as the fragment tag when showing the details.
     */
    public static String TAG = TransactionInformationFragment.class.getName();

    TextView descriptionView;
    TextView dateView;
    TextView amountView;
    ImageView typeIcon;
    TextView referenceView;
    TextView balanceView;
    ImageButton copyButton;
    ImageButton callButton;
    ImageButton shareButton;
    TextView secondaryActionView;


    HistoryItem transaction;

    /**
     * These are the first six codes of the history screen's payment list. For any other code, the
     * copy and secondary controls keep their layout visibility and the icon is left unchanged.
     */
    private final String[] transactionTypeCodes = {"TT00091", "TT00074", "TT03177", "TT00156", "TT00632","TT00143"};

    
    public void updateViews() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        // Each text is set only when non-empty, so blank values leave the layout's text in place.
        // The description is lower-cased before capitalizeWord is applied.
        if (!TextUtils.isEmpty(transaction.getTransaction().getTransactionDescription()))
            descriptionView.setText(StringUtil.capitalizeWord(transaction.getTransaction().getTransactionDescription().toLowerCase()));
        if (!TextUtils.isEmpty(transaction.getTransaction().getFormatedAmount()))
            amountView.setText(transaction.getTransaction().getFormatedAmount());

        if (!TextUtils.isEmpty(transaction.getTransaction().getFormatedDate()))
            dateView.setText(transaction.getTransaction().getFormatedDate());


        if (Arrays.asList(transactionTypeCodes).contains(transaction.getTransaction().getTransactionTypeCode())) {
            copyButton.setVisibility(View.VISIBLE);
            secondaryActionView.setVisibility(View.VISIBLE);

            // "TT00074" and "TT00156" fall through to the note icon.
            switch (transaction.getTransaction().getTransactionTypeCode()) {
                case "TT00091":
                    typeIcon.setImageResource(R.drawable.ic_recipient_user);
                    break;
                case "TT00143":
                    typeIcon.setImageResource(R.drawable.ic_recipient_user);
                    break;
                case "TT03177":
                    typeIcon.setImageResource(R.drawable.ic_public_recipient);
                    break;
                case "TT00632":
                    typeIcon.setImageResource(R.drawable.ic_cellphone);
                    break;
                default:
                    typeIcon.setImageResource(R.drawable.ic_note);
                    break;
            }
        }

        shareButton.setColorFilter(getResources().getColor(R.color.icon_disabled_grey));

        referenceView.setTextColor(getResources().getColor(R.color.icon_disabled_grey));
        callButton.setColorFilter(getResources().getColor(R.color.icon_disabled_grey));
        balanceView.setTextColor(getResources().getColor(R.color.icon_disabled_grey));
    }

}
