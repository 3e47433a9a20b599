package com.garnero.biology_concise_notes.ui.about;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.garnero.biology_concise_notes.R;

public class AboutFragment extends PreferenceFragmentCompat {

    /**
     * Inflates about_preferences, installs it as the root screen, then fills in the app version
     * entry.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        // Inflate the preferences from XML and install them as the root screen
        PreferenceManager preferenceManager = getPreferenceManager();
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        // Edits made while the preferences attach are batched and written with a single apply.
        PreferenceScreen preferenceScreen = preferenceManager.inflateFromResource(getContext(), R.xml.about_preferences, null);
        Preference root = preferenceScreen;
        // A non-null rootKey must name a nested PreferenceScreen; any other preference, or none,
        // throws.
        if (rootKey != null) {
            root = preferenceScreen.findPreference(rootKey);
            if (!(root instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey
                        + " is not a PreferenceScreen");
            }
        }
        // Only a different screen detaches the old one and counts as a change; installing the same
        // screen again does nothing. The change is bound once the fragment is initialised.
        setPreferenceScreen((PreferenceScreen) root);

        // The lookup is null-checked because the key may be absent from the XML.
        Preference appversion = findPreference("app_version");
        if (appversion != null) {
            appversion.setSummary("4.2.11");
        }
    }
}
