package com.garnero.biology_concise_notes.ui.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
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
        PreferenceManager preferenceManager = mPreferenceManager;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = getContext();
        // Edits made while the preferences attach are batched and written with the single apply
        // below, after which commits are re-enabled.
        preferenceManager.mNoCommit = true;
        PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
        XmlResourceParser xml = context.getResources().getXml(R.xml.about_preferences);
        Preference preference;
        try {
            preference = inflater.inflate(xml, null);
        } finally {
            xml.close();
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) preference;
        Preference preferenceScreen2 = preferenceScreen;
        preferenceScreen2.onAttachedToHierarchy(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.mEditor;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.mNoCommit = false;
        // A non-null rootKey must name a nested PreferenceScreen; any other preference, or none,
        // throws.
        if (rootKey != null) {
            preferenceScreen2 = preferenceScreen.findPreference(rootKey);
            if (!(preferenceScreen2 instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey
                        + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen preferenceScreen3 = (PreferenceScreen) preferenceScreen2;
        PreferenceManager preferenceManager2 = mPreferenceManager;
        PreferenceGroup preferenceGroup = preferenceManager2.mPreferenceScreen;
        boolean changed = false;
        // Only a different screen detaches the old one and counts as a change; installing the same
        // screen again does nothing.
        if (preferenceScreen3 != preferenceGroup) {
            if (preferenceGroup != null) {
                preferenceGroup.onDetached();
            }
            preferenceManager2.mPreferenceScreen = preferenceScreen3;
            changed = true;
        }
        if (changed && preferenceScreen3 != null) {
            mHavePrefs = true;
            // Message 1 is queued only after init and only when none is pending, so repeated
            // changes post it once.
            if (mInitDone && !mHandler.hasMessages(1)) {
                mHandler.obtainMessage(1).sendToTarget();
            }
        }

        // The lookup is null-checked because the key may be absent from the XML.
        Preference appversion = findPreference("app_version");
        if (appversion != null) {
            appversion.G("4.2.11");
        }
    }
}
