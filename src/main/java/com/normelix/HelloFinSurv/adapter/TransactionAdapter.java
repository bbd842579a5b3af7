/*
 * Shows a list of remittance transactions in a RecyclerView using two card layouts.
 * getItemViewType picks view type 0 or 1 from each transaction's match status, onCreateViewHolder
 * inflates the matching DetailViewHolder or SimpleViewHolder, and onBindViewHolder fills it with
 * amounts, a flag image, the reference, status text and a Code 39 barcode of the reference.
 * Amounts are parsed and reformatted through one shared English NumberFormat, and the
 * banking-customer flag in Prefs decides which captions, values and buttons a detailed card shows.
 * Button and text clicks go to the listener, which the binding code casts to TransactionsFragment
 * to ask for deletion, payment or reversal details.
 */
package com.normelix.HelloFinSurv.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.fragment.TransactionsFragment;
import com.normelix.HelloFinSurv.model.ReceiptActivityReversalFragmentBundle;
import com.normelix.HelloFinSurv.model.TransactionHistroyResponce;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Keeps its own list of rows and reads the transaction at the bound position afresh on each bind,
 * so a recycled holder shows only what the current bind writes into it.
 */
public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Filled once in the constructor through addAll into this new list, so later changes to the
	 * caller's list do not reach the adapter; no method here updates it after construction.
	 */
	ArrayList<TransactionHistroyResponce.Transaction> transactions = new ArrayList<>();
	OnTransactionActionListener listener;
	/**
	 * Both formats are built without a Locale, so month abbreviations and parsing follow the
	 * device default locale; formatDateTime reads with timestampFormat and writes the date part
	 * with dateFormat.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
	SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Set up in the constructor for English grouping and exactly two decimals, e.g. 1234.5 is
	 * written as "1,234.50"; every amount is first parsed with it and then formatted, so a string
	 * with no leading number raises ParseException.
	 */
	NumberFormat amountFormat;
	private final Context context;
	private LayoutInflater inflater;

	/**
	 * getIsBankingCustomer() returning 1 or 0 switches the detailed card between two sets of
	 * captions, values and buttons.
	 */
	Prefs prefs;

	// Match status "20" gets the detailed card, everything else the compact one
	@Override
	public int getItemViewType(int position) {
		// Digit strings have no case, so only the exact string "20" matches; a status such as "21"
		// gets view type 1.
		if(transactions.get(position).getMatchStatusId().equalsIgnoreCase("20")){
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Balance text shown as the deduction on detailed cards; the constructor replaces any negative
	 * value with "0.00".
	 */
	private String availableBalance;

	/**
	 * Copies the rows, configures amountFormat and clamps the balance: "-150.00" parses to -150
	 * and is stored as "0.00", while "1,250.00" is kept as given. If the balance cannot be parsed
	 * the ParseException is swallowed and the original string is kept.
	 */
	public TransactionAdapter(Context context, ArrayList<TransactionHistroyResponce.Transaction> transactions, OnTransactionActionListener listener, Prefs prefs, String availableBalance) {
		this.context = context;
		this.transactions.addAll(transactions);
		this.listener = listener;
		amountFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setMaximumFractionDigits(2);
		amountFormat.setGroupingUsed(true);

		this.prefs = prefs;
		this.availableBalance = availableBalance;
		try {
			// Parsing stops at the first character it cannot read, so "12.50 ZAR" parses as 12.5;
			// only a string that does not start with a number throws.
			if (amountFormat.parse(availableBalance).floatValue() < 0) {
				this.availableBalance = "0.00";
			}
		} catch (ParseException e) { }

	}

	/**
	 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into the date as dd-MMM-yyyy followed by a 12-hour
	 * clock time and AM or PM. Any failure, including an unparseable string, is printed and yields
	 * the empty string, so callers get a non-null result.
	 */
	public String formatDateTime(String timestamp) {
		String output = "";
		try {
			Date date = timestampFormat.parse(timestamp);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			// Calendar.HOUR runs 0 to 11, so midnight and noon map to 12: a time of 00:05 gives
			// "12:05 AM", 13:40 gives "01:40 PM" and 12:00 gives "12:00 PM".
			if (c.get(Calendar.AM_PM) == Calendar.AM)
				output = dateFormat.format(date) + ", " + String.format("%02d", c.get(Calendar.HOUR) == 0 ? 12 : c.get(Calendar.HOUR)) + ":" + String.format("%02d", c.get(Calendar.MINUTE)) + " AM";
			else
				output = dateFormat.format(date) + ", " + String.format("%02d", c.get(Calendar.HOUR) == 0 ? 12 : c.get(Calendar.HOUR)) + ":" + String.format("%02d", c.get(Calendar.MINUTE)) + " PM";

		} catch (Exception e) {
			e.printStackTrace();
		}
		return output;
	}

	@Override
	public int getItemCount() {
		// One row per stored transaction; the section headers are not separate rows but part of
		// the compact cards at positions 0 and 1.
		return transactions.size();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// Detailed card path for view type 0; everything up to the compact-card else writes into
		// DetailViewHolder.
		if(holder instanceof DetailViewHolder) {
			DetailViewHolder detailViewHolder = (DetailViewHolder) holder;

			detailViewHolder.bankDetails.setText(transactions.get(position).getBankDetails());
			detailViewHolder.name.setText(transactions.get(position).getName());

			String url = com.normelix.HelloFinSurv.BuildConfig.BACKEND_URL + "iso2Flags/"+ org.apache.commons.lang3.StringUtils.lowerCase(transactions.get(position).getCountryCode())+ "@3x.png";
			RequestCreator creator = Picasso.with(context).load(url);
			creator.fit();
			creator.centerInside();
			creator.into(detailViewHolder.flagImage);
			// This caption and the amountToPayText value set just below are overwritten later by
			// both banking branches inside the try block.
			detailViewHolder.labelStatus.setText(context.getText(R.string.remittance_tracker));


			try {
				// Shows the clamped available balance with a leading "- R "; a parse failure only
				// logs and leaves the previous text.
				detailViewHolder.amountToPayText.setText("- R " + amountFormat.format(amountFormat.parse(availableBalance)));
			} catch (ParseException e) {
				Logger.e("failed to parse ",e.getMessage());
			}

			// The listener must be a TransactionsFragment because its context is taken through the
			// cast; the row's reference and the constant 2 are passed to
			// Navigate.toPayInPointsActivity.
			detailViewHolder.payPointsLayout.setOnClickListener(view -> {
				if(listener != null){
					String refNumber = transactions.get(position).getRefNumber();
					Navigate.toPayInPointsActivity(((TransactionsFragment) listener).getContext(), refNumber, 2);
				}
			});


			// Only non-banking customers have this button touched: it is shown when EFT payment is
			// flagged or a payment link is present, and otherwise hidden with its listener cleared
			// so a recycled holder does not keep a stale handler. For banking customers it keeps
			// whatever state the layout or an earlier bind left.
			if(prefs.getIsBankingCustomer() == 0) {
				if(transactions.get(position).isShowEftPayment() || !TextUtils.isEmpty(transactions.get(position).getPaymentLink())) {
					detailViewHolder.eftButton.setVisibility(View.VISIBLE);
					detailViewHolder.eftButton.setOnClickListener(new PayByEftClickListener(TransactionAdapter.this, position));
				} else {
					detailViewHolder.eftButton.setVisibility(View.GONE);
					detailViewHolder.eftButton.setOnClickListener(null);
				}
			}

			// For non-banking customers this button is made visible with a fresh listener for the
			// current position; nothing in this adapter hides it again.
			if(prefs.getIsBankingCustomer() == 0) {
				detailViewHolder.paymentLinkButton.setVisibility(View.VISIBLE);
				detailViewHolder.paymentLinkButton.setOnClickListener(new PayByCashClickListener(this, position));
			}

			// Copies the reference with all spaces removed, e.g. "AB 12 345" becomes "AB12345",
			// using the unmodified reference as the clip label, then logs a COPIED_TO_CLIPBOARD
			// event carrying the unmodified reference.
			detailViewHolder.barcodeFrame.setOnClickListener(view -> {
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(ClipData.newPlainText(transactions.get(position).getRefNumber(), transactions.get(position).getRefNumber().replace(" ", "")));

				HashMap<String, Object> dataMap = new HashMap<String, Object>();
				dataMap.put("COPIED_DATA", transactions.get(position).getRefNumber());
				AnalyticsManager.getInstance().trackEvent("COPIED_TO_CLIPBOARD", dataMap);

				Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
			});


			// Same copy as the barcode frame but without the analytics event.
			detailViewHolder.refCopyFrame.setOnClickListener(view -> {
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(ClipData.newPlainText(transactions.get(position).getRefNumber(), transactions.get(position).getRefNumber().replace(" ", "")));

				Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
			});

			// Only ParseException from the amount parsing is caught here; when one is thrown,
			// every later step of this try block is skipped for that card.
			try{

				// Rates below 1 are shown inverted as foreign-to-rand
				if (Double.parseDouble(transactions.get(position).getRate()) < 1) {
					// Example: rate "0.05" gives 1 / 0.05 = 20.000, shown as "1" plus the currency
					// plus " = R20.000"; a rate of "18.5" takes the else branch and shows "R1 = "
					// plus the currency and "18.500". Both use three decimals.
					String calculatedExchangeRate = String.format("%.3f", 1 / Double.parseDouble(transactions.get(position).getRate()));
					((DetailViewHolder) holder).rateText.setText("1" + transactions.get(position).getForeignCurrency() + " = R" + calculatedExchangeRate);

				} else {
					((DetailViewHolder) holder).rateText.setText("R1 = " + transactions.get(position).getForeignCurrency() + String.format("%.3f", Double.parseDouble("" + transactions.get(position).getRate())));
				}

				// Banking customers see the full breakdown: every caption is reassigned, the
				// reference-copy and payment frames are hidden, and each amount is parsed and
				// reformatted with amountFormat.
				if (prefs.getIsBankingCustomer() == 1) {
					((DetailViewHolder) holder).labelRate.setText(context.getString(R.string.exchange_rate));
					((DetailViewHolder) holder).labelForeign.setText(context.getString(R.string.foreign_amount));
					((DetailViewHolder) holder).labelFee.setText(context.getString(R.string.fee));
					((DetailViewHolder) holder).labelLocal.setText(context.getString(R.string.receipt_amount));
					((DetailViewHolder) holder).labelBalance.setText(context.getString(R.string.deduction));
					((DetailViewHolder) holder).labelStatus.setText(context.getString(R.string.balance));
					((DetailViewHolder) holder).labelDeposit.setText(context.getString(R.string.bank_balance));
					((DetailViewHolder) holder).labelPayment.setText(context.getString(R.string.pay));
					((DetailViewHolder) holder).labelReference.setText(context.getString(R.string.reference));
					((DetailViewHolder) holder).refCopyFrame.setVisibility(View.GONE);
					((DetailViewHolder) holder).paymentFrame.setVisibility(View.GONE);

					// amountToPay is a boxed number, so it is turned into a string before parsing;
					// a null value shows the local currency followed by "0.00".
					if (transactions.get(position).getAmountToPay() != null && !TextUtils.isEmpty("" + transactions.get(position).getAmountToPay()))
						((DetailViewHolder) holder).localAmount.setText(transactions.get(position).getLocalCurrency() + " " + amountFormat.format(amountFormat.parse("" + transactions.get(position).getAmountToPay())));
					else
						((DetailViewHolder) holder).localAmount.setText(transactions.get(position).getLocalCurrency() + " 0.00");

					((DetailViewHolder) holder).foreignAmount.setText(transactions.get(position).getForeignCurrency() + " " + amountFormat.format(amountFormat.parse("" + transactions.get(position).getForeignAmount())));
					((DetailViewHolder) holder).reportedLocalAmount.setText("R " + amountFormat.format(amountFormat.parse("" + transactions.get(position).getReportedLocalAmount())));
					((DetailViewHolder) holder).transactionFee.setText("R " + amountFormat.format(amountFormat.parse(transactions.get(position).getTransactionFee())));
					((DetailViewHolder) holder).deductionAmount.setText("- R " + amountFormat.format(amountFormat.parse(availableBalance)));

					// A missing bank balance falls back to "- R0.00".
					if (transactions.get(position).getCustomerBankBalance() != null && !TextUtils.isEmpty("" + transactions.get(position).getCustomerBankBalance()))
						((DetailViewHolder) holder).customerBankBalance.setText("- R " + amountFormat.format(amountFormat.parse("" + transactions.get(position).getCustomerBankBalance())));
					else
						((DetailViewHolder) holder).customerBankBalance.setText("- R0.00");

					// A missing deposit fee falls back to "R 0.00".
					if (transactions.get(position).getDepositFee() != null && !TextUtils.isEmpty("" + transactions.get(position).getDepositFee()))
						((DetailViewHolder) holder).depositFee.setText("R " + amountFormat.format(amountFormat.parse("" + transactions.get(position).getDepositFee())));
					else
						((DetailViewHolder) holder).depositFee.setText("R 0.00");

					// When there is an amount to pay it is written to both amountToPayText and
					// payAmount; otherwise only amountToPayText is reset and payAmount keeps its
					// earlier text.
					if (transactions.get(position).getAmountToPay() != null && !TextUtils.isEmpty("" + transactions.get(position).getAmountToPay())) {
						((DetailViewHolder) holder).amountToPayText.setText("R " + amountFormat.format(amountFormat.parse("" + transactions.get(position).getAmountToPay())));
						((DetailViewHolder) holder).payAmount.setText("R " + amountFormat.format(amountFormat.parse("" + transactions.get(position).getAmountToPay())));
					} else {
						((DetailViewHolder) holder).amountToPayText.setText("R 0.00");
					}

					((DetailViewHolder) holder).refNumber.setText(transactions.get(position).getRefNumber());

					((DetailViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.sign_red));
					if(Integer.valueOf(transactions.get(position).getMatchStatusId()) == 20) {
						((DetailViewHolder) holder).statusText.setText(context.getString(R.string.payment_recieved));
					} else {
						((DetailViewHolder) holder).statusText.setText(transactions.get(position).getRemittanceTrackerStatus());
					}

					((DetailViewHolder) holder).dateText.setText(formatDateTime(transactions.get(position).getTDate()));
					((DetailViewHolder) holder).extraLayout.setVisibility(View.GONE);
					((DetailViewHolder) holder).actionButton.setText(((DetailViewHolder) holder).actionButton.getContext().getString(R.string.cancel_txn));
					((DetailViewHolder) holder).detailsButton.setVisibility(View.VISIBLE);

					// Button state follows the amount still to pay: null or below 1 with isPayNow
					// 1 disables it as processed and hides the details button, null or below 1
					// otherwise leaves it enabled, and 1 or more disables it at 20% opacity, e.g.
					// 250 gives a disabled, faded button. Alpha is set in each case so a recycled
					// holder loses an earlier fade.
					if(transactions.get(position).getAmountToPay() == null || transactions.get(position).getAmountToPay() < 1) {
						if (transactions.get(position).getIsPayNow() == 1) {
							((DetailViewHolder) holder).actionButton.setEnabled(false);
							((DetailViewHolder) holder).actionButton.setAlpha(1f);
							((DetailViewHolder) holder).actionButton.setText(((DetailViewHolder) holder).actionButton.getContext().getString(R.string.payment_processed));
							((DetailViewHolder) holder).detailsButton.setVisibility(View.GONE);
						} else {
							((DetailViewHolder) holder).actionButton.setEnabled(true);
							((DetailViewHolder) holder).actionButton.setAlpha(1f);
						}
					} else {
						((DetailViewHolder) holder).actionButton.setEnabled(false);
						((DetailViewHolder) holder).actionButton.setAlpha(0.2f);
					}
				} else {
					((DetailViewHolder) holder).extraLayout.setVisibility(View.GONE);
					((DetailViewHolder) holder).labelRate.setText(context.getString(R.string.exchange_rate));
					((DetailViewHolder) holder).labelForeign.setText(context.getString(R.string.foreign_amount));
					((DetailViewHolder) holder).labelFee.setText(context.getString(R.string.fee));
					((DetailViewHolder) holder).labelLocal.setText(context.getString(R.string.balance));
					((DetailViewHolder) holder).labelBalance.setText(context.getString(R.string.amount));
					((DetailViewHolder) holder).labelStatus.setText(context.getString(R.string.pay));
					((DetailViewHolder) holder).amountToPayText.setTextColor(context.getResources().getColor(R.color.sign_red));
					((DetailViewHolder) holder).labelDeposit.setText(context.getString(R.string.reference));
					((DetailViewHolder) holder).rateLayout.setVisibility(View.GONE);
					((DetailViewHolder) holder).detailLayout.setVisibility(View.GONE);
					((DetailViewHolder) holder).paymentFrame.setVisibility(View.GONE);
					((DetailViewHolder) holder).barcodeFrame.setVisibility(View.GONE);

					((DetailViewHolder) holder).refNumber.setText(formatDateTime(transactions.get(position).getTDate()));

					// In the non-banking branch the card hides its rate, detail, payment and
					// barcode areas and reuses value views under new captions: refNumber carries
					// the formatted date, depositFee the reference, customerBankBalance the amount
					// to pay and amountToPayText the status; the action button is hidden.
					if (transactions.get(position).getAmountToPay() != null && !TextUtils.isEmpty("" + transactions.get(position).getAmountToPay()))
						((DetailViewHolder) holder).localAmount.setText(transactions.get(position).getLocalCurrency() + " " + amountFormat.format(amountFormat.parse("" + transactions.get(position).getAmountToPay())));
					else
						((DetailViewHolder) holder).localAmount.setText(transactions.get(position).getLocalCurrency() + " 0.00");

					((DetailViewHolder) holder).foreignAmount.setText(transactions.get(position).getForeignCurrency() + " " + amountFormat.format(amountFormat.parse("" + transactions.get(position).getForeignAmount())));
					((DetailViewHolder) holder).reportedLocalAmount.setText("R " + amountFormat.format(amountFormat.parse(transactions.get(position).getReportedLocalAmount())));
					((DetailViewHolder) holder).transactionFee.setText("R " + amountFormat.format(amountFormat.parse(transactions.get(position).getTransactionFee())));
					((DetailViewHolder) holder).deductionAmount.setText("- R " + amountFormat.format(amountFormat.parse(availableBalance)));
					// Here customerBankBalance carries the amount to pay, or "R 0.00" when it is
					// null.
					if (transactions.get(position).getAmountToPay() != null)
						((DetailViewHolder) holder).customerBankBalance.setText("R " + amountFormat.format(amountFormat.parse("" + transactions.get(position).getAmountToPay())));
					else
						((DetailViewHolder) holder).customerBankBalance.setText("R 0.00");
					((DetailViewHolder) holder).depositFee.setText(transactions.get(position).getRefNumber());

					// amountToPayText carries the status in this branch: the payment-received
					// string for id 20, otherwise the tracker status text.
					if (Integer.valueOf(transactions.get(position).getMatchStatusId()) == 20) {
						((DetailViewHolder) holder).amountToPayText.setText(context.getString(R.string.payment_recieved));
					} else {
						((DetailViewHolder) holder).amountToPayText.setText(transactions.get(position).getRemittanceTrackerStatus());
					}

					((DetailViewHolder) holder).refNumber.setText(formatDateTime(transactions.get(position).getTDate()));
					((DetailViewHolder) holder).actionButton.setVisibility(View.GONE);
				}
			} catch (ParseException e){
				e.printStackTrace();
			}

			// The details button asks the fragment to confirm deletion of the reference at the
			// position captured when this card was bound.
			detailViewHolder.detailsButton.setOnClickListener(view ->{
				if(listener != null){
					String refNumber = transactions.get(position).getRefNumber();
					((TransactionsFragment) listener).confirmDelete(refNumber);
				}
			});
			// For banking customers the click asks the fragment to confirm payment and, right
			// after that call returns, switches the button to the processed state and hides the
			// details button; for other customers it asks to confirm deletion.
			detailViewHolder.actionButton.setOnClickListener(view -> {
				if(listener != null){
					if(prefs.getIsBankingCustomer() == 1){
						String refNumber = transactions.get(position).getRefNumber();
						((TransactionsFragment) listener).confirmPayNow(refNumber, position);
						((DetailViewHolder) holder).actionButton.setEnabled(false);
						((DetailViewHolder) holder).actionButton.setAlpha(1f);
						((DetailViewHolder) holder).actionButton.setText(((DetailViewHolder) holder).actionButton.getContext().getString(R.string.payment_processed));
						((DetailViewHolder) holder).detailsButton.setVisibility(View.GONE);
					} else {
						String refNumber = transactions.get(position).getRefNumber();
						((TransactionsFragment) listener).confirmDelete(refNumber);
					}

				}
			});

			// Reference number without its first five characters, rendered as a CODE_39 barcode
			com.google.zxing.Writer writer;
			writer = new Code39Writer();
			try {
				// The first five characters and all whitespace are dropped, so "ABCDE12 34"
				// encodes "1234"; the reference must be at least five characters long for
				// substring(5).
				BitMatrix matrix = writer.encode(transactions.get(position).getRefNumber().substring(5).replaceAll("\\s+", ""), BarcodeFormat.CODE_39, 50, 50);
				// Size is read back from the matrix because ZXing's one-dimensional writers widen
				// the output past the requested 50 pixels when the code needs more modules; the
				// height stays 50.
				int width = matrix.getWidth();
				int height = matrix.getHeight();
				Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

				// Copies the matrix pixel by pixel, black for set modules and white otherwise;
				// RGB_565 is enough because no transparency is needed.
				for (int x = 0; x < width; x++) {
					for (int y = 0; y < height; y++) {
						bmp.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
					}
				}
				((DetailViewHolder) holder).barcodeImage.setImageBitmap(bmp);
			} catch (WriterException e) {
				e.printStackTrace();
			}
		} else {
			// Compact cards carry their own section header: position 0 is titled as completed and
			// position 1 as in process, each with a 55dp header, while later positions shrink it
			// to 4dp. The header depends only on position, not on the row's status.
			if(position == 0){
				((SimpleViewHolder) holder).title.setText(context.getString(R.string.completed_transaction));
				// applyDimension converts dp to pixels for the screen density, e.g. 55dp at
				// density 2.0 is 110px, and the int cast truncates; the cast to
				// LinearLayout.LayoutParams needs headerLayout to sit inside a LinearLayout.
				float dpHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, context.getResources().getDisplayMetrics());
				LinearLayout.LayoutParams oldParams = (LinearLayout.LayoutParams) ((SimpleViewHolder) holder).headerLayout.getLayoutParams();
				oldParams.height = (int) dpHeight;
				((SimpleViewHolder) holder).headerLayout.setLayoutParams(oldParams);
			} else if(position == 1){
				((SimpleViewHolder) holder).title.setText(context.getString(R.string.in_process));
				float dpHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, context.getResources().getDisplayMetrics());
				LinearLayout.LayoutParams oldParams = (LinearLayout.LayoutParams) ((SimpleViewHolder) holder).headerLayout.getLayoutParams();
				oldParams.height = (int) dpHeight;
				((SimpleViewHolder) holder).headerLayout.setLayoutParams(oldParams);
			} else {
				float dpHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
				LinearLayout.LayoutParams oldParams = (LinearLayout.LayoutParams) ((SimpleViewHolder) holder).headerLayout.getLayoutParams();
				oldParams.height = (int) dpHeight;
				((SimpleViewHolder) holder).headerLayout.setLayoutParams(oldParams);
			}
			SimpleViewHolder holder2 = (SimpleViewHolder)holder;
			// Barcode views are hidden on every bind and shown again only for match status 20 with
			// partner status 60 further down, so a reused holder does not show the barcode of its
			// previous row.
			holder2.barcodeLayout.setVisibility(View.GONE);
			holder2.barcodeImage.setVisibility(View.GONE);
			holder2.barcodeText.setVisibility(View.GONE);
			holder2.name.setText(transactions.get(position).getName());
			holder2.bankDetails.setText(transactions.get(position).getBankDetails());
			try {
				// Foreign and local amounts are parsed in separate try blocks, so a bad value
				// leaves only that one field with its previous text.
				holder2.foreignAmount.setText(transactions.get(position).getForeignCurrency() + " " + amountFormat.format(amountFormat.parse("" + transactions.get(position).getForeignAmount())));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			try {
				holder2.localAmount.setText("R " + amountFormat.format(amountFormat.parse(transactions.get(position).getLocalAmount())));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// The label is black and the reference red, combined as HTML font tags and rendered
			// through Html.fromHtml; the copy button below strips spaces from the same reference.
			String text = "<font color=#000000>" + context.getString(R.string.ref_number) + " </font> <font color=#da2343>" + transactions.get(position).getRefNumber() + "</font>";
			holder2.referenceText.setText(Html.fromHtml(text));
			holder2.copyButtonLayout.setOnClickListener(view -> {
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(ClipData.newPlainText(transactions.get(position).getRefNumber(), transactions.get(position).getRefNumber().replace(" ", "")));

				Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
			});


			// Default status line; for match status 21 the partner status picks which view-details
			// string is appended. The partner status is parsed only when the match status is 21,
			// because && stops at the first false test.
			String text2 = "<font color=#000000>" + context.getString(R.string.pay) + " </font> <font color=#da2343>" + transactions.get(position).getRemittanceTrackerStatus() + "</font>";

			if(Integer.valueOf(transactions.get(position).getMatchStatusId()) == 21 && Integer.valueOf(transactions.get(position).getPartnerStatus()) != 5005) {
				text2 = "<font color=#000000>" + context.getString(R.string.pay) + " </font> <font color=#da2343>" + transactions.get(position).getRemittanceTrackerStatus() + context.getString(R.string.view_details)+ " </font>";
			} else if(Integer.valueOf(transactions.get(position).getMatchStatusId()) == 21 && Integer.valueOf(transactions.get(position).getPartnerStatus()) == 5005) {
				text2 = "<font color=#000000>" + context.getString(R.string.pay) + " </font> <font color=#da2343>" + transactions.get(position).getRemittanceTrackerStatus() + context.getString(R.string.view_details_2)+ " </font>";
			}

			((SimpleViewHolder) holder).statusText.setText(Html.fromHtml(text2));
			((SimpleViewHolder) holder).createdText.setText("Created : "+ transactions.get(position).getTransactionDate());
			// Same flag URL rule as the detailed card, loaded with the flag view's own context.
			String url = com.normelix.HelloFinSurv.BuildConfig.BACKEND_URL + "iso2Flags/"+ org.apache.commons.lang3.StringUtils.lowerCase(transactions.get(position).getCountryCode())+ "@3x.png";
			RequestCreator creator = Picasso.with(((SimpleViewHolder) holder).flagImage.getContext()).load(url);
			creator.fit();
			creator.centerInside();
			creator.into(((SimpleViewHolder) holder).flagImage);
			((SimpleViewHolder) holder).statusText.setOnClickListener(null);

			// The click listener was cleared just above so a holder recycled from a status-21 row
			// does not keep opening reversal details; only status-21 rows get a new one.
			if(Integer.valueOf(transactions.get(position).getMatchStatusId()) == 21 && Integer.valueOf(transactions.get(position).getPartnerStatus()) != 5005) {
				((SimpleViewHolder) holder).statusText.setOnClickListener(view -> {
					// The bundle is built at click time from the transaction at the captured
					// position and passed to the fragment's notifyReversal; the 5005 case below
					// builds it the same way.
					ReceiptActivityReversalFragmentBundle data = ReceiptActivityReversalFragmentBundle
							.getInstance("" + transactions.get(position).getForeignAmount(), transactions.get(position).getRate(), "" + transactions.get(position).getExchangeRateMargin(), "" + transactions.get(position).getComissionAmount(), transactions.get(position).getTransactionFee(),
									transactions.get(position).getVAT(),transactions.get(position).getRefNumber(), transactions.get(position).getForeignCurrency(), transactions.get(position).getTransactionFeePercentage(), transactions.get(position).getInvoiceNo(), transactions.get(position).getTransactionFeeVat(),
									transactions.get(position).getReportedLocalAmount());

					if (listener != null) {
						((TransactionsFragment) listener).notifyReversal(data);
					}
				});
			} else if(Integer.valueOf(transactions.get(position).getMatchStatusId()) == 21 && Integer.valueOf(transactions.get(position).getPartnerStatus()) == 5005) {
				((SimpleViewHolder) holder).statusText.setOnClickListener(view -> {
					ReceiptActivityReversalFragmentBundle data = ReceiptActivityReversalFragmentBundle
							.getInstance("" + transactions.get(position).getForeignAmount(), transactions.get(position).getRate(), "" + transactions.get(position).getExchangeRateMargin(), "" + transactions.get(position).getComissionAmount(), transactions.get(position).getTransactionFee(),
									transactions.get(position).getVAT(),transactions.get(position).getRefNumber(), transactions.get(position).getForeignCurrency(), transactions.get(position).getTransactionFeePercentage(), transactions.get(position).getInvoiceNo(), transactions.get(position).getTransactionFeeVat(),
									transactions.get(position).getReportedLocalAmount());

					if (listener != null) {
						((TransactionsFragment) listener).notifyReversal(data);
					}
				});
			} else if(Integer.valueOf(transactions.get(position).getMatchStatusId()) == 20 && Integer.valueOf(transactions.get(position).getPartnerStatus()) == 60) {
				// The barcode group is shown only for match status 20 with partner status 60,
				// using the same reference trimming and pixel copy as the detailed card.
				holder2.barcodeLayout.setVisibility(View.VISIBLE);
				holder2.barcodeImage.setVisibility(View.VISIBLE);
				holder2.barcodeText.setVisibility(View.VISIBLE);
				com.google.zxing.Writer writer;
				writer = new Code39Writer();
				try {
					BitMatrix matrix = writer.encode(transactions.get(position).getRefNumber().substring(5).replaceAll("\\s+", ""), BarcodeFormat.CODE_39, 50, 50);
					int width = matrix.getWidth();
					int height = matrix.getHeight();
					Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

					for (int x = 0; x < width; x++) {
						for (int y = 0; y < height; y++) {
							bmp.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
						}
					}
					((SimpleViewHolder) holder).barcodeImage.setImageBitmap(bmp);
				} catch (WriterException e) {
					e.printStackTrace();
				}
			}
		}
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The inflater is created lazily from the first parent's context and reused for every
		// later holder.
		if (inflater == null) {
			inflater = LayoutInflater.from(parent.getContext());
		}
		RecyclerView.ViewHolder holder;
		// View type 0 from getItemViewType maps to card_view_detail, any other type to
		// card_view_others.
		if (viewType == 0) {
			// attachToRoot is false because RecyclerView attaches item views itself; parent is
			// passed so the layout's root parameters are resolved.
			View itemView = inflater.inflate(R.layout.card_view_detail, parent, false);
			holder = new DetailViewHolder(itemView);
		} else {
			View itemView = inflater.inflate(R.layout.card_view_others, parent, false);
			holder = new SimpleViewHolder(itemView);
		}
		return holder;
	}

	/**
	 * Looks up the detailed card's views once per holder so binding avoids repeated findViewById
	 * calls; captions (the label fields) are separate from value views so the adapter can relabel
	 * values per customer type.
	 */
	public static class DetailViewHolder extends RecyclerView.ViewHolder {
		private TextView name;
		private TextView bankDetails;
		ImageView flagImage;
		private TextView payAmount;
		private TextView labelRate;
		private TextView localAmount;
		private TextView foreignAmount;
		private TextView rateText;
		private TextView labelForeign;
		private TextView labelFee;
		private TextView labelLocal;
		private TextView labelBalance;
		private TextView labelStatus;
		private TextView labelDeposit;
		private TextView labelPayment;
		private TextView labelReference;
		private TextView reportedLocalAmount;
		private TextView transactionFee;
		private TextView deductionAmount;
		private TextView customerBankBalance;
		private TextView depositFee;
		private TextView amountToPayText;
		private TextView refNumber;
		private TextView statusText;
		private TextView dateText;
		ImageView barcodeImage;
		private LinearLayout rateLayout;
		private LinearLayout detailLayout;
		LinearLayout extraLayout;
		FrameLayout paymentFrame;
		FrameLayout refCopyFrame;
		FrameLayout barcodeFrame;
		Button detailsButton;
		Button actionButton, eftButton, paymentLinkButton;
		RelativeLayout payPointsLayout;

		public DetailViewHolder(View itemView) {
			super(itemView);
			// findViewById returns null for an id absent from the inflated layout, so each id here
			// must exist in card_view_detail for binding to work.
			name = itemView.findViewById(R.id.beneficiaryName);
			bankDetails = itemView.findViewById(R.id.bankDetails);
			flagImage = itemView.findViewById(R.id.flagImage);
			payAmount = itemView.findViewById(R.id.payAmount);
			barcodeImage = itemView.findViewById(R.id.barcode);
			localAmount = itemView.findViewById(R.id.localAmount);
			foreignAmount = itemView.findViewById(R.id.foreignAmount);
			rateText = itemView.findViewById(R.id.rateText);
			labelRate = itemView.findViewById(R.id.labelRate);
			labelForeign = itemView.findViewById(R.id.labelForeign);
			labelFee = itemView.findViewById(R.id.labelFee);
			labelLocal = itemView.findViewById(R.id.labelLocal);
			labelBalance = itemView.findViewById(R.id.labelBalance);
			labelStatus = itemView.findViewById(R.id.labelStatus);
			labelDeposit = itemView.findViewById(R.id.labelDeposit);
			labelPayment = itemView.findViewById(R.id.labelPayment);
			labelReference = itemView.findViewById(R.id.labelReference);
			reportedLocalAmount = itemView.findViewById(R.id.reportedLocalAmount);
			transactionFee = itemView.findViewById(R.id.transactionFee);
			deductionAmount = itemView.findViewById(R.id.deductionAmount);
			customerBankBalance = itemView.findViewById(R.id.customerBankBalance);
			depositFee = itemView.findViewById(R.id.depositFee);
			amountToPayText = itemView.findViewById(R.id.amountToPayText);
			refNumber = itemView.findViewById(R.id.refNumberText);
			statusText = itemView.findViewById(R.id.statusText);
			dateText = itemView.findViewById(R.id.dateText);
			LinearLayout amountLayout = itemView.findViewById(R.id.amountLayout);
			rateLayout = itemView.findViewById(R.id.rateLayout);
			detailLayout = itemView.findViewById(R.id.detailLayout);
			extraLayout = itemView.findViewById(R.id.extraLayout);
			paymentFrame = itemView.findViewById(R.id.paymentFrame);
			refCopyFrame = itemView.findViewById(R.id.refCopyFrame);
			barcodeFrame = itemView.findViewById(R.id.barcodeFrame);
			payPointsLayout = itemView.findViewById(R.id.payPointsLayout);
			detailsButton = itemView.findViewById(R.id.detailsButton);
			actionButton = itemView.findViewById(R.id.actionButton);
			eftButton = itemView.findViewById(R.id.eftButton);
			paymentLinkButton = itemView.findViewById(R.id.paymentLinkButton);
		}
	}

	/**
	 * Holds the compact card's views, including the section header that onBindViewHolder resizes
	 * and the barcode group it toggles per status.
	 */
	public static class SimpleViewHolder extends RecyclerView.ViewHolder {
		TextView name;
		TextView referenceText;
		ImageView barcodeImage;
		TextView bankDetails;
		TextView title;
		LinearLayout headerLayout;
		TextView foreignAmount;
		TextView localAmount;
		TextView statusText;
		TextView createdText;
		TextView barcodeText;
		LinearLayout barcodeLayout;
		ImageView flagImage;
		RelativeLayout copyButtonLayout;

		public SimpleViewHolder(View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.title);
			headerLayout = itemView.findViewById(R.id.headerLayout);
			name = itemView.findViewById(R.id.otherBeneficiaryName);
			bankDetails = itemView.findViewById(R.id.otherBankDetails);
			foreignAmount = itemView.findViewById(R.id.otherForeignAmount);
			localAmount = itemView.findViewById(R.id.otherLocalAmount);
			referenceText = itemView.findViewById(R.id.referenceText);
			statusText = itemView.findViewById(R.id.otherStatusText);
			createdText = itemView.findViewById(R.id.createdText);
			ImageView deleteImage = itemView.findViewById(R.id.delete_image);
			copyButtonLayout = itemView.findViewById(R.id.copyButtonLayout);
			LinearLayout processLayout = itemView.findViewById(R.id.processLayout);
			flagImage = itemView.findViewById(R.id.otherFlagImage);
			barcodeImage = itemView.findViewById(R.id.otherBarcode);
			barcodeLayout = itemView.findViewById(R.id.barcodeLayout);
			barcodeText = itemView.findViewById(R.id.barcodeText);
		}
	}

	/**
	 * Declares no methods; the adapter only null-checks the listener and casts it to
	 * TransactionsFragment to reach confirmDelete, confirmPayNow and notifyReversal, so the
	 * listener passed in must be that fragment.
	 */
	public interface OnTransactionActionListener {
	}

}
