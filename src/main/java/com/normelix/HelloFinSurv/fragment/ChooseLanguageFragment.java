/*
 * Lists the languages from Language.getLanguages in a RecyclerView and preselects the one whose
 * prefix is stored in Prefs. When Continue is pressed with a new selection, it logs an analytics
 * event, saves the prefix, makes it the default Locale, updates the resource configuration and
 * finishes the host DetailsActivity with result true. Choosing the already stored language does
 * nothing. With no selection, a toast asks for one.
 */
package com.normelix.HelloFinSurv.fragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.adapter.LanguageAdapter;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.model.Language;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ChooseLanguageFragment extends Fragment
{
  RecyclerView recyclerView;
  private LanguageAdapter adapter;
  Button continueButton;
  Prefs prefs;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(2131558523, container, false);
    getActivity().setTitle(getString(2131951759));
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.prefs = new Prefs(getActivity());
    // With no stored language the action bar shows no up arrow. This requires an AppCompatActivity
    // host.
    if (this.prefs.getLanguage() == null) {
      ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
    this.recyclerView = ((RecyclerView)view.findViewById(2131362838));
    this.recyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    this.recyclerView.setLayoutManager(layoutManager);

    ArrayList languages = Language.getLanguages();
    // Stays -1 when no language is stored or no prefix matches. For example, a stored prefix equal
    // to that of the third entry gives 2.
    int selectedIndex = -1;
    String currentLanguage = this.prefs.getLanguage();
    if (currentLanguage != null)
      for (int index = 0; index < languages.size(); index++)
        if (currentLanguage.equals(((Language)languages.get(index)).getPrefix())) {
          selectedIndex = index;
          break;
        }
    this.adapter = new LanguageAdapter(languages, selectedIndex);
    this.recyclerView.setAdapter(this.adapter);

    this.continueButton = ((Button)view.findViewById(2131362035));
    this.continueButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView) {
        if (ChooseLanguageFragment.this.adapter != null) {
          Language language = ChooseLanguageFragment.this.adapter.getSelectedLanguage();
          if (language != null) {
            // Re-pressing Continue on the stored language has no effect.
            if (!language.getPrefix().equals(ChooseLanguageFragment.this.prefs.getLanguage()))
            {
              HashMap<String, Object> eventData = new HashMap<>();
              eventData.put("selected_language", language.getPrimary());
              eventData.put("secondary_language", language.getSecondary());
              AnalyticsManager.getInstance().trackEvent("LANGUAGE_CHANGED", eventData);

              ChooseLanguageFragment.this.prefs.setLanguage(language.getPrefix());

              // The Locale is built from the prefix alone.
              Locale locale = new Locale(language.getPrefix());
              Locale.setDefault(locale);
              int sdkVersion = Build.VERSION.SDK_INT;
              Configuration configuration;
              // API 24 and later edit the fragment's current configuration in place. Older
              // versions start from a blank Configuration that carries only the locale.
              if (sdkVersion >= 24) {
                configuration = ChooseLanguageFragment.this.getResources().getConfiguration();
                configuration.setLocale(locale);
              } else {
                configuration = new Configuration();
                configuration.locale = locale;
              }
              // API 24 and later update the application context's resources. Older versions update
              // the fragment's resources using display metrics from the base context.
              if (sdkVersion >= 24) {
                ChooseLanguageFragment.this.getActivity().getApplicationContext().getResources().updateConfiguration(configuration,
                    ChooseLanguageFragment.this.getActivity().getApplicationContext().getResources().getDisplayMetrics());
              } else {
                ChooseLanguageFragment.this.getResources().updateConfiguration(configuration,
                    ChooseLanguageFragment.this.getActivity().getBaseContext().getResources().getDisplayMetrics());
              }
              ((DetailsActivity)ChooseLanguageFragment.this.getActivity()).finishWithResult(true);
            }
          }
          else Toast.makeText(ChooseLanguageFragment.this.getActivity(), ChooseLanguageFragment.this.getString(2131952296), Toast.LENGTH_LONG).show();
        }
      }
    });
  }
}
