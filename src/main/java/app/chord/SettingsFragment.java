/*
 * Shows the app's preference screen from R.xml.preferences, with the app version as a summary and
 * a list of instruments built from AppUtils.transpositions. Opening it sets AppUtils.firstRun so
 * HomeFragment fetches its squares again the next time it builds its view. Closing it copies two
 * stored preference values into AppUtils.searchQuery and AppUtils.currentSection. Picking an
 * instrument updates the summary and, for a logged-in user, saves the choice through
 * InstrumentLoader.
 */
package app.chord;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.trilema.ciframelodica.R;

import app.data.AppUtils;
import app.data.Instrument;
import app.data.PrefsHelper;
import app.task.ApiCallback;
import app.task.ApiResponse;
import app.task.InstrumentLoader;

public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the view exists, so any later HomeFragment view build starts a fresh fetch.
        AppUtils.firstRun = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Read when the view goes away, so values changed on this screen are copied into AppUtils.
        AppUtils.searchQuery = PrefsHelper.getEpParam(getActivity().getApplicationContext());
        AppUtils.currentSection = PrefsHelper.getEsParam(getActivity().getApplicationContext());
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences,rootKey);

        Preference versionPreference = findPreference("version");
        String version = "";
        int versionCode = 0;
        // If the package is not found, the summary shows an empty version and Build:0.
        try {
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionPreference.setSummary(getString(R.string.versao) + ":" + version + " Build:" + versionCode);

        final ListPreference instrumentPreference = findPreference("listInstrumentroPadrao");

        try {
            // On any exception the error is only logged and the summary keeps whatever the XML
            // defines.
            instrumentPreference.setSummary(AppUtils.findSelectedTransposition(getActivity().getApplicationContext()).getName());
        }catch (Exception e) { Log.e(AppUtils.getLogTag(), "023"  + e.getMessage()); }

        // The lists are built and the listener is attached only while getEntries() returns null.
        if (instrumentPreference.getEntries() == null) {

            // names and values are parallel arrays: entry i shows the instrument's name and stores
            // its id as a string.
            int i = 0;
            String[] names = new String[AppUtils.transpositions.size()];
            String[] values = new String[AppUtils.transpositions.size()];
            for (Instrument instrument : AppUtils.transpositions) {
                names[i] = instrument.getName();
                values[i] = String.valueOf(instrument.getId());
                i++;
            }

            instrumentPreference.setEntries(names);
            instrumentPreference.setEntryValues(values);

            instrumentPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    // newValue is one of the stored values, an instrument id string, so it parses
                    // as a long.
                    long selectedIdInstrument = Long.parseLong(newValue.toString());
                    // The remote save runs only for a logged-in user and its reply is ignored.
                    if (AppUtils.currentUser.isLogged()) {
                        new InstrumentLoader().saveInstrument(selectedIdInstrument, new ApiCallback() {
                            @Override
                            public void onStart() {
                                //loading
                            }

                            @Override
                            public void onResponse(ApiResponse response) {
                            }
                        });
                    }
                    // If no instrument has the chosen id, the summary becomes empty; returning
                    // true lets the preference keep the new value.
                    String name = "";
                    for (Instrument instrument : AppUtils.transpositions)
                        if (instrument.getId() == selectedIdInstrument) name = instrument.getName();
                    instrumentPreference.setSummary(name);
                    return true;
                }
            });
        }
    }
}
