/*
 * Shows the customer's saved recipients with their exchange rates, the most recent transaction,
 * today's remittance amount and, depending on the customer status the server returns, a panel for
 * capturing identity, proof-of-address and selfie photos. Each resume, and each PROCESS_RESPONSE
 * broadcast, calls loadRecipients. For banking customers that first requests a balance; for other
 * customers it runs RecipientsFetcher, which turns the response into string maps, caches it in
 * beneficiariesResponse and calls updateStatusUi to lay out the panel. Tapping a photo slot goes
 * through the camera permission check to onCameraPermissionGranted, which opens either a preview
 * or launchCamera. onActivityResult then rotates and recompresses the file and shows it with
 * showImage. UploadImagesThread writes the captured paths into the local database as re-upload
 * rows, and skipNextResume keeps the camera round trip from triggering a reload.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.BuildConfig;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.adapter.FxRateAdapter;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.ResultCallback;
import com.normelix.HelloFinSurv.kyc.model.ReUploadImage;
import com.normelix.HelloFinSurv.login.network.BankingApi;
import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory;
import com.normelix.HelloFinSurv.model.AddRemittanceFragmentBundel;
import com.normelix.HelloFinSurv.model.BeneficiariesResponse;
import com.normelix.HelloFinSurv.model.EditRecipientFragmentBundel;
import com.normelix.HelloFinSurv.model.ImageToUploadResponse;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.request.GetBeniciariesRequest;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.picker.CustomCameraActivity;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.util.AppStatus;
import com.normelix.HelloFinSurv.util.CommonMethods;
import com.normelix.HelloFinSurv.util.ErrorCodes;
import com.normelix.HelloFinSurv.util.Helper;
import com.normelix.HelloFinSurv.util.ImageUtils;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.PhotoPreviewDialog;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Util;
import com.normelix.HelloFinSurv.util.Validation;
import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.CameraPermissionsDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RemittanceFragment extends Fragment implements FxRateAdapter.RateListener, CameraPermissionsDialogFragment.CameraPermissionsGrantedCallback {

    public RecyclerView recyclerView;
    /**
     * Holds "R " plus the server's today's amount. It is set only for response codes 200 and 5277,
     * shown in remitLimitText and sent to analytics; before any such response it is null.
     */
    String todaysAmount;
    /**
     * One map per recipient, keyed by names such as "Name", "Rate" and "BeneficairyId".
     * loadRecipients replaces it with an empty list on each online load so a new response does not
     * append to the old one; the adapter receives it after a 200 response.
     */
    ArrayList<HashMap<String, String>> beneficiaries = new ArrayList();
    /**
     * Latest transactions as string maps; the entry at index 0 drives the transaction card and
     * buildAddRemittanceBundle.
     */
    ArrayList<HashMap<String, String>> latestTransactions = new ArrayList();
    Prefs prefs;
    FxRateAdapter adapter;
    RemittanceCallbacks callbacks;
    /**
     * Starts true and is recomputed on each 200 response that has at least one transaction, from
     * that transaction's MatchStatusId and PartnerStatus.
     */
    boolean pendingTransaction = true;
    /**
     * Interrupted in onDestroyView if it is still alive.
     */
    Thread refreshThread;
    private Button addButton, homeButton;
    /**
     * Slot number 1 to 6, parsed from the tapped button's tag; onCameraPermissionGranted switches
     * on it, possibly after the permission dialog returns.
     */
    private Integer photoSlot;
    private BankingApi apiService;
    /**
     * photoFilePath, photoIndex and isSelfie are stored by launchCamera so onActivityResult can
     * find the file and slot again when the camera activity returns.
     */
    private String photoFilePath;
    private int photoIndex;
    private boolean isSelfie = false;
    private BeneficiariesResponse beneficiariesResponse;
    /**
     * A FileProvider content URI while the camera is open; onActivityResult replaces it with a
     * file URI because rotateAndSaveImage reads getPath() as a filesystem path.
     */
    private Uri photoUri = null;
    private ResultCallback paisaCallbacks;
    /**
     * Any task left here that has not finished is cancelled, and the list cleared, in
     * onDestroyView.
     */
    private List<AsyncTask> asyncTasks = new ArrayList<>();
    /**
     * Set by launchCamera so that the next onResume, the one after the camera returns, skips the
     * reload that would rebuild the photo panel.
     */
    private boolean skipNextResume = false;

    /**
     * Shared by all six photo buttons. Each button's tag must be a numeric string ("1" to "6");
     * otherwise Integer.valueOf throws NumberFormatException.
     */
    View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            photoSlot = Integer.valueOf((String) v.getTag());
            Logger.d(getClass().getSimpleName(), "Tag number: " + photoSlot);
            // Without camera permission the dialog is shown with this fragment as listener, so
            // onCameraPermissionGranted runs once the user grants it.
            if (!PermissionManagerUtil.isCameraPermissionGranted(getActivity())) {
                CameraPermissionsDialogFragment permissionsDialog = CameraPermissionsDialogFragment.newInstance();
                permissionsDialog.setListener(RemittanceFragment.this);
                permissionsDialog.show(getActivity().getSupportFragmentManager(),
                        CallPhonePermissionDialogFragment.class.getName());
            } else {
                onCameraPermissionGranted();
            }
        }
    };
    View transactionCard;
    TextView nameText;
    TextView lastBankText, lastRateText;
    TextView lastRecipientName;
    TextView balanceText;
    TextView remitLimitText;
    TextView transactionTitle;
    TextView latestTransactionHeader;
    private View rootView;
    private int customerStatus;
    TextView emptyText;
    private ProgressDialog progressDialog;
    TextView titleText;
    LinearLayout statusLayout;
    ImageView kycStatusIcon, kycStatusImage;
    TextView statusTitle, statusMessage;

    private LinearLayout beneficiariesContainer;

    /**
     * Reloads the recipients whenever the activity receives the PROCESS_RESPONSE broadcast
     * registered in onCreateView.
     */
    public class ProcessResponseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.e("REMITTANCE FRAGMENT", "RemittanceUpdateUI BroadcastReceiver");
            loadRecipients();
        }
    }

    private ProcessResponseReceiver receiver;

    ImageView flagImage;
    ImageButton firstImageButton, secondImageButton, thirdImageButton, fourthImageButton, proofOfAddressButton, selfieButton;
    ImageView firstImageView, secondImageView, thirdImageView, fourthImageView, proofOfAddressView, selfieView;
    /**
     * Absolute file paths of the captured photos; null means the slot is empty. Slots 1 to 4 are
     * ID pages, 5 is proof of address and 6 is the selfie, matching the suffixes chosen in
     * launchCamera.
     */
    private String firstImagePath, secondImagePath, thirdImagePath, fourthImagePath, proofOfAddressPath, selfiePath;

    public RemittanceFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the recipients layout, registers the broadcast receiver, binds the views used by
     * the fetcher and the status panel, and creates the non-cancellable progress dialog. The
     * adapter and buttons are wired later, in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Logger.e("REMITTANCE FRAGMENT", "onCreateView");

        // Inflate the layout for this fragment
        getActivity().setTitle(getString(R.string.beneficiaries));

        rootView = inflater.inflate(R.layout.fragment_remittance_recipients,
                container, false);

        prefs = new Prefs(getActivity());

        Logger.e("RemittanceFragment", "loadView");
        IntentFilter filter = new IntentFilter(
                "com.normelix.Utils.PROCESS_RESPONSE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // When the view is recreated the previous receiver is unregistered first, so the activity
        // holds one registration for this fragment.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        receiver = new ProcessResponseReceiver();
        getActivity().registerReceiver(receiver, filter);

        Validation v = new Validation();
        Context context = getActivity().getBaseContext();

        emptyText = rootView.findViewById(R.id.no_recipients_text);
        nameText = rootView.findViewById(R.id.name_text);
        transactionCard = rootView.findViewById(R.id.latest_transaction_card);
        lastRecipientName = transactionCard.findViewById(R.id.transaction_name);
        lastRateText = (TextView) transactionCard.findViewById(R.id.rate_text);
        lastBankText = (TextView) transactionCard.findViewById(R.id.bank_text);
        flagImage = transactionCard.findViewById(R.id.flag_image);
        LinearLayout descriptionContainter = transactionCard.findViewById(R.id.description_container);
        transactionTitle = rootView.findViewById(R.id.your_last_trans_label);
        latestTransactionHeader = rootView.findViewById(R.id.txt_your_last_label);
        nameText.setText(prefs.getCustomerName());
        remitLimitText = rootView.findViewById(R.id.today_remits);
        balanceText = rootView.findViewById(R.id.my_balance_text);
        titleText = rootView.findViewById(R.id.title_text);

        // The balance label and value are visible only when getIsBankingCustomer() returns 1, the
        // same test loadRecipients uses to pick the balance call.
        if (prefs.getIsBankingCustomer() != 1) {
            rootView.findViewById(R.id.my_balance_text_label).setVisibility(View.GONE);
            rootView.findViewById(R.id.balance_text).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.my_balance_text_label).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.balance_text).setVisibility(View.VISIBLE);
        }

        beneficiariesContainer = rootView.findViewById(R.id.first_time_layout);
        statusLayout = rootView.findViewById(R.id.remitt_status_layout);
        kycStatusIcon = (ImageView) rootView.findViewById(R.id.remitt_kycstatus_icon);
        kycStatusImage = (ImageView) rootView.findViewById(R.id.remitt_kycstatus_image);
        statusTitle = (TextView) rootView.findViewById(R.id.remitt_status_title);
        statusMessage = (TextView) rootView.findViewById(R.id.remitt_status_message);
        recyclerView = rootView.findViewById(R.id.list_rates);
        // The status panel stays hidden until updateStatusUi decides what to show from the cached
        // response.
        statusLayout.setVisibility(View.GONE);

        transactionCard.findViewById(R.id.trans_edit_button).setOnClickListener(new RemittanceSaveListener(this));

        transactionCard.findViewById(R.id.trans_send).setOnClickListener(new RemittanceNextListener(this));

        // Set related flags
        setHasOptionsMenu(true);

        // Init dialogs
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // The dialog cannot be cancelled by the user; it is dismissed by the fetcher callback or
        // by dismissProgressAndFinish.
        progressDialog.setCancelable(false);

        balanceText = rootView.findViewById(R.id.my_balance_text);

        return rootView;
    }


    /**
     * Creates the rate adapter with this fragment as its rate listener. The adapter is attached to
     * the RecyclerView only after a 200 response that has at least one recipient.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addButton = (Button) view.findViewById(R.id.third_save);
        adapter = new FxRateAdapter();
        adapter.setListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // callbacks is set in onAttach only when the host implements RemittanceCallbacks.
                callbacks.onAddRecipientRequested();
            }
        });

        homeButton = (Button) view.findViewById(R.id.first_save);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbacks != null) {
                    callbacks.onHomeRequested();
                }
            }
        });
    }

    /**
     * Picks up the host as RemittanceCallbacks and as ResultCallback independently; either can
     * stay null if the activity does not implement that interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RemittanceCallbacks) {
            callbacks = (RemittanceCallbacks) context;
        }
        if (context instanceof ResultCallback) {
            paisaCallbacks = (ResultCallback) context;
        }
    }

    /**
     * Reloads recipients on every resume except the one directly after launchCamera. When the
     * network is up, it also starts the SOF upload service if the database still has pending
     * documents for this customer's hgId.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        loadRecipients();

        if (!Util.isNetworkAvailable(getContext())) {
            return;
        }

        // The running check keeps a second start from being issued while the service is already
        // running.
        if (!SOFUploadService.isRunning(getActivity())) {
            if (ConsumerDatabaseHelper.getInstance(getActivity()).hasPendingDocsFrom200(prefs.getHgId())
                    || ConsumerDatabaseHelper.getInstance(getActivity()).hasPendingDocsFrom100(prefs.getHgId())) {

                Navigate.toSOFService(getActivity(), false, false);
            }
        }
    }

    /**
     * Cancels unfinished tasks and interrupts the refresh thread before the view goes away, so
     * their results do not reach detached views.
     */
    @Override
    public void onDestroyView() {

        //Stop all running async tasks
        for (AsyncTask task : asyncTasks) {
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
            }
        }
        asyncTasks.clear();

        //Stop the running thread
        if (refreshThread != null && refreshThread.isAlive()) {
            refreshThread.interrupt();
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Setting the field to null after unregistering makes a second pass through this code skip
        // the unregister call.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance();
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsManager.getInstance();
    }

    /**
     * Both items come from the host's menu, so each is null-checked. The debit card item follows
     * getCaptureImagesEnabled(). When isFeca() is false the SOF item is always visible. When it is
     * true, the item is hidden once SOF documents are uploaded, or while the service is running
     * and the database reports an upload in progress.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        MenuItem menuItem = menu.findItem(R.id.action_debit_card);
        if (menuItem != null) {
            if (prefs.getCaptureImagesEnabled()) {
                menuItem.setVisible(true);
            } else {
                menuItem.setVisible(false);
            }
        }

        MenuItem sofItem = menu.findItem(R.id.action_sof);
        if (sofItem != null) {
            if (prefs.isFeca()) {
                if (!prefs.getSofDocsUploaded()) {
                    if (SOFUploadService.isRunning(getActivity()) && ConsumerDatabaseHelper.getInstance(getContext()).isSofDocUploadInProgress(prefs.getHgId())) {
                        sofItem.setVisible(false);
                    } else {
                        sofItem.setVisible(true);
                    }
                } else {
                    sofItem.setVisible(false);
                }
            } else {
                sofItem.setVisible(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_home:
                if (callbacks != null) {
                    callbacks.onHomeRequested();
                }
                // Returning false reports the home item as not consumed here, so other handlers
                // may also receive it.
                return false;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates Prefs anew so that values written elsewhere since the last load are read. Offline,
     * it only shows an alert. Online, banking customers go through the balance request with the
     * progress dialog shown; other customers fetch recipients directly unless their access token
     * is the string "0".
     */
    private void loadRecipients() {

        CustomerApplication.getInstance().trackScreen("Beneficiaries Screen");
        prefs = new Prefs(getActivity());

        //Check that the phone has active network
        FragmentActivity activity = getActivity();
        AppStatus appStatus = AppStatus.getInstance(activity);
        if (appStatus.isOnline(activity)) {

            beneficiaries = new ArrayList<>();

            System.out.println("SUBMITTING getListRecipients");

            if (prefs.getIsBankingCustomer() == 1) {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                // The banking API client is built per call with the current access token as a
                // Bearer header.
                String authToken = "Bearer " + prefs.getWso2AccessToken();
                apiService = RetrofitClientFactory.createBankingApi(BankingApi.class, authToken);
                apiService.getCustomerBalance(prefs.getHgId()).enqueue(new BankBalanceCallback(this));
            } else if (!prefs.getAccessToken().equals("0")) {

                new RecipientsFetcher().fetch();
            }
        } else {
            // Send Alert of no Data connection
            new Helper(activity).alert(getString(R.string.alert_no_service_short));
            Logger.e(getClass().getSimpleName() + " Home", "############################You are not online!!!!");
        }
    }

    /**
     * Opens the preview for a captured photo with request code 303 and this fragment as target.
     * "fromWhichStep" is fixed at 4 for this screen.
     */
    private void openPhotoPreview(String fileUrl, int index) {
        Logger.d(getClass().getSimpleName(), "Starting photo preview for " + fileUrl);
        PhotoPreviewDialog dialog = new PhotoPreviewDialog();

        Bundle bundle = new Bundle();
        bundle.putString("fileName", fileUrl);
        bundle.putInt("photoIndex", index);
        bundle.putInt("fromWhichStep", 4);

        dialog.setArguments(bundle);
        dialog.setTargetFragment(this, 303);
        dialog.show(getFragmentManager(), "photo_preview");
    }

    /**
     * Two-pass decode: the first pass reads only the bounds so ImageUtils can choose a sample size
     * for a 1024x1024 target, and the second decodes the pixels. The image is then turned upright
     * using the EXIF orientation, re-encoded as JPEG at quality 50 and written over the same file.
     * photoUri must be a file URI, because both ExifInterface and File use getPath().
     */
    private void rotateAndSaveImage() {
        Bitmap btm = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // Only get the width and height
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            // A fresh stream is opened for each pass because the bounds pass consumes the first
            // one.
            try (InputStream boundsStream = getActivity().getContentResolver().openInputStream(photoUri)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }

            // Get a good sample size for the options
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, 1024, 1024);

            // Okay, now really decode the file
            options.inJustDecodeBounds = false;
            try (InputStream imageStream = getContext().getContentResolver().openInputStream(photoUri)) {
                btm = BitmapFactory.decodeStream(imageStream, null, options);
            }


        } catch (IOException e1) {
            e1.printStackTrace();
            Toast.makeText(getContext(), e1.toString(), Toast.LENGTH_LONG).show();
        }

        ExifInterface ei = null;
        try {
            ei = new ExifInterface(photoUri.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Rotations of 90, 180 and 270 degrees are applied below; any other orientation value,
        // including flips, falls to the zero-degree branch, which still makes a full copy.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        Bitmap rotatedBitmap = null;
        Matrix matrix = new Matrix();


        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
            rotatedBitmap = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);

        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
            rotatedBitmap = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
            rotatedBitmap = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
        } else {
            matrix.postRotate(0);
            rotatedBitmap = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
        }

        // If the file already exists createNewFile does nothing, and the FileOutputStream below
        // truncates it before the new bytes are written.
        File f = new File(photoUri.getPath());
        try {
            f.createNewFile();
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(f);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        //write the bytes in file
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 50 keeps the stored document small; the whole encoded image is buffered in
        // memory before it is written.
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
        byte[] byteArray = bos.toByteArray();

        try {
            fileOutputStream.write(byteArray);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        System.gc();

        // Only the decoded source bitmap is recycled here; the rotated copy is left to the garbage
        // collector.
        if (btm != null) {
            btm.recycle();
            System.gc();
        }
    }

    /**
     * Creates the target image file, stores the path and slot for onActivityResult, and starts the
     * in-app camera with request code 101. The file suffix follows the slot: 1 to 4 give "_ID"
     * plus the number (slot 3 gives "_ID3"), 5 gives "_PROOF_OF_ADDRESS", 6 gives "_SELFIE", and
     * any other index gives an empty suffix.
     */
    private void launchCamera(boolean isSelfie, int index) {
        skipNextResume = true;
        Intent startCameraIntent = new Intent(getActivity(), CustomCameraActivity.class);
        String imageType = "";
        photoIndex = index;
        this.isSelfie = isSelfie;

        switch (photoIndex) {
            case 1:
            case 2:
            case 3:
            case 4:
                imageType = "_ID" + photoIndex;
                break;
            case 5:
                imageType = "_PROOF_OF_ADDRESS";
                break;
            case 6:
                imageType = "_SELFIE";
                break;
        }

        try {
            File photoFile = ImageUtils.createImageFile(getActivity(), imageType);
            photoFilePath = photoFile.getAbsolutePath();

            // The authority passed here has to match the FileProvider declared for the app,
            // otherwise getUriForFile throws and the catch below shows a toast.
            photoUri = FileProvider.getUriForFile(getActivity(), "com.normelix.HelloFinSurv.provider", photoFile);

            // EXTRA_OUTPUT carries the absolute path string rather than a URI, and "is_image_doc"
            // is always the opposite of "is_Selfie".
            startCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoFilePath);
            startCameraIntent.putExtra("is_image_doc", (isSelfie ? false : true));
            startCameraIntent.putExtra("is_Selfie", isSelfie);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Failed to start camera", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(startCameraIntent, 101);
    }

    /**
     * Hands the bundle straight to the host; callbacks must be set by onAttach before this is
     * called.
     */
    public void startEditRecipient(EditRecipientFragmentBundel bundle) {
        callbacks.onEditRecipient(bundle);
    }

    /**
     * For customer status 8, 11 or 12 it shows an informational dialog whose two buttons do
     * nothing, so the add flow stops. Any other status hands the bundle to the host.
     */
    public void addRecipient(AddRemittanceFragmentBundel bundle) {
        if (customerStatus == 8 || customerStatus == 11 ||
                customerStatus == 12) {

            MessageDialog messageDialog = new MessageDialog(getActivity(), new MessageDialog.ButtonClickListener() {
                @Override
                public void onButtonClick() {
                    //stop Send flow
                }
            }, new MessageDialog.ButtonClickListener() {
                @Override
                public void onButtonClick() {
                    //stop Send flow
                }
            }, getString(R.string.message_kyc_in_review), getString(R.string.message_beneficiaries_upload_in_process),
                    getString(R.string.got_it), "", false);
            messageDialog.show();
        } else {
            callbacks.onAddRemittance(bundle);
        }
    }

    /**
     * Lays out the status panel from the cached beneficiariesResponse, which must be non-null,
     * with the view attached. Status 11 either hands pending images to the upload service or shows
     * capture slots for each requested docType. Status 8 or 12 shows the in-review panel. Other
     * statuses show a dismissible optional-KYC banner for first-time users who have not closed it.
     */
    void updateStatusUi() {
        statusLayout.setVisibility(View.GONE);
        statusMessage.setVisibility(View.GONE);

        if (beneficiariesResponse.getCustomerStatus() == 11) {

            // If the database already holds re-upload rows with status 0 for this hgId, the
            // response is marked as status 8 locally, the status-11 upload service is started and
            // the in-review panel replaces the capture slots.
            if (ConsumerDatabaseHelper.getInstance(getActivity().getApplicationContext())
                    .getReUploadImagesByStatusAndHgId(0, beneficiariesResponse.getCustomerHgId()).size() != 0) {
                beneficiariesResponse.setCustomerStatus(8);
                Navigate.startStatuslElevenUploadService(getActivity());
                showCompletedStatus();
            } else {
                statusLayout.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.single_text_layout).setVisibility(View.VISIBLE);
                statusLayout.setBackgroundResource(R.color.transparentish_orange);
                statusLayout.setClickable(false);
                kycStatusIcon.setImageResource(R.drawable.content_flag);
                kycStatusImage.setImageDrawable(null);
                statusMessage.setVisibility(View.VISIBLE);
                statusTitle.setText(getString(R.string.saveAndSend));
                statusMessage.setText(getString(R.string.message_remit_doc_required));

                // docType is trimmed and parsed, so a value like " 3" works, but a non-numeric one
                // throws NumberFormatException. Type 2 opens the four ID slots, 3 the
                // proof-of-address slot and 5 the selfie slot; other types are ignored.
                for (ImageToUploadResponse response : beneficiariesResponse.getImagesToUpload()) {
                    int docType = Integer.parseInt(response.getDocType().trim());
                    switch (docType) {
                        case 2:
                            getView().findViewById(R.id.remittance_start_layout).setVisibility(View.VISIBLE);

                            firstImageButton = (ImageButton) getView().findViewById(R.id.first_photo_button);
                            secondImageButton = (ImageButton) getView().findViewById(R.id.second_photo_button);
                            thirdImageButton = (ImageButton) getView().findViewById(R.id.third_photo_button);
                            fourthImageButton = (ImageButton) getView().findViewById(R.id.fourth_photo_button);


                            firstImageView = (ImageView) getView().findViewById(R.id.first_img_view);
                            secondImageView = (ImageView) getView().findViewById(R.id.second_img_view);
                            thirdImageView = (ImageView) getView().findViewById(R.id.third_img_view);
                            fourthImageView = (ImageView) getView().findViewById(R.id.fourth_img_view);

                            firstImageButton.setOnClickListener(photoClickListener);
                            secondImageButton.setOnClickListener(photoClickListener);
                            thirdImageButton.setOnClickListener(photoClickListener);
                            fourthImageButton.setOnClickListener(photoClickListener);


                            // A slot whose stored file still exists is redrawn with showImage;
                            // otherwise it is reset to the add icon and its path cleared, so a
                            // deleted file does not stay counted.
                            if (firstImagePath != null && new File(firstImagePath).exists()) {
                                showImage(1, firstImagePath);
                            } else {
                                firstImageButton.setImageResource(R.drawable.ic_add_black_48dp);
                                firstImageButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
                                firstImageView.setVisibility(View.GONE);
                                firstImagePath = null;
                            }

                            if (secondImagePath != null && new File(secondImagePath).exists()) {
                                showImage(2, secondImagePath);
                            } else {
                                secondImageButton.setImageResource(R.drawable.ic_add_black_48dp);
                                secondImageButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
                                secondImageView.setVisibility(View.GONE);
                                secondImagePath = null;
                            }

                            if (thirdImagePath != null && new File(thirdImagePath).exists()) {
                                showImage(3, thirdImagePath);
                            } else {
                                thirdImageButton.setImageResource(R.drawable.ic_add_black_48dp);
                                thirdImageButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
                                thirdImageView.setVisibility(View.GONE);
                                thirdImagePath = null;
                            }

                            if (fourthImagePath != null && new File(fourthImagePath).exists()) {
                                showImage(4, fourthImagePath);
                            } else {
                                fourthImageButton.setImageResource(R.drawable.ic_add_black_48dp);
                                fourthImageButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
                                fourthImageView.setVisibility(View.GONE);
                                fourthImagePath = null;
                            }
                            break;
                        case 3:
                            getView().findViewById(R.id.remittance_poa_start_layout).setVisibility(View.VISIBLE);

                            proofOfAddressButton = (ImageButton) getView().findViewById(R.id.poa_photo_button);
                            proofOfAddressView = (ImageView) getView().findViewById(R.id.poa_img_view);

                            proofOfAddressButton.setOnClickListener(photoClickListener);

                            if (proofOfAddressPath != null && new File(proofOfAddressPath).exists()) {
                                showImage(5, proofOfAddressPath);
                            } else {
                                proofOfAddressButton.setImageResource(R.drawable.ic_add_black_48dp);
                                proofOfAddressButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
                                proofOfAddressView.setVisibility(View.GONE);
                                proofOfAddressPath = null;
                            }

                            break;
                        case 5:
                            getView().findViewById(R.id.remittance_selfie_start_layout).setVisibility(View.VISIBLE);

                            selfieButton = (ImageButton) getView().findViewById(R.id.selfie_photo_button);
                            selfieView = (ImageView) getView().findViewById(R.id.selfie_img_view);

                            selfieButton.setOnClickListener(photoClickListener);

                            if (selfiePath != null && new File(selfiePath).exists()) {
                                showImage(6, selfiePath);
                            } else {
                                selfieButton.setImageResource(R.drawable.ic_add_black_48dp);
                                selfieButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
                                selfieView.setVisibility(View.GONE);
                                selfiePath = null;
                            }

                            break;
                        default:
                            break;
                    }
                }
                // The upload button is wired only on this branch; its listener is created with
                // this fragment.
                getView().findViewById(R.id.upload_docs_button).setOnClickListener(new RemittanceStartClickListener(this));
            }
        } else if (beneficiariesResponse.getCustomerStatus() == 8 || beneficiariesResponse.getCustomerStatus() == 12) {
            // Every case reaches showCompletedStatus; the switch does not tell 8 apart from 12.
            switch (beneficiariesResponse.getCustomerStatus()) {
                case 8:
                case 12:
                default:
                    showCompletedStatus();
                    break;
            }
        } else if (beneficiariesResponse.getCustomerStatus() != 8 && beneficiariesResponse.getFirstTimeUser()) {
            // Once getUserSelfKycClosed() is true the banner stays hidden; otherwise the whole
            // panel is clickable through KycDismissClickListener.
            if (!prefs.getUserSelfKycClosed()) {
                statusLayout.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.bene_kyc_icon_layout).setBackgroundResource(R.color.transparent_green);
                statusLayout.setClickable(true);

                kycStatusIcon.setImageResource(R.drawable.social_verified_user);
                kycStatusImage.setImageResource(R.drawable.navigation_cancel);
                statusTitle.setText(getString(R.string.kyc_optional));
                statusMessage.setText("");
                statusMessage.setVisibility(View.GONE);
                statusLayout.setOnClickListener(new KycDismissClickListener(this));
            } else {
                statusLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs directly when permission is already held, or from the permission dialog. A slot whose
     * file still exists opens the preview; an empty slot opens the camera. In this method only
     * slot 6 opens the camera in selfie mode.
     */
    @Override
    public void onCameraPermissionGranted() {
        switch (photoSlot) {
            case 1:
                if (firstImagePath != null && CommonMethods.isFileExist(firstImagePath)) {
                    openPhotoPreview(firstImagePath, photoSlot);
                } else {
                    launchCamera(false, photoSlot);
                }
                break;
            case 2:
                if (secondImagePath != null && CommonMethods.isFileExist(secondImagePath)) {
                    openPhotoPreview(secondImagePath, photoSlot);
                } else {
                    launchCamera(false, photoSlot);
                }
                break;
            case 3:
                if (thirdImagePath != null && CommonMethods.isFileExist(thirdImagePath)) {
                    openPhotoPreview(thirdImagePath, photoSlot);
                } else {
                    launchCamera(false, photoSlot);
                }
                break;
            case 4:
                if (fourthImagePath != null && CommonMethods.isFileExist(fourthImagePath)) {
                    openPhotoPreview(fourthImagePath, photoSlot);
                } else {
                    launchCamera(false, photoSlot);
                }
                break;
            case 5:
                if (proofOfAddressPath != null && CommonMethods.isFileExist(proofOfAddressPath)) {
                    openPhotoPreview(proofOfAddressPath, photoSlot);
                } else {
                    launchCamera(false, photoSlot);
                }
                break;
            case 6:
                if (selfiePath != null && CommonMethods.isFileExist(selfiePath)) {
                    openPhotoPreview(selfiePath, photoSlot);
                } else {
                    launchCamera(true, photoSlot);
                }
                break;
        }
    }

    @Override
    public void onCameraPermissionRejected() {

    }

    /**
     * Implemented by the hosting activity and picked up in onAttach; the fragment uses it for
     * navigation, for adding and editing recipients, and for dialog outcomes.
     */
    public interface RemittanceCallbacks {

        void onAddRecipientRequested();

        void onRefreshRequested();

        void onHomeRequested();

        void onAddRemittance(AddRemittanceFragmentBundel bundel);

        void onEditRecipient(EditRecipientFragmentBundel bundel);

        /** The daily-limit (5277) dialog was confirmed. */
        void onErrorDialogConfirmed();

        /** A send was tapped while a transaction is still pending. */
        void onPendingTransaction();
    }

    /**
     * Requests the recipient list through RemitRepo and applies the result on the UI once the
     * callback fires. The progress dialog is shown first unless a signup reward popup is pending,
     * in which case it is not shown.
     */
    class RecipientsFetcher {

        protected void fetch() {

            if (!prefs.getSignupRewardPopupPending()) {
                progressDialog.show();
            }

            GetBeniciariesRequest request = new GetBeniciariesRequest();
            // The customer id is sent both as hpId and as clientId, and the value from getIMEI()
            // as the source.
            request.setHpId(prefs.getCustomerId());
            request.setAccessToken(prefs.getAccessToken());
            request.setSource(prefs.getIMEI());
            request.setClientId(prefs.getCustomerId());
            request.setNative("true");
            request.setUseSpreadTiers("1");
            RemitRepo remitRepo = new RemitRepo();

            remitRepo.getBeneficiary(request, new RemitRepo.RemitResultCallback() {
                @Override
                public void onResult(ApiResult<? extends Object> result) {
                    // Results that arrive after the fragment is detached or the activity is
                    // finishing are dropped, so none of the views below are touched.
                    if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                        if (result instanceof ApiResult.Success<?>) {
                            ApiResult.Success<BeneficiariesResponse> success = (ApiResult.Success<BeneficiariesResponse>) result;
                            BeneficiariesResponse beneficiariesResponse = success.getData();
                            // The response code arrives as a string; a non-numeric value throws
                            // NumberFormatException inside this callback.
                            int responseCode = Integer.parseInt(beneficiariesResponse.getResponseCode());

                            switch (responseCode) {
                                case 200:
                                    todaysAmount = "R " + beneficiariesResponse.getTodaysAmount();
                                    customerStatus = beneficiariesResponse.getCustomerStatus();
                                    prefs.setCustomerStatus(customerStatus);
                                    // Appends one map per recipient to the list that
                                    // loadRecipients has just emptied, and stores customerStatus
                                    // both on the fragment and in Prefs.
                                    for (int i = 0; i < beneficiariesResponse.getBeneficaries().size(); i++) {

                                        BeneficiariesResponse.Beneficary beneficary = beneficiariesResponse.getBeneficaries().get(i);

                                        String currencyCode = beneficary.getCurrencyCode();
                                        String beneficiaryName = beneficary.getName();
                                        String beneDetails = beneficary.getBankDetails();
                                        String beneRate = beneficary.getRate();
                                        String beneficairyId = beneficary.getBeneficairyId();
                                        String partnerId = beneficary.getPartnerId();
                                        String bankId = beneficary.getBankId();
                                        String countryCode = beneficary.getCountry();
                                        String cellNumber = beneficary.getCellNumber();
                                        String multiCurrencyCode = beneficary.getCountryCode();
                                        String countryId = beneficary.getCountryId();
                                        String bankType = beneficary.getBankType();
                                        String rateZar = beneficary.getRateZar();

                                        HashMap<String, String> tmp = new HashMap<String, String>();
                                        tmp.put("CurrencyCode", currencyCode);
                                        tmp.put("Name", beneficiaryName);
                                        tmp.put("BankDetails", beneDetails);
                                        tmp.put("Rate", beneRate);
                                        tmp.put("BeneficairyId", beneficairyId);
                                        tmp.put("PartnerId", partnerId);
                                        tmp.put("BankId", bankId);
                                        tmp.put("Country", countryCode);
                                        tmp.put("CountryId", countryId);
                                        // CountryCode is stored lowercased for the flag URL and
                                        // the bundle; a null country code here would throw.
                                        tmp.put("CountryCode", multiCurrencyCode.toLowerCase());
                                        tmp.put("RateZar", rateZar);
                                        tmp.put("BankType", bankType);
                                        Gson gson = new Gson();
                                        String json;
                                        json = gson.toJson(beneficary.getFields());

                                        String currencyJson;
                                        currencyJson = gson.toJson(beneficary.getMultipleCurrencyCode());

                                        tmp.put("CellNumber", cellNumber);
                                        // Fields and currency lists are stored as small JSON-like
                                        // wrappers; if Gson gives [{"id":1}], the entry becomes
                                        // {fields:[{"id":1}]}.
                                        tmp.put("Fields", "{fields:" + json + "}");
                                        tmp.put("MultipleCurrencyCode", "{MultipleCurrencyCode:" + currencyJson + "}");
                                        beneficiaries.add(tmp);
                                    }

                                    // fetch latest transactions
                                    latestTransactions.clear();
                                    latestTransactions = new ArrayList();

                                    for (int i = 0; i < beneficiariesResponse.getLatestTransaction().size(); i++) {

                                        BeneficiariesResponse.LatestTransaction latestTransaction = beneficiariesResponse.getLatestTransaction().get(i);

                                        String currencyCode = latestTransaction.getForeignCurrency();
                                        String beneficiaryName = latestTransaction.getName();
                                        String beneDetails = latestTransaction.getBankDetails();
                                        String beneRate = latestTransaction.getRate();
                                        String beneficairyId = latestTransaction.getBeneficairyId();
                                        String partnerId = latestTransaction.getPartnerId();
                                        String bankId = latestTransaction.getBankId();
                                        String countryCode = latestTransaction.getCountry();
                                        String countryId = latestTransaction.getCountryId();
                                        String multiCurrencyCode = latestTransaction.getCountryCode();
                                        String rateZar = latestTransaction.getRateZar();
                                        String matchStatusId = latestTransaction.getMatchStatusId();
                                        String partnerStatus = latestTransaction.getPartnerStatus();

                                        HashMap<String, String> tmp = new HashMap<String, String>();
                                        tmp.put("CurrencyCode", currencyCode);
                                        tmp.put("Name", beneficiaryName);
                                        tmp.put("BankDetails", beneDetails);
                                        tmp.put("Rate", beneRate);
                                        // RateDisp is read only for transactions; the recipient
                                        // maps have no such key.
                                        tmp.put("RateDisp", "" + latestTransaction.getRateDisp());
                                        tmp.put("BeneficairyId", beneficairyId);
                                        tmp.put("PartnerId", partnerId);
                                        tmp.put("BankId", bankId);
                                        tmp.put("Country", countryCode);
                                        tmp.put("CountryId", countryId);
                                        tmp.put("CountryCode", multiCurrencyCode.toLowerCase());
                                        tmp.put("RateZar", rateZar);
                                        tmp.put("MatchStatusId", matchStatusId);
                                        tmp.put("PartnerStatus", partnerStatus);
                                        latestTransactions.add(tmp);
                                    }

                                    // cache the response
                                    RemittanceFragment.this.beneficiariesResponse = beneficiariesResponse;
                                    Logger.d(RecipientsFetcher.class.getSimpleName() + " JSON ARRAY", beneficiaries.toString());
                                    break;
                                // Caches the response and shows the mapped error message with OK
                                // and Try again buttons (unless a signup reward popup is pending),
                                // then hides the list and transaction card in favour of the empty
                                // text.
                                case 5277:
                                    todaysAmount = "R " + beneficiariesResponse.getTodaysAmount();
                                    RemittanceFragment.this.beneficiariesResponse = beneficiariesResponse;
                                    String message = ErrorCodes.getErrorMessage(responseCode, getActivity());
                                    RemittanceErrorListener errorListener = new RemittanceErrorListener(RemittanceFragment.this, responseCode);
                                    RemittanceDialogCallback dialogCallback = new RemittanceDialogCallback(RemittanceFragment.this);

                                    if (!prefs.getSignupRewardPopupPending()) {
                                        MessageDialog messageDialog = new MessageDialog(getActivity()
                                                , errorListener
                                                , dialogCallback
                                                , ""
                                                , message
                                                , getString(R.string.ok)
                                                , getString(R.string.try_again)
                                                , true);
                                        messageDialog.show();
                                    }

                                    emptyText.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.INVISIBLE);

                                    transactionCard.setVisibility(View.INVISIBLE);
                                    latestTransactionHeader.setVisibility(View.GONE);
                                    transactionTitle.setVisibility(View.GONE);

                                    break;
                                default:
                                    Logger.e(RecipientsFetcher.class.getSimpleName() + " ERROR", "" + responseCode);
                            }
                            // A response cached by an earlier load is still present when this load
                            // returned another code, so the status panel is redrawn from that
                            // older response.
                            if (RemittanceFragment.this.beneficiariesResponse != null) {
                                updateStatusUi();
                            }
                            // On codes other than 200 and 5277 todaysAmount keeps its value from
                            // an earlier load, or null before any.
                            remitLimitText.setText(todaysAmount);

                            HashMap<String, Object> loginAttributes = new HashMap<>();
                            loginAttributes.put("remitLimit", todaysAmount);
                            AnalyticsManager.getInstance().trackEvent("REMIT_DASHBOARD", loginAttributes);

                            // Update the UI

                            if (responseCode == 200) {
                                emptyText.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                beneficiariesContainer.setVisibility(View.VISIBLE);
                                latestTransactionHeader.setVisibility(View.VISIBLE);
                                transactionTitle.setVisibility(View.VISIBLE);

                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                if (beneficiaries != null && beneficiaries.size() > 0) {
                                    recyclerView.setAdapter(adapter);
                                    adapter.setRates(beneficiaries);
                                } else {
                                    emptyText.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                                if (beneficiariesResponse.getLatestTransaction() != null) {
                                    if (beneficiariesResponse.getLatestTransaction().size() == 0) {
                                        transactionCard.setVisibility(View.GONE);
                                        transactionTitle.setVisibility(View.GONE);
                                    } else if (beneficiariesResponse.getLatestTransaction().size() > 0) {
                                        transactionCard.setVisibility(View.VISIBLE);
                                        transactionTitle.setVisibility(View.VISIBLE);
                                        int position = 0;
                                        // Position 0 is the first transaction the server returned.
                                        HashMap<String, String> transaction = latestTransactions.get(position);

                                        // Both must match: MatchStatusId "20" with PartnerStatus
                                        // "60" gives "Pending transaction", while "20" with any
                                        // other partner status gives "Your last transaction".
                                        if ("20".equalsIgnoreCase(transaction.get("MatchStatusId")) && "60".equalsIgnoreCase(transaction.get("PartnerStatus"))) {
                                            transactionTitle.setText("Pending transaction");
                                            pendingTransaction = true;
                                        } else {
                                            transactionTitle.setText("Your last transaction");
                                            pendingTransaction = false;
                                        }

                                        lastRecipientName.setText(transaction.get("Name"));
                                        lastBankText.setText(transaction.get("BankDetails"));
                                        lastRateText.setText("R1.00 = " + transaction.get("CurrencyCode") + " " + transaction.get("RateDisp"));
                                        // Rates below 1 are shown from the other side: Rate
                                        // "0.05", CurrencyCode "USD", RateZar "18.50" gives "1 USD
                                        // = R18.50". Rate "6.2" with RateDisp "6.20" gives "R1 =
                                        // USD 6.20". This replaces the text set just above.
                                        if (Float.parseFloat(transaction.get("Rate")) < 1.00f) {
                                            lastRateText.setText("1 " + transaction.get("CurrencyCode")
                                                    + " = R" + transaction.get("RateZar"));
                                        } else {
                                            lastRateText.setText("R1 = " + transaction.get("CurrencyCode") + " "
                                                    + transaction.get("RateDisp"));
                                        }

                                        String flagCode = org.apache.commons.lang3.StringUtils.lowerCase(transaction.get("CountryCode"));
                                        String flagURl = BuildConfig.BACKEND_URL + "iso2Flags/" + flagCode + "@3x.png";
                                        RequestCreator requestCreator = Picasso.with(getContext()).load(flagURl);
                                        requestCreator.fit();
                                        requestCreator.centerCrop();
                                        requestCreator.into(flagImage, null);
                                    }
                                }
                            }

                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        } else if (result instanceof ApiResult.Error) {
                            ApiResult.Error errorResult = (ApiResult.Error) result;
                            // Only an UnHandledException carries a parsed error body; its code and
                            // detail go to showErrorDialog. Cancellations are ignored, and any
                            // other error shows a generic toast.
                            if (errorResult.getException() instanceof ApiErrors.UnHandledException) {
                                recyclerView.setVisibility(View.INVISIBLE);

                                transactionCard.setVisibility(View.INVISIBLE);
                                latestTransactionHeader.setVisibility(View.GONE);
                                transactionTitle.setVisibility(View.GONE);

                                int errorCode = errorResult.getParsedErrorBody().getResolvedCode();
                                String rawData = errorResult.getParsedErrorBody().getResolvedDetail();
                                showErrorDialog(RemittanceFragment.this, errorCode, rawData);
                            } else if (errorResult.getException() instanceof ApiErrors.CoRoutineCancelException) {
                                //No toast is shown for coroutine cancellation
                            } else {
                                emptyText.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.INVISIBLE);
                                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.err_unknown), Toast.LENGTH_LONG).show();
                            }
                        }

                        // This second dismissal covers the error branch, which does not pass
                        // through the dismissal inside the success branch.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Records the path for the slot and loads the file into that slot's button through Picasso,
     * with a loading placeholder, then shows the slot's companion view. The slot views must
     * already be bound by updateStatusUi; indexes outside 1 to 6 do nothing.
     */
    void showImage(int photoIndex, String imagePath) {

        Logger.d(getClass().getSimpleName(), "Image Index: " + photoIndex);

        switch (photoIndex) {
            case 1:
                firstImagePath = imagePath;
                RequestCreator requestCreator = Picasso.with(getActivity()).load(new File(firstImagePath));
                requestCreator.fit();
                requestCreator.placeholder(R.drawable.ic_progress_loading);
                requestCreator.into(firstImageButton, null);
                firstImageView.setVisibility(View.VISIBLE);
                Logger.d("Image Id URL", "URL: " + firstImagePath);
                break;
            case 2:
                secondImagePath = imagePath;
                RequestCreator requestCreator2 = Picasso.with(getActivity()).load(new File(secondImagePath));
                requestCreator2.fit();
                requestCreator2.placeholder(R.drawable.ic_progress_loading);
                requestCreator2.into(secondImageButton, null);
                secondImageView.setVisibility(View.VISIBLE);
                Logger.d("Image Id URL", "URL: " + secondImagePath);
                break;
            case 3:
                thirdImagePath = imagePath;
                RequestCreator requestCreator3 = Picasso.with(getActivity()).load(new File(thirdImagePath));
                requestCreator3.fit();
                requestCreator3.placeholder(R.drawable.ic_progress_loading);
                requestCreator3.into(thirdImageButton, null);
                thirdImageView.setVisibility(View.VISIBLE);
                Logger.d("Image Id URL", "URL: " + thirdImagePath);
                break;
            case 4:
                fourthImagePath = imagePath;
                RequestCreator requestCreator4 = Picasso.with(getActivity()).load(new File(fourthImagePath));
                requestCreator4.fit();
                requestCreator4.placeholder(R.drawable.ic_progress_loading);
                requestCreator4.into(fourthImageButton, null);
                fourthImageView.setVisibility(View.VISIBLE);
                Logger.d("Image Id URL", "URL: " + fourthImagePath);
                break;
            case 5:
                proofOfAddressPath = imagePath;
                RequestCreator requestCreator5 = Picasso.with(getActivity()).load(new File(proofOfAddressPath));
                requestCreator5.fit();
                requestCreator5.placeholder(R.drawable.ic_progress_loading);
                requestCreator5.into(proofOfAddressButton, null);
                proofOfAddressView.setVisibility(View.VISIBLE);
                Logger.d("Image Id URL", "URL: " + proofOfAddressPath);
                break;
            case 6:
                selfiePath = imagePath;
                RequestCreator requestCreator6 = Picasso.with(getActivity()).load(new File(selfiePath));
                requestCreator6.fit();
                requestCreator6.placeholder(R.drawable.ic_progress_loading);
                requestCreator6.into(selfieButton, null);
                selfieView.setVisibility(View.VISIBLE);
                Logger.d("Image Id URL", "URL: " + selfiePath);
                break;
        }
    }

    /**
     * Shows the orange in-review panel with the single-text area hidden; used for status 8 or 12
     * and after pending images are handed to the upload service.
     */
    void showCompletedStatus() {
        statusLayout.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.single_text_layout).setVisibility(View.GONE);
        statusLayout.setBackgroundResource(R.color.transparentish_orange);
        statusLayout.setClickable(false);
        kycStatusIcon.setImageResource(R.drawable.content_flag);
        kycStatusImage.setImageDrawable(null);
        statusTitle.setText(getString(R.string.message_kyc_in_review));
        statusMessage.setText(getString(R.string.message_beneficiaries_upload_in_process));
        statusMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the balance this screen shows in Prefs, as the deposit screens' balance lookup does,
     * off the main thread, then loads the recipients as a customer without a bank balance does.
     */
    class PostBalanceTask extends Thread {
        /**
         * Field initialisers run in the constructor, so the balance text is read on the thread
         * that creates the task, before run starts.
         */
        private final String balance = balanceText.getText().toString();

        PostBalanceTask(Object unused) {
        }

        @Override
        public void run() {
            // Stores the balance with the current time in milliseconds as its modification stamp,
            // then posts the fetch back to the UI thread because it shows dialogs and touches
            // views.
            prefs.setTotalBankBalance(balance);
            prefs.setBalanceLastTimeModified(String.valueOf(System.currentTimeMillis()));
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> new RecipientsFetcher().fetch());
            }
        }
    }

    /**
     * Queues the captured documents for re-upload.
     */
    class UploadImagesThread extends Thread {
        final RemittanceFragment owner = RemittanceFragment.this;

        @Override
        public void run() {
            // The count is taken once, before any checks, so every row inserted in this run
            // carries the same value.
            int imageCount = countUploadedImages(RemittanceFragment.this);

            if (getView().findViewById(R.id.remittance_start_layout).getVisibility() == View.VISIBLE) {
                // In the ID section at least one of the four slots must be filled; an empty string
                // counts the same as null.
                if ((firstImagePath == null || "".equalsIgnoreCase(firstImagePath))
                        && (secondImagePath == null || "".equalsIgnoreCase(secondImagePath))
                        && (thirdImagePath == null || "".equalsIgnoreCase(thirdImagePath))
                        && (fourthImagePath == null || "".equalsIgnoreCase(fourthImagePath))
                ) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new RemittanceInfoToast(this));
                    }
                    return;
                }

                if (firstImagePath != null && !"".equalsIgnoreCase(firstImagePath)) {
                    ReUploadImage image = new ReUploadImage();
                    image.hgId = beneficiariesResponse.getCustomerHgId();
                    image.imageType = "image/png";
                    image.imageUri = firstImagePath;
                    image.docType = "2";
                    image.imageCount = imageCount;
                    ConsumerDatabaseHelper.getInstance(getContext()).insertReUploadImage(image);
                }
                if (secondImagePath != null && !"".equalsIgnoreCase(secondImagePath)) {
                    ReUploadImage image = new ReUploadImage();
                    image.hgId = beneficiariesResponse.getCustomerHgId();
                    image.imageType = "image/png";
                    image.imageUri = secondImagePath;
                    image.docType = "2";
                    image.imageCount = imageCount;
                    ConsumerDatabaseHelper.getInstance(getContext()).insertReUploadImage(image);
                }

                if (thirdImagePath != null && !"".equalsIgnoreCase(thirdImagePath)) {
                    ReUploadImage image = new ReUploadImage();
                    image.hgId = beneficiariesResponse.getCustomerHgId();
                    image.imageType = "image/png";
                    image.imageUri = thirdImagePath;
                    image.docType = "2";
                    image.imageCount = imageCount;
                    ConsumerDatabaseHelper.getInstance(getContext()).insertReUploadImage(image);
                }

                if (fourthImagePath != null && !"".equalsIgnoreCase(fourthImagePath)) {
                    ReUploadImage image = new ReUploadImage();
                    image.hgId = beneficiariesResponse.getCustomerHgId();
                    image.imageType = "image/png";
                    image.imageUri = fourthImagePath;
                    image.docType = "2";
                    image.imageCount = imageCount;
                    ConsumerDatabaseHelper.getInstance(getContext()).insertReUploadImage(image);
                }
            }

            // When the proof-of-address section is visible its photo is required; when the section
            // is hidden it is skipped without a check.
            if (getView().findViewById(R.id.remittance_poa_start_layout).getVisibility() == View.VISIBLE) {
                if (proofOfAddressPath != null && !"".equalsIgnoreCase(proofOfAddressPath)) {
                    ReUploadImage image = new ReUploadImage();
                    image.hgId = beneficiariesResponse.getCustomerHgId();
                    image.imageType = "image/png";
                    image.imageUri = proofOfAddressPath;
                    image.docType = "3";
                    image.imageCount = imageCount;
                    ConsumerDatabaseHelper.getInstance(getContext()).insertReUploadImage(image);
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new RemittanceResourceToast(this));
                    }
                    return;
                }
            }

            // The selfie follows the same rule: required when its section is visible, skipped
            // otherwise.
            if (getView().findViewById(R.id.remittance_selfie_start_layout).getVisibility() == View.VISIBLE) {
                if (selfiePath != null && !"".equalsIgnoreCase(selfiePath)) {
                    ReUploadImage image = new ReUploadImage();
                    image.hgId = beneficiariesResponse.getCustomerHgId();
                    image.imageType = "image/png";
                    image.imageUri = selfiePath;
                    image.docType = "5";
                    image.imageCount = imageCount;
                    ConsumerDatabaseHelper.getInstance(getContext()).insertReUploadImage(image);
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new RemittanceErrorToast(this));
                    }
                    return;
                }
            }

            if (getActivity() != null) {
                getActivity().runOnUiThread(new RemittanceUploadRunnable(this));
            }

            // The paths are cleared after the runnable is posted, so the next updateStatusUi shows
            // empty slots instead of the queued photos.
            secondImagePath = null;
            firstImagePath = null;
            proofOfAddressPath = null;
            thirdImagePath = null;
            fourthImagePath = null;
            selfiePath = null;

        }


    }

    /**
     * Puts one slot back to the empty add-icon state and forgets its path; the image file on disk
     * is left in place. Indexes outside 1 to 6 do nothing.
     */
    public void resetImageSlot(int photoIndex) {
        switch (photoIndex) {
            case 1:
                Logger.d("Image Id URL", "URL: " + firstImagePath);
                firstImageButton.setImageResource(R.drawable.ic_add_black_48dp);
                firstImageButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
                firstImageView.setVisibility(View.GONE);
                firstImagePath = null;
                break;
            case 2:
                Logger.d("Image Id URL", "URL: " + secondImagePath);
                secondImageButton.setImageResource(R.drawable.ic_add_black_48dp);
                secondImageButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
                secondImageView.setVisibility(View.GONE);
                secondImagePath = null;
                break;
            case 3:
                Logger.d("Image Id URL", "URL: " + thirdImagePath);
                thirdImageButton.setImageResource(R.drawable.ic_add_black_48dp);
                thirdImageButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
                thirdImageView.setVisibility(View.GONE);
                thirdImagePath = null;
                break;
            case 4:
                Logger.d("Image Id URL", "URL: " + fourthImagePath);
                fourthImageButton.setImageResource(R.drawable.ic_add_black_48dp);
                fourthImageButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
                fourthImageView.setVisibility(View.GONE);
                fourthImagePath = null;
                break;
            case 5:
                Logger.d("Image Id URL", "URL: " + proofOfAddressPath);
                proofOfAddressButton.setImageResource(R.drawable.ic_add_black_48dp);
                proofOfAddressButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
                proofOfAddressView.setVisibility(View.GONE);
                proofOfAddressPath = null;
                break;
            case 6:
                Logger.d("Image Id URL", "URL: " + selfiePath);
                selfieButton.setImageResource(R.drawable.ic_add_black_48dp);
                selfieButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
                selfieView.setVisibility(View.GONE);
                selfiePath = null;
                break;
        }
    }

    /**
     * Handles only request code 101 from launchCamera. RESULT_OK rebuilds a file URI from the
     * stored path, rotates and recompresses the file, then shows it in the stored slot. Result
     * code 1 relaunches the camera for the same slot with isSelfie inverted. Any other result
     * shows the photo error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Logger.d("Intent Results", "requestCode: " + requestCode
                + " - resultCode: " + resultCode);

        if (requestCode == 101) {

            if (resultCode == Activity.RESULT_OK) {

                if (photoFilePath != null && !TextUtils.isEmpty(photoFilePath)) {
                    try {

                        final File photoFile = new File(photoFilePath);

                        // A file URI replaces the FileProvider URI here because rotateAndSaveImage
                        // resolves getPath() as a real path.
                        photoUri = Uri.fromFile(photoFile);
                        rotateAndSaveImage();

                        if (photoFile.exists()) {
                            Logger.d(getClass().getSimpleName(), "Photo Index: " + photoIndex);
                            // showImage is posted to the main looper after 100 ms; photoIndex is a
                            // field, so it is read when the runnable runs, not when it is posted.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showImage(photoIndex, photoFile.getAbsolutePath());
                                }
                            }, 100);


                        } else {
                            Toast.makeText(getActivity(), getString(R.string.err_camera_photo_not_exist), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), getString(R.string.err_camera_take_photo), Toast.LENGTH_SHORT).show();
                    }

                }
            } else if (resultCode == 1) {
                // For example, a document slot whose camera returned 1 reopens with isSelfie true,
                // and the selfie slot reopens with false.
                launchCamera(!isSelfie, photoIndex);
            } else {
                Toast.makeText(getActivity(), getString(R.string.err_camera_take_photo), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Returns number of uploaded images count.
     * @param fragment RemittanceFragment
     * @return int
     */
    static int countUploadedImages(RemittanceFragment fragment) {
        int imageCount = 0;

        if (null != fragment.firstImagePath && !"".equalsIgnoreCase(fragment.firstImagePath)) {
            imageCount++;
        }

        if (null != fragment.secondImagePath && !"".equalsIgnoreCase(fragment.secondImagePath)) {
            imageCount++;
        }

        if (null != fragment.thirdImagePath && !"".equalsIgnoreCase(fragment.thirdImagePath)) {
            imageCount++;
        }

        if (null != fragment.fourthImagePath && !"".equalsIgnoreCase(fragment.fourthImagePath)) {
            imageCount++;
        }

        if (fragment.getView().findViewById(R.id.remittance_poa_start_layout).getVisibility() == View.VISIBLE) {
            imageCount++;
        }

        if (fragment.getView().findViewById(R.id.remittance_selfie_start_layout).getVisibility() == View.VISIBLE) {
            if (imageCount == 0) {
                imageCount++;
            }
        }

        return imageCount;
    }

    /**
     * Show error dialog.
     * @param fragment RemittanceFragment
     * @param responseCode int
     * @param message1 String
     */
    static void showErrorDialog(RemittanceFragment fragment, int responseCode, String message1) {
        if (responseCode == 5247) {
            message1 = fragment.getResources().getString(R.string.err_code_5247);
        } else if (responseCode != 9999) {
            message1 = ErrorCodes.getErrorMessage(responseCode, fragment.getActivity());
        }

        RemittanceDialogAction action = new RemittanceDialogAction(fragment, responseCode);
        RemittanceCancelListener cancelListener = new RemittanceCancelListener(fragment);
        MessageDialog messageDialog = new MessageDialog(fragment.getActivity()
                , action
                , cancelListener
                , ""
                , message1
                , fragment.getString(R.string.got_it)
                , ""
                , false);
        messageDialog.show();
    }

    /**
     * Dismisses the progress dialog and, for code 5247, notifies the host or finishes the activity.
     * @param fragment RemittanceFragment
     * @param responseCode int
     */
    static void dismissProgressAndFinish(RemittanceFragment fragment, int responseCode) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
        }
        // For 5247 the ResultCallback host is told of the failure; without one the activity itself
        // is finished.
        if (responseCode == 5247) {
            if (fragment.paisaCallbacks != null) {
                fragment.paisaCallbacks.onFailure();
            } else {
                fragment.getActivity().finish();
            }
        }
    }

    /**
     * Builds bundle.
     * @param fragment RemittanceFragment
     * @return AddRemittanceFragmentBundel
     */
    static AddRemittanceFragmentBundel buildAddRemittanceBundle(RemittanceFragment fragment) {
        AddRemittanceFragmentBundel bundle = null;
        if (fragment.beneficiariesContainer != null && fragment.latestTransactions.size() > 0) {
            HashMap<String, String> firstBeneficiary = fragment.latestTransactions.get(0);
            String rateText = "";
            // Rate is parsed as a float; a null or non-numeric Rate throws here.
            if (Float.parseFloat(firstBeneficiary.get("Rate")) < 1.00f) {
                rateText = "1 " + firstBeneficiary.get("CurrencyCode") + " = R" + firstBeneficiary.get("RateZar");
            } else {
                rateText = "R1 = " + firstBeneficiary.get("CurrencyCode") + " " + firstBeneficiary.get("RateDisp");
            }
            HashMap<String, String> attributes = new HashMap<>();
            attributes.put("1", firstBeneficiary.get("BeneficairyId"));
            CustomerApplication.getInstance().trackEventWithParams("Send Cash", "Send Again", "HPID - " + fragment.prefs.getCustomerId(), attributes);
            bundle = AddRemittanceFragmentBundel.getInstance("From List Fx Rates",
                    firstBeneficiary.get("BeneficairyId"),
                    firstBeneficiary.get("CurrencyCode"),
                    firstBeneficiary.get("Name"),
                    firstBeneficiary.get("BankDetails"),
                    firstBeneficiary.get("PartnerId"),
                    firstBeneficiary.get("BankId"),
                    firstBeneficiary.get("CountryCode"),
                    firstBeneficiary.get("MultipleCurrencyCode"),
                    firstBeneficiary.get("CountryId"),
                    rateText, firstBeneficiary.get("BankType"),
                    firstBeneficiary.get("RateZar"),
                    firstBeneficiary.get("RateDisp"),
                    true);
        }
        return bundle;
    }
}
