/*
 * Pages through an account's transaction statement and turns each response into a flat list of
 * header and transaction rows for the view. loadNextPage asks StatementFetcher for the current
 * page over the date range, and the fetcher answers through onStatementLoaded or onNetworkError.
 * onStatementLoaded stores the total count and creates a PageLoader, whose constructor formats
 * dates and amounts, drops rows with transaction id zero and groups cleared rows under Today,
 * Previous 7 days and Older headers. The finished list is posted to the main thread, where
 * deliverPage advances pageNumber and puts the uncleared rows first. lastClearedHeader carries
 * across pages, so a section that continues onto the next page gets no second header; resetState
 * clears it along with the paging state.
 */
package za.co.normelix.bank.transaction.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import za.co.normelix.bank.model.ClearedTransaction;
import za.co.normelix.bank.model.TransactionsHistroyResponceModel;
import za.co.normelix.bank.transaction.statement.HistoryItem;
import za.co.normelix.bank.transaction.statement.StatementFetcher;
import za.co.normelix.bank.transaction.interfaces.TransactionHistroyContract;
import za.co.normelix.bank.transaction.interfaces.TransactionHistoryView;
import za.co.normelix.bank.utils.NetworkErrorType;
import timber.log.Timber;

public class TransactionHistroyPresenter extends TransactionHistroyContract.ITransactionHistroyPresenter {

    /**
     * Set to false when a loaded response shows pageNumber at or past totalRecords; loadNextPage
     * then stops fetching.
     */
    private boolean hasMore = true;
    /**
     * One-based page to request next; only deliverPage advances it, after a page has been built.
     */
    private int pageNumber = 1;
    /**
     * Starts at 1 so the first check in loadNextPage (1 < 1 is false) lets page 1 through; it is
     * compared with page numbers, so it acts as a page count.
     */
    private int totalRecords = 1;
    /**
     * Title of the last cleared section emitted; null means no section yet, so the next cleared
     * row gets a header.
     */
    private String lastClearedHeader = null;
    private String lastUnclearedHeader = null;
    /**
     * Output format for the dates shown on rows.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Parses transaction dates given as digit strings; PageLoader uses it as well as formatDate.
     */
    SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMddhhmmss");

    /**
     * Uncleared rows placed ahead of the cleared rows in deliverPage; replaced only when a
     * response includes an uncleared list.
     */
    private List<HistoryItem> unsetledItems = new ArrayList<>();

    /**
     * Both dates are yyyyMMdd strings sent to the fetcher, set by resetState or setDateRange.
     */
    private String fromDate;
    private String toDate;

    private StatementFetcher fetcher;

