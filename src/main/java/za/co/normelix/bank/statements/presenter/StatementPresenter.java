/*
 * Runs the statements screen: it asks StatementApi for the customer's statements, marks which ones
 * already exist on disk, and downloads a chosen statement into the app's files directory. Each
 * received list goes through a disk-IO task that checks for every file before posting the list to
 * the view on the main thread. Opening a statement first sets outputFile and then requests the
 * file. The response body is written on a separate thread that posts progress, completion or
 * failure back to the main thread. View calls are guarded by null checks because onDetach clears
 * view while requests and threads may still finish.
 */
package za.co.normelix.bank.statements.presenter;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import za.co.normelix.bank.format.AppUtils;
import za.co.normelix.bank.model.StatementResponse;
import za.co.normelix.bank.model.StatementResponse.Statement;
import za.co.normelix.bank.statements.api.StatementApi;
import za.co.normelix.bank.statements.interfaces.StatementContract;
import za.co.normelix.bank.statements.interfaces.StatementView;
import com.normelix.HelloFinSurv.util.AppExecutors;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;
import timber.log.Timber;

public class StatementPresenter extends StatementContract.IStatementPresenter {

    private StatementApi repository;
    /**
     * Target of the next download: openStatement sets it before requesting, and
     * writeResponseToFile writes to it when the response arrives.
     */
    private File outputFile;
    private StatementDownloadThread downloadThread;
    private PreferenceHelper preferences;
    /**
     * Formatted statement fee; it stays null until a response carries a fee.
     */
    private String fee;
    /**
     * Latest received list, reused after a download completes to recheck which files are stored
     * locally.
     */
    List<Statement> statements;

