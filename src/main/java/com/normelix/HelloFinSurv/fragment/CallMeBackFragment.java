/*
 * Loads enquiries when resumed and sends new enquiry messages, taking the access token, IMEI value
 * and customer id from Prefs. onResume checks connectivity, shows the shared progress dialog and
 * asks RemitRepo for enquiries, giving the handler a ResumeState that points back here.
 * sendMessage validates the form and posts an AddEnquieryRequest whose result reaches
 * CallMeBackResultCallback through a MessageHolder. logoutFromServer revokes the banking token and
 * then ends the session through logout. The static toast and prefs are assigned in onCreateView,
 * and sendMessage and the options menu read them.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.adapter.DescriptionListAdapter;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.ResultCallback;
import com.normelix.HelloFinSurv.login.network.BankingApi;
import com.normelix.HelloFinSurv.login.network.DefaultRetrofitProvider;
import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory;
import com.normelix.HelloFinSurv.login.network.SarbSessionApi;
import com.normelix.HelloFinSurv.model.SarbLogoutRequest;
import com.normelix.HelloFinSurv.network.request.AddEnquieryRequest;
import com.normelix.HelloFinSurv.network.request.GetEnquiriesRequest;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.util.AppStatus;
import com.normelix.HelloFinSurv.util.ConstantsFile;
import com.normelix.HelloFinSurv.util.ErrorCodes;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMeBackFragment extends Fragment
{
  /**
   * Created lazily by showProgress and reused for every later progress message.
   */
  private ProgressDialog progressDialog;
  ArrayList<HashMap<String, String>> items = new ArrayList();
  DescriptionListAdapter descriptionAdapter;
  private View rootView;
  LinearLayout.LayoutParams layoutParams;
  Spinner spinner;
  /**
   * Holds tasks that onDestroyView cancels when they are not finished.
   */
  private List<AsyncTask> tasks;
  EditText messageInput;
  TextView messageView;
  ArrayList<String> names;
  String country;
  String recipientId;
  boolean loading = false;
  boolean formValid = false;
  /**
   * Shared by every instance of this fragment and null until onCreateView first runs.
   */
  static Toast toast;
  Prefs prefs;
  ResultCallback resultCallback;

  /**
   * Ends the server session with the access token, IMEI value and customer id from the fragment's
   * prefs, and the reply goes to LogoutCallback. prefs must already be set.
   */
  static void logout(CallMeBackFragment fragment)
  {
    SarbSessionApi sessionApi = DefaultRetrofitProvider.getRetrofit().create(SarbSessionApi.class);
    SarbLogoutRequest request = new SarbLogoutRequest();
    request.setAccessToken(fragment.prefs.getAccessToken());
    request.setUDID(fragment.prefs.getIMEI());
    request.setClientId(fragment.prefs.getCustomerId());
    sessionApi.logout(request).enqueue(new LogoutCallback(fragment));
  }

  static void showErrorDialog(CallMeBackFragment fragment, int errorCode, String message)
  {
    // Code 5247 always uses a fixed string resource. Codes 9999 and -9998 keep the given message
    // even when it is empty. For any other code a null or empty message is replaced by ErrorCodes
    // text, e.g. code 100 with a null message shows ErrorCodes.getErrorMessage(100, activity).
    if (errorCode == 5247) {
      message = fragment.getResources().getString(2131952407);
    } else if (errorCode != 9999 && errorCode != -9998 && (message == null || message.isEmpty())) {
      message = ErrorCodes.getErrorMessage(errorCode, fragment.getActivity());
    }
    // The OK listener receives the error code, and the cancel listener takes no action.
    CallMeBackDialogCallback okListener = new CallMeBackDialogCallback(fragment, errorCode);
    CallMeBackNoOpCallback cancelListener = new CallMeBackNoOpCallback(fragment);
    new MessageDialog(fragment.getActivity(), okListener, cancelListener, "", message, fragment.getString(2131952223),
        "", false).show();
  }

  public void hideProgress()
  {
    // Does nothing when showProgress never ran or the dialog is already dismissed.
    if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
      this.progressDialog.dismiss();
  }

  public void setLoading(boolean loading)
  {
    this.loading = loading;
  }

  public CallMeBackFragment()
  {
    // Both lists start empty, so onDestroyView can iterate tasks even when nothing was ever added.
    this.names = new ArrayList();

    this.tasks = new ArrayList();
  }

  public void logoutFromServer()
  {
    showProgress(getResources().getString(2131952301));
    // The banking token is revoked first. logout runs from both onResponse and onFailure, so the
    // session logout happens whether or not the revocation succeeds.
    RetrofitClientFactory.createBankingApi(BankingApi.class, ConstantsFile.BANKING_AUTH_TOKEN).revokeToken(this.prefs.getWso2AccessToken()).enqueue(new Callback<Void>()
    {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {
        CallMeBackFragment.logout(CallMeBackFragment.this);
      }

      @Override
      public void onFailure(Call<Void> call, Throwable throwable) {
        CallMeBackFragment.logout(CallMeBackFragment.this);
      }
    });
  }

  public void showProgress(String message)
  {
    // Only the first call builds the dialog. Later calls just replace its message.
    if (this.progressDialog == null) {
      this.progressDialog = new ProgressDialog(getActivity());
    }
    this.progressDialog.setMessage(message);
    // Not cancelable, so the dialog stays up until hideProgress dismisses it.
    this.progressDialog.setCancelable(false);
    this.progressDialog.show();
  }

  void sendMessage()
  {
    // The form flag and the recipient id are checked before the message text. Either failure shows
    // the static toast, which onCreateView must have created.
    if ((!this.formValid) || (this.recipientId.isEmpty() == true)) {
      toast.setText(getResources().getString(2131952295));
      toast.show();
      return;
    }

    // Rejects an empty message. The upper limit is already enforced by the 160-character input
    // filter.
    if (this.messageInput.length() == 0) {
      toast.setText(getResources().getString(2131952285));
      toast.show();
      return;
    }

    // The holder's outer field is this fragment whatever the constructor argument is. The result
    // callback uses it to reach back here.
    MessageHolder holder = new MessageHolder(null);
    String message = this.messageInput.getText().toString();
    holder.outer.showProgress(holder.outer.getString(2131952369));
    AddEnquieryRequest enquiryRequest = new AddEnquieryRequest();
    enquiryRequest.setMsisdn(holder.outer.prefs.getMsisdn());
    // The channel is fixed, the source is the IMEI value, and the campaign id field carries
    // recipientId.
    enquiryRequest.setChannel("CustomerApp");
    enquiryRequest.setSource(holder.outer.prefs.getIMEI());
    enquiryRequest.setAccessToken(holder.outer.prefs.getAccessToken());
    enquiryRequest.setCampaignId(holder.outer.recipientId);
    enquiryRequest.setDescription(message);
    // The callback receives the holder rather than the fragment.
    new RemitRepo().sendEnquiry(enquiryRequest, new CallMeBackResultCallback(holder));
  }

  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    // resultCallback stays null when the host does not implement ResultCallback.
    if ((context instanceof ResultCallback))
      this.resultCallback = ((ResultCallback)context);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    MenuItem firstItem = menu.findItem(2131361858);
    if (firstItem != null) {
      // The item with this id is hidden on this screen whenever it exists.
      firstItem.setVisible(false);
    }

    MenuItem captureItem = menu.findItem(2131361868);
    if (captureItem != null) {
      // Visibility follows the stored capture-images setting.
      if (this.prefs.getCaptureImagesEnabled())
        captureItem.setVisible(true);
      else {
        captureItem.setVisible(false);
      }
    }
    MenuItem sofItem = menu.findItem(2131361890);
    if (sofItem != null) {
      // For FECA users the item is hidden once documents are uploaded, or while SOFUploadService
      // runs and the database marks an upload in progress for this hgId. If only one of those two
      // holds, it is shown. Non-FECA users always see it.
      if (this.prefs.isFeca())
        if (this.prefs.getSofDocsUploaded()) {
          sofItem.setVisible(false);
        }
        else
          if ((SOFUploadService.isRunning(getActivity())) && (ConsumerDatabaseHelper.getInstance(getContext()).isSofDocUploadInProgress(this.prefs.getHgId())))
          {
            sofItem.setVisible(false);
          }
          else sofItem.setVisible(true);
      else
        sofItem.setVisible(true);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Logger.e("CALL ME BACK", "onCreateView");
    this.rootView = inflater.inflate(2131558521, container, false);
    new Validation();
    this.prefs = new Prefs(getActivity());
    Button button = this.rootView.findViewById(2131362006);
    // Clicks go to CallMeBackClickListener, which receives this fragment.
    button.setOnClickListener(new CallMeBackClickListener(this));
    // Built with the application context and stored statically, so the newest onCreateView
    // replaces the toast for all instances. Callers set its text before each show.
    toast = Toast.makeText(getActivity().getApplicationContext(), null, Toast.LENGTH_LONG);
    this.prefs = new Prefs(getActivity());
    this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    this.layoutParams.setMargins(5, 0, 5, 0);
    this.messageView = ((TextView)this.rootView.findViewById(2131362629));
    this.messageInput = ((EditText)this.rootView.findViewById(2131363233));
    this.spinner = ((Spinner)this.rootView.findViewById(2131362268));
    // Input beyond 160 characters is dropped by the filter.
    this.messageInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(160) });
    this.messageInput.addTextChangedListener(new MessageTextWatcher(this));
    // Enables onCreateOptionsMenu, which reads prefs, so prefs must be assigned before this point,
    // as it is above.
    setHasOptionsMenu(true);

    return this.rootView;
  }

  @Override
  public void onDestroyView()
  {
    // Cancels each tracked task that is not finished, with interruption, and skips null entries.
    // The list is then emptied before the view is destroyed.
    Iterator iterator = this.tasks.iterator();
    while (iterator.hasNext()) {
      AsyncTask task = (AsyncTask)iterator.next();
      if ((task == null) || (task.getStatus() == AsyncTask.Status.FINISHED))
        continue;
      task.cancel(true);
    }

    this.tasks.clear();

    super.onDestroyView();
  }

  @Override
  public void onResume()
  {
    super.onResume();

    CustomerApplication.getInstance().trackScreen("Call me back Screen");
    this.prefs = new Prefs(getActivity());
    // When offline, no request is made: the fragment shows a long toast and logs.
    if (AppStatus.getInstance(getActivity()).isOnline(getActivity()))
    {
      ResumeState state = new ResumeState(null);
      showProgress(getResources().getString(2131952004));
      // The lists are replaced, so each online resume starts from empty results.
      this.items = new ArrayList();
      this.names = new ArrayList();
      if (this.prefs == null) {
        this.prefs = new Prefs();
      }
      GetEnquiriesRequest enquiriesRequest = new GetEnquiriesRequest();
      enquiriesRequest.setAccessToken(this.prefs.getAccessToken());
      enquiriesRequest.setSource(this.prefs.getIMEI());
      enquiriesRequest.setClientId(this.prefs.getCustomerId());
      // Uses the same credential fields as the logout request, and also sets native to "true".
      enquiriesRequest.setNative("true");
      new RemitRepo().getEnquiries(enquiriesRequest, new CallMeBackResultHandler(state));
    } else {
      Toast.makeText(getActivity(), getResources().getString(2131952204), Toast.LENGTH_LONG).show();
      Logger.e(getClass().getSimpleName() + " LogOut", "############################You are not online!!!!");
    }
  }

  @Override
  public void onStart()
  {
    super.onStart();
    AnalyticsManager.getInstance();
  }

  @Override
  public void onStop()
  {
    super.onStop();
    AnalyticsManager.getInstance();
  }

  /**
   * Lets the enquiries handler reach this fragment through owner. The constructor argument is
   * ignored.
   */
  class ResumeState
  {
    final CallMeBackFragment owner = CallMeBackFragment.this;

    ResumeState(CallMeBackClickListener listener) {}
  }

  /**
   * Gives the enquiry callback and the dialog listeners access to the enclosing fragment. outer
   * and fragment are the same instance, and the constructor argument is ignored.
   */
  class MessageHolder
  {
    final CallMeBackFragment outer = CallMeBackFragment.this;
    final CallMeBackFragment fragment = CallMeBackFragment.this;
    String message;

    MessageHolder(CallMeBackClickListener listener) {}
  }
}