    public TransactionHistroyPresenter(TransactionHistoryView view) {
        super(view);
        Timber.d("TransactionHistroyPresenter()");
        // The fetcher reports back into this presenter, so it is created before any page can be
        // requested.
        this.fetcher = new StatementFetcher(this);
        resetState();
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Paging state is left as it is, and resetState overwrites both dates, so this must be called
     * after any resetState to take effect.
     */
    public void setDateRange(String fromDate, String toDate){
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Returns to page 1 with no headers emitted and a range running from a fixed start date to the
     * current day.
     */
    public void resetState(){
        pageNumber = 1;
        totalRecords = 1;
        hasMore = true;
        fromDate = "20190101";
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // Adding zero days leaves c at the current moment, so toDate is today's date as an
        // eight-digit yyyyMMdd string.
        c.add(Calendar.DAY_OF_YEAR, 0);
        Date date = new Date(c.getTimeInMillis());
        toDate = sdf.format(date);

        // Without clearing these, the first row of a rebuilt list could match a stale title and
        // lose its header.
        lastClearedHeader = null;
        lastUnclearedHeader = null;
    }

    public void loadNextPage(String accountNumber) {
        Timber.d("pageNumber:"+ pageNumber);
        // Ends paging either when a response has cleared hasMore or when pageNumber has passed
        // totalRecords; the view then receives null instead of a new page.
        if(!hasMore || totalRecords < pageNumber) {
            if(view != null){
                view.showLoading(false);
                view.showItems(null);
            }
            return;
        }
        // The page number travels as a string and the fetcher parses it back to an int.
        fetcher.fetchStatement(fromDate, toDate, ""+pageNumber, accountNumber);
    }

    /**
     * Formats each transaction in place and removes those with id zero from the caller's list as
     * well as skipping them. The amount uses the first positive of credit, debit and fee; debit
     * and fee get a minus sign, e.g. credit 0 and debit 150.5 gives " - R " plus the formatted
     * 150.5. If all three are zero, no formatted amount is set.
     */
    private List buildUnclearedItems(List<ClearedTransaction> unclearedTransactions){
        List historyItems = new ArrayList();
        Iterator<ClearedTransaction> iterator = unclearedTransactions.iterator();
        while (iterator.hasNext()) {
            ClearedTransaction unclearedTransaction = iterator.next();
            unclearedTransaction.setFormatedDate(formatDate(""+unclearedTransaction.getTransactionDate()));
            String creditAmmount = unclearedTransaction.getCredit().toString();
            String debitAmmount = unclearedTransaction.getDebit().toString();
            String feeAmmount = unclearedTransaction.getFee().toString();

            if (unclearedTransaction.getCredit() > 0) {
                unclearedTransaction.setFormatedAmount(" R "+ za.co.normelix.bank.format.AppUtils.formatAmount(Float.parseFloat(creditAmmount)));
            } else if (unclearedTransaction.getDebit() > 0) {
                unclearedTransaction.setFormatedAmount(" - R "+ za.co.normelix.bank.format.AppUtils.formatAmount(Float.parseFloat(debitAmmount)));
            } else if (unclearedTransaction.getFee() > 0) {
                unclearedTransaction.setFormatedAmount(" - R "+ za.co.normelix.bank.format.AppUtils.formatAmount(Float.parseFloat(feeAmmount)));
            }

            // Removal comes after formatting, so even dropped transactions have already had their
            // date and amount set.
            if(unclearedTransaction.getTransactionId() == 0 ) {
                iterator.remove();
                continue;
            }

            HistoryItem item = new HistoryItem();
            item.setTransaction(unclearedTransaction);
            item.setViewType(0);
            item.setTitle("Uncleared");
            // The list is rebuilt whole for each response, so its first row always gets the
            // header.
            if (historyItems.size() == 0) {
                historyItems.add(new HistoryItem(0, item.getTitle()));
                item.setViewType(1);
            } else {
                //Determine if the last item equals this one , if it does dont add header again
                HistoryItem historyItem = (HistoryItem) historyItems.get(historyItems.size() - 1);
                // Every row here is titled "Uncleared", and lastUnclearedHeader is null or
                // "Uncleared", so every later row takes the middle branch and the list ends up
                // with one header at the top.
                if (!historyItem.getTitle().equalsIgnoreCase(item.getTitle())) {
                    historyItems.add(new HistoryItem(0, item.getTitle()));
                    item.setViewType(1);
                } else if (lastUnclearedHeader == null || item.getTitle().equalsIgnoreCase(lastUnclearedHeader)) {
                    item.setViewType(1);
                } else {
                    historyItems.add(new HistoryItem(0, item.getTitle()));
                    item.setViewType(1);
                }

            }
            lastUnclearedHeader = item.getTitle();
            historyItems.add(item);
        }
        return historyItems;
    }

    @Override
    public void onNetworkError(NetworkErrorType error) {
        // INFERNAL_ERROR goes to the internal-error screen and every other type goes to the
        // generic network error display.
        if(error.equals(NetworkErrorType.INFERNAL_ERROR)){
            if(view != null){
                view.showInternalError();
            }
        } else {
            if(view != null){
                view.showNetworkError(error);
            }
        }
    }

    private PageLoader loadThread;

    public void  onStatementLoaded(TransactionsHistroyResponceModel statement) {
        if(statement != null) {
            if (statement.getData().getClearedTransactions() == null && statement.getData().getUnClearedTransactions() == null) {
                if(view != null) {
                    view.showLoading(false);
                    view.showInternalError();
                    return;
                }
            }
            // Stored before the page is built, because the hasMore check at the end of this method
            // reads it.
            this.totalRecords = statement.getData().getTotalRecords();
            // The PageLoader constructor builds the whole page here and posts its delivery to the
            // main thread.
            loadThread = new PageLoader(statement);
            loadThread.start();
        } else {
            if(view != null) {
                view.showLoading(false);
                view.showItems(null);
            }
        }

        // pageNumber has not been advanced yet, because deliverPage runs later. With totalRecords
        // 2, page 1 gives 1 >= 2, which is false; page 2 gives 2 >= 2, so hasMore becomes false.
        // This also runs when statement is null.
        if(pageNumber >= totalRecords) {
            this.hasMore = false;
        }
    }

    @Override
    public void onAny() {
        Timber.d("onAny()");
    }

    @Override
    public void onAttach() {
        Timber.d("onAttach()");
    }

    @Override
    public void onDetach() {
        Timber.d("onDetach()");
        // Callbacks that arrive after detaching find no view, and every view call in this class is
        // null-checked.
        view = null;
    }

    /**
     * Reparses a digit date string with dateFormat2 and writes it out as dd-MMM-yyyy; if parsing
     * fails it logs the trace and returns an empty string.
     */
    public String formatDate(String cl) {
        Date date = null;
        String formatted = "";
        try {
            date = dateFormat2.parse(cl);
            formatted = dateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatted;
    }

    public String getToDate() {
        return this.toDate;
    }

    /**
     * Builds one page of cleared rows from a response and hands it, with the uncleared rows, to
     * the view, reading and writing the presenter's header and paging state.
     */
    private class PageLoader extends Thread {

        // The page is built here on the calling thread; the result is handed to the main thread.
        PageLoader(TransactionsHistroyResponceModel statement) {
            List<ClearedTransaction> clearedTransactions = statement.getData().getClearedTransactions();
            if (statement.getData().getUnClearedTransactions() != null) {
                // A response without an uncleared list keeps the previously built uncleared rows.
                unsetledItems = buildUnclearedItems(statement.getData().getUnClearedTransactions());
            }

            final List historyItems = new ArrayList();
            if (clearedTransactions != null) {
                Iterator<ClearedTransaction> iterator = clearedTransactions.iterator();
                // i indexes the same element that iterator.next() will return, so the formatting
                // above the removal check works on the current row.
                int i = 0;
                while (iterator.hasNext()) {
                    final String cl = "" + clearedTransactions.get(i).getTransactionDate();
                    clearedTransactions.get(i).setFormatedDate(formatDate(cl));
                    String creditAmmount = clearedTransactions.get(i).getCredit().toString();
                    String debitAmmount = clearedTransactions.get(i).getDebit().toString();
                    String feeAmmount = clearedTransactions.get(i).getFee().toString();
                    if(clearedTransactions.get(i).getCredit() > 0 ){
                        clearedTransactions.get(i).setFormatedAmount(" R "+ za.co.normelix.bank.format.AppUtils.formatAmount(Float.parseFloat(creditAmmount)));
                    } else if (clearedTransactions.get(i).getDebit() > 0){
                        clearedTransactions.get(i).setFormatedAmount(" - R "+ za.co.normelix.bank.format.AppUtils.formatAmount(Float.parseFloat(debitAmmount)));
                    } else if (clearedTransactions.get(i).getFee() > 0){
                        clearedTransactions.get(i).setFormatedAmount(" - R " + za.co.normelix.bank.format.AppUtils.formatAmount(Float.parseFloat(feeAmmount)));
                    }

                    // Removing the element at i shifts the rest down by one, so continue
                    // deliberately skips i++ to keep i and the iterator aligned.
                    if(iterator.next().getTransactionId() == 0) {
                        iterator.remove();
                        continue;
                    }


                    final HistoryItem item = new HistoryItem();
                    item.setTransaction(clearedTransactions.get(i));
                    Calendar today = Calendar.getInstance();
                    final String ctd = clearedTransactions.get(i).getTransactionDate();
                    // Spaces are removed and the value goes through a long and back to a string,
                    // so a date holding any other non-digit throws NumberFormatException here.
                    String noSpaces = ctd.replace(" ", "");
                    long longVersion = Long.parseLong(noSpaces);

                    // Stays 3, meaning "Older", when the date cannot be parsed.
                    int daysAgo = 3;
                    try {
                        Date date = dateFormat2.parse("" + longVersion);
                        Calendar transactionDate = Calendar.getInstance();
                        transactionDate.setTime(date);
                        transactionDate.set(Calendar.HOUR_OF_DAY, 0);
                        // Whole days from the transaction date, with its hour zeroed and its
                        // minutes kept, to now, rounded down; for example a transaction three days
                        // back gives 3 and lands in "Previous 7 days", and a future date gives a
                        // negative number, which also counts as 7 days or fewer.
                        long days = (today.getTimeInMillis() - transactionDate.getTimeInMillis()) / DateUtils.DAY_IN_MILLIS;
                        if (days == 0) {
                            daysAgo = 0;
                        } else if (days <= 7) {
                            daysAgo = 1;
                        } else {
                            daysAgo = 3;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The viewType 0 set here is replaced by 1 on every path below; only the
                    // separate header items keep 0.
                    switch (daysAgo) {
                        case 0:
                            item.setViewType(0); //Header
                            item.setTitle("Today");
                            break;
                        case 1:
                            item.setViewType(0);
                            item.setTitle("Previous 7 days");
                            break;
                        default: {
                            item.setViewType(0); //Header
                            item.setTitle("Older");
                            break;
                        }
                    }

                    // A header is added when the title changes. On a page's first row, one is
                    // added if lastClearedHeader is null or names a different section than this
                    // row.
                    if (historyItems.size() == 0) {
                        if (lastClearedHeader == null || !item.getTitle().equalsIgnoreCase(lastClearedHeader)) {
                            historyItems.add(new HistoryItem(0, item.getTitle()));
                        }
                        item.setViewType(1);
                    } else {
                        //Determine if the last item equals this one , if it does dont add header again
                        HistoryItem historyItem = (HistoryItem) historyItems.get(historyItems.size() - 1);
                        // Rows keep the server's order, so sections that alternate, such as Older,
                        // Today, Older, get a fresh header at each switch.
                        if (!historyItem.getTitle().equalsIgnoreCase(item.getTitle())) {
                            historyItems.add(new HistoryItem(0, item.getTitle()));
                            item.setViewType(1);
                        } else if (lastClearedHeader == null || item.getTitle().equalsIgnoreCase(lastClearedHeader)) {
                            item.setViewType(1);
                        } else {
                            historyItems.add(new HistoryItem(0, item.getTitle()));
                            item.setViewType(1);
                        }

                    }
                    // Kept after the loop so the next page's first row can be compared with this
                    // section.
                    lastClearedHeader = item.getTitle();

                    historyItems.add(item);
                    i++;
                }
            }

            // Delivery runs on the main thread after this constructor returns, so pageNumber is
            // advanced after the hasMore check in onStatementLoaded.
            new Handler(Looper.getMainLooper()).post(() -> {
                deliverPage(historyItems);
            });
        }

        /**
         * pageNumber advances even when no view is attached, so the next load asks for the
         * following page.
         */
        public void deliverPage(List items) {
            pageNumber++;
            if(view != null){
                view.showLoading(false);
            }
            // Adds a trailing null entry when there are more than 10 entries, headers included,
            // and more pages remain; for example 11 entries with hasMore become 12, and the view
            // must accept the null.
            if(items.size() > 10 && hasMore){
                items.add(null);
            }
            if(view != null){
                // Uncleared rows go at index 0, ahead of the first cleared header, and only when a
                // view is attached.
                if(unsetledItems.size() > 0){
                    items.addAll(0, unsetledItems);
                }
                view.showItems(items);
            }
        }
    }


}