    public StatementPresenter(StatementView statementView) {
        super(statementView);
        repository = new StatementApi(this);
        preferences = PreferenceHelper.getInstance(view.getContext());
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {
        // Once view is cleared, later callbacks no longer touch the UI; the download thread is
        // interrupted and any exception from that is ignored.
        view = null;
        if (downloadThread != null) {
            try {
                downloadThread.interrupt();
            } catch (Exception e) {
                //ignore
            }
        }
    }

    @Override
    public void onAny() {

    }

    public void loadStatements(String idNumber) {
        if (view != null) {
            // The success, no-statements and network-error callbacks hide this indicator again;
            // customer id and msisdn come from stored preferences.
            view.setProgressVisible(true);
            repository.fetchStatements(preferences.getCustomerId(), preferences.getCustomerMsisdnFromLogin(), idNumber);
        }
    }

    public String getFee() {
        return fee;
    }

    @Override
    public void onStatementsReceived(StatementResponse statementResponse) {
        if (view != null) {
            view.setProgressVisible(false);
            if (statementResponse != null) {
                if (statementResponse.getData().getStatementFee() != null)
                    fee = AppUtils.formatAmount(statementResponse.getData().getStatementFee().intValue());

                // The list is copied, but the Statement objects inside it are still the response's
                // own.
                statements = new ArrayList<>(statementResponse.getData().getStatements());

                //Check local file existence
                if (statements.size() > 0) {
                    // The list is not shown here: the task checks the disk on the IO thread and
                    // then posts the list to the view with each offline flag set.
                    AppExecutors.getInstance().diskIO().execute(new OfflineAvailabilityTask(statements));
                } else {
                    view.showNoStatements();
                }
            }
        }
    }

    /**
     * Free and paid statements use separate Free and Paid folders under the app files directory,
     * and the folder is created if missing before AppUtils resolves the target path. Both branches
     * then request the same download; only the target path differs.
     */
    public void openStatement(Statement statement) {
        if (statement.getIsFree()) {
            File file = new File(getView().getContext().getFilesDir(), "Free");

            if (!file.exists()) {
                file.mkdir();
            }

            // Set before the request, so writeResponseToFile later writes to this statement's
            // path.
            outputFile = (AppUtils.getFreeFile(view.getContext(), statement.getFile()));

            Timber.d("File Path>>>>" + outputFile.getAbsolutePath());

            repository.downloadStatement(statement.getFile(), preferences.getCustomerId(), preferences.getCustomerMsisdnFromLogin());

        } else {
            File file = new File(getView().getContext().getFilesDir(), "Paid");

            if (!file.exists()) {
                file.mkdir();
            }

            outputFile = (AppUtils.getPaidFile(getView().getContext(), statement.getFile()));

            Timber.d("File Path>>>>" + outputFile.getAbsolutePath());

            repository.downloadStatement(statement.getFile(), preferences.getCustomerId(), preferences.getCustomerMsisdnFromLogin());
        }
    }

    @Override
    public void onDownloadResponse(ResponseBody responseBody) {
        // Writing runs on its own thread. publishProgress posts its view calls through the
        // main-thread executor.
        downloadThread = new StatementDownloadThread(responseBody);
        downloadThread.start();
    }

    @Override
    public void onNetworkError(NetworkErrorType network) {
        if (view != null) {
            view.setProgressVisible(false);
            view.showNetworkError(network);
        }
    }

    @Override
    public void onDownloadFailed() {
        if (view != null) {
            view.setProgressVisible(false);
            view.showNetworkError(NetworkErrorType.FAILED_DOWNLOAD_FILE);
            view.resetDownloadState();
        }
    }

    @Override
    public void onNoStatements() {
        if (view != null) {
            view.setProgressVisible(false);
            view.showNoStatements();
        }
    }

    /**
     * Streams one response body to outputFile off the main thread. writeResponseToFile reaches
     * publishProgress through the downloadThread field, which is assigned before start.
     */
    private class StatementDownloadThread extends Thread {

        ResponseBody body;

        StatementDownloadThread(ResponseBody body) {
            this.body = body;
        }

        @Override
        public void run() {
            writeResponseToFile(body);
        }

        /**
         * Pairs hold bytes written so far and the total length, or the sentinels (100, 100) for
         * done and (-1, -1) for failure. For example, 2048 of 8192 bytes gives 2048 / 8192 * 100 =
         * 25 percent.
         */
        void publishProgress(final Pair<Integer, Long> progress) {
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    String totalText = progress.second + " ";
                    if (progress.first == 100) {
                        // On completion, the availability check runs again so the saved file shows
                        // as offline, and then the view hears the download finished. The sentinel
                        // also passes the next check, giving 100 / 100 * 100 = 100.
                        AppExecutors.getInstance().diskIO().execute(new OfflineAvailabilityTask(statements));
                        if (view != null) {
                            view.onDownloadFinished();
                        }
                    }

                    // Skipped when the total is zero or unknown, since OkHttp reports -1 for an
                    // unknown length, and for the failure sentinel. This keeps a zero or negative
                    // divisor out of the percentage.
                    if (progress.second > 0) {
                        int currentProgress = (int) ((double) progress.first / (double) progress.second * 100);

                        if (view != null) {
                            view.updateProgress(currentProgress);
                        }
                    }
                    // The failure sentinel resets the screen the same way onDownloadFailed does.
                    if (progress.first == -1) {
                        if (view != null) {
                            view.setProgressVisible(false);
                            view.showNetworkError(NetworkErrorType.FAILED_DOWNLOAD_FILE);
                            view.resetDownloadState();
                        }
                    }
                }
            });
        }
    }

    /**
     * Copies the body in chunks of up to 4096 bytes and publishes progress after each chunk, then
     * publishes the completion sentinel. An IOException publishes the failure sentinel instead.
     * Both streams are closed in finally whether or not the copy succeeded.
     */
    private void writeResponseToFile(ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] fileReader = new byte[4096];

            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(outputFile);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                final Pair<Integer, Long> pairs = new Pair<>(((int) fileSizeDownloaded), fileSize);

                downloadThread.publishProgress(pairs);

                Timber.d("StatementFragment", "Progress: " + fileSizeDownloaded + "/" + fileSize + " >>>> " + (float) fileSizeDownloaded / fileSize);
            }

            outputStream.flush();

            Timber.d("StatementFragment", outputFile.getParent());

            // Published only after reading reaches end of stream and the output has been flushed.
            final Pair<Integer, Long> pairs = new Pair<>(100, (long) 100);
            downloadThread.publishProgress(
                    pairs
            );
        } catch (IOException e) {
            e.printStackTrace();
            final Pair<Integer, Long> pairs = new Pair<>(-1, (long) -1);
            downloadThread.publishProgress(
                    pairs
            );
            Timber.d("StatementFragment", "Failed to save the file!");
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Timber.d("StatementFragment", "Failed to save the file!");
            }
        }
    }

    /**
     * Marks each statement as available offline when its Free or Paid file exists locally, then
     * hands the list to the view on the main thread.
     */
    private class OfflineAvailabilityTask implements Runnable {
        private List<Statement> statements;
        private Context context;

        OfflineAvailabilityTask(List<Statement> statements) {
            // The context is captured when the task is created, on the caller's thread; if the
            // view was already gone, run does nothing.
            this.context = view != null ? view.getContext() : null;
            // The copy is shallow, so flags set here also change the Statement objects held in the
            // presenter's list.
            this.statements = new ArrayList<>(statements);
        }

        @Override
        public void run() {
            if (context == null) {
                return;
            }
            //Check for existence
            for (int i = 0; i < statements.size(); i++) {
                File localFile;

                if (statements.get(i).getIsFree()) {
                    localFile = AppUtils.getFreeFile(context, statements.get(i).getFile());
                } else {
                    localFile = AppUtils.getPaidFile(context, statements.get(i).getFile());
                }

                if (localFile.exists()) {
                    statements.get(i).setAvailableOffline(true);
                } else {
                    statements.get(i).setAvailableOffline(false);
                }
            }

            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.showStatements(statements);
                    }
                }
            });
        }
    }
}
