/*
 * Loads predicted line-ups in the background for each enabled source and stores them in ProbFor's
 * static match lists. It then sets the preferred list as ProbFor.matchList, launches the intent it
 * was given and finishes the calling activity. Both splash activities rely on this task to leave
 * the splash screen.
 */
package it.agm.profor.asynctask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import it.agm.profor.ProbFor;
import it.agm.profor.recovery.impl.FGFormazioneRecovery;
import it.agm.profor.recovery.impl.GDSFormazioneRecovery;

public class ProbabiliFormazioniAsync extends SyncAsyncTask{

	public ProbabiliFormazioniAsync(Context context,Activity activity,Intent intent){
		super(context,activity,intent);
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Ottengo le preferenze
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		boolean isGazzettaEnabled = sharedPref.getBoolean(
				"gazzettaFor", true);
		boolean isFantaGazzettaEnabled = sharedPref.getBoolean(
				"fantagazzettaFor", false);

		// "preferForma" picks the list: "0", the default, takes matchListGazza and "1" takes
		// matchListFG. Any other value leaves matchList as it was. If the preferred source is
		// disabled, its list is not refreshed here, so matchList gets whatever that field already
		// held.
		String preferTestata = sharedPref.getString("preferForma", "0");


		if(isGazzettaEnabled){
			GDSFormazioneRecovery gRecovery = new GDSFormazioneRecovery();
			ProbFor.matchListGazza = gRecovery.manageMatch();
		}
		if(isFantaGazzettaEnabled){
			FGFormazioneRecovery fgRecovery = new FGFormazioneRecovery();
			ProbFor.matchListFG = fgRecovery.manageMatch();
		}
		if("0".equals(preferTestata)){
			ProbFor.matchList =	ProbFor.matchListGazza; //Preferisco Gazzetta
		}else if("1".equals(preferTestata)){
			ProbFor.matchList =	ProbFor.matchListFG; //Preferisco Fantagazzetta
		}
		// NEW_TASK is set because the start goes through the context passed in, which both splash
		// activities give as the application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		activity.finish();

		return null;
	}		
}
