/*
 * Lets the user pick a start date and an optional end date, shows them in readable form, and hands
 * the chosen range back to the fragment that opened this screen. Dates are kept as yyyyMMdd
 * strings in fromDate and toDate: the picker callbacks fill them, the clear button empties them,
 * and applyDateFilter checks and returns them. View fields are bound by a subclass before
 * setupViews runs, so every listener assumes they are non-null. The "is_from" argument picks the
 * toolbar title and, for "Payments", also the header text.
 */
package za.co.normelix.bank.transaction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.utils.CustomDatePicker;

public class TransactionDateSelectionFragment extends BaseFragment {

    Button applyButton;
    Button clearButton;
    ConstraintLayout fromDateLayout;
    ConstraintLayout toDateLayout;
    TextView fromDateText;
    TextView toDateText;
    /**
     * Start and end dates as yyyyMMdd strings, with null meaning not chosen yet; the end date
     * picker only opens once fromDate is non-empty.
     */
    String fromDate = null;
    String toDate = null;
    TextView headerText;
    TextView toDateLabel;
    public final static int defaultValue=0;
    /**
     * formatDate uses this pair: inputFormat parses the stored yyyyMMdd strings and displayFormat
     * renders them with the month as its short name.
     */
    SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-yyyy");
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd");
    MenuItem closeMenuItem;
    public void setupObservers() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String screenName) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String screenName) {

    }

    /**
     * Greys out the end date label and value, showing that the end date cannot be picked yet.
     */
    private void resetDateColors(){
        toDateLabel.setTextColor(getResources().getColor(R.color.colorHPTextInactive));
        toDateText.setTextColor(getResources().getColor(R.color.colorHPTextInactive));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
        // Kept so the close action can be reached later; handling a selection is left to the
        // superclass.
        closeMenuItem=menu.findItem(R.id.action_close);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleBackPress() {
    }

    /**
     * Converts a stored yyyyMMdd string to dd-MMM-yyyy for display; a string that does not parse
     * yields an empty string, so the text view is blanked instead of the call failing.
     */
    public String formatDate(String date) {
        try {
            Date fromDate = inputFormat.parse(date);
            return displayFormat.format(fromDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    // Called by the generated subclass once the views are bound.
    public void setupViews() {
        // Requires arguments with an "is_from" key, since a missing key makes getString return
        // null and equalsIgnoreCase then throws.
        if (getArguments().getString("is_from").equalsIgnoreCase("Payments")) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.payment_history);
            headerText.setText(getString(R.string.search_dates_when_payment_took_place));
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.transaction_history);
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        resetDateColors();
        // Picking a start date activates the end date row and the clear button, and styles the
        // apply button as enabled.
        fromDateLayout.setOnClickListener(view -> {
            CustomDatePicker dateFragment = new CustomDatePicker();
            dateFragment.show(getActivity().getSupportFragmentManager(), "'");
            dateFragment.setOnDateSetClickListner((year, month, dayOfMonth) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month - 1, dayOfMonth);
                toDateLabel.setTextColor(getResources().getColor(R.color.colorHPTertiary80));
                toDateText.setTextColor(getResources().getColor(R.color.colorHPTertiary80));
                clearButton.setBackground(getResources().getDrawable(R.drawable.btn_payment_edit));
                clearButton.setTextColor(getResources().getColor(R.color.colorHPPrimaryBlue));

                // The picker's month is treated as 1-based (Calendar above gets month - 1) and
                // each part is zero-padded, so month 3 and day 7 give four year digits followed by
                // 0307.
                fromDate=String.format("%04d", year) + String.format("%02d", month) + String.format("%02d", dayOfMonth);
                fromDateText.setText(formatDate(fromDate));
                fromDateText.setTextColor(getResources().getColor(R.color.colorHPPrimaryBlue));
                fromDateText.setTypeface(toDateText.getTypeface(), Typeface.BOLD);
                applyButton.setBackground(getResources().getDrawable(R.drawable.btn_default));
            });
        });
        toDateLayout.setOnClickListener(view -> {
            // An end date can only be chosen after a start date exists; otherwise the end date row
            // is just greyed again.
            if(!TextUtils.isEmpty(fromDate)) {
                CustomDatePicker dateFragment = new CustomDatePicker();
                dateFragment.show(getActivity().getSupportFragmentManager(), "'");
                dateFragment.setOnDateSetClickListner((year, month, dayOfMonth) -> {
                    String to = String.format("%04d", year) + String.format("%02d", month) + String.format("%02d", dayOfMonth);
                    toDate = to;
                    toDateText.setText(formatDate(to));
                    toDateText.setTextColor(getResources().getColor(R.color.colorHPPrimaryBlue));
                    toDateText.setTypeface(toDateText.getTypeface(), Typeface.BOLD);
                    // Apply is only styled as active when a start date exists.
                    if(fromDate!=null){
                        applyButton.setBackground(getResources().getDrawable(R.drawable.btn_default));
                    }
                });
            } else {
                resetDateColors();
            }
        });
        applyButton.setOnClickListener(this::applyDateFilter);

        // Puts both dates, their texts and both buttons back to the nothing-selected state.
        clearButton.setOnClickListener(view -> {
            toDateText.setText(getString(R.string.please_select_end_date));
            toDateText.setTypeface(Typeface.create(toDateText.getTypeface(), Typeface.NORMAL));
            toDate=null;
            resetDateColors();

            fromDateText.setText(getString(R.string.please_select_start_date));
            fromDate=null;
            fromDateText.setTextColor(getResources().getColor(R.color.colorHPTertiary80));
            fromDateText.setTypeface(Typeface.create(fromDateText.getTypeface(), Typeface.NORMAL));

            applyButton.setBackground(getResources().getDrawable(R.drawable.btn_continue_disabled));
            clearButton.setBackground(getResources().getDrawable(R.drawable.btn_clear_date));
            clearButton.setTextColor(getResources().getColor(R.color.colorHPGrey20));
        });
        setHasOptionsMenu(true);
    }

    /**
     * Does nothing until a start date is chosen; the end date is optional.
     */
    public void applyDateFilter(View view){
        if(fromDate!=null){
            boolean correctDateRange=false;
            Intent intent = new Intent();
            intent.putExtra("fromDate",fromDate);
            if(toDate!=null) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    Date date = sdf.parse(fromDate);
                    Date date2 = sdf.parse(toDate);
                    // Accepts an end date equal to or after the start; if either string fails to
                    // parse, the flag stays false and the range is rejected the same way as a
                    // reversed one.
                    correctDateRange=date.equals(date2) || date2.after(date);
                }catch (Exception e){

                }
                if(!correctDateRange){
                    Toast.makeText(getContext(),"To date should be greater than from date",Toast.LENGTH_SHORT).show();
                    return;
                }
                // toDate is only added to the intent when chosen and valid, so the receiver has to
                // handle its absence.
                intent.putExtra("toDate",toDate);
            }
            // Pops this screen first, then delivers the result with request code 202 to the target
            // fragment, which the caller must have set or getTargetFragment returns null.
            getActivity().onBackPressed();
            getTargetFragment().onActivityResult(202, Activity.RESULT_OK, intent);
        }
    }

}
