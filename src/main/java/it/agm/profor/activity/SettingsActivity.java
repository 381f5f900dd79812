package it.agm.profor.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import it.agm.profor.R;

/**
 * Settings screen: the sources to download (gazzettaFor, fantagazzettaFor) and the one shown
 * first (preferForma), as SplashActivity and ProbabiliFormazioniAsync read them.
 */
public class SettingsActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
