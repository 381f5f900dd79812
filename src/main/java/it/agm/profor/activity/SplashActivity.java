/*
 * Startup screen that reads two preference flags, builds the shared source list in ProbFor.testate
 * and decides how to reach MainActivity. With both flags off it opens MainActivity at once.
 * Otherwise, with a connection, it refills the player table if it is empty and starts the line-up
 * task, which opens MainActivity itself; without a connection it shows an error dialog.
 * setCurrentActivity runs first so adapters such as TestataSnippetAdapter can load drawables
 * through ProbFor.
 */
package it.agm.profor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import it.agm.dialog.GenericDialog;
import it.agm.profor.ProbFor;
import it.agm.profor.R;
import it.agm.profor.asynctask.PlayersAsync;
import it.agm.profor.asynctask.ProbabiliFormazioniAsync;
import it.agm.profor.model.Testata;
import it.agm.sqllite.dao.PlayerDao;
import it.agm.sqllite.dao.TeamDao;
import it.agm.sqllite.dao.model.IModel;
import it.agm.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		ProbFor.setCurrentActivity(this);
		Intent i = new Intent(SplashActivity.this, MainActivity.class);

		ProbFor.squadraDao = new TeamDao(this);
		ProbFor.playerDao = new PlayerDao(this);

		// Ottengo le preferenze
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// The first source defaults to on and the second to off; ProbabiliFormazioniAsync reads
		// the same keys with the same defaults, so the two must stay in step.
		boolean isGazzettaEnabled = sharedPref.getBoolean(
				"gazzettaFor", true);
		boolean isFantaGazzettaEnabled = sharedPref.getBoolean(
				"fantagazzettaFor", false);

		
		// With no source enabled there is nothing to download, so the main screen opens directly
		// and the splash finishes, which keeps back from returning to it.
		if(!isGazzettaEnabled && !isFantaGazzettaEnabled ){
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			finish();
		}else{
			// Both sources are added, in this order, on this path; a disabled one only skips
			// setEnabled(true), and TestataSnippetAdapter hides rows whose isEnabled is false.
			ProbFor.testate = new ArrayList<Testata>();
			Testata testataGazzetta = new Testata();
			testataGazzetta.setNome("Gazzetta");
			testataGazzetta.setLogo(R.drawable.logo_gazza);
			if(isGazzettaEnabled){
				testataGazzetta.setEnabled(true);					
			}
			ProbFor.testate.add(testataGazzetta);

			Testata testataFantaG = new Testata();
			testataFantaG.setNome("Fantagazzetta");
			testataFantaG.setLogo(R.drawable.logo_fg);
			if(isFantaGazzettaEnabled){
				testataFantaG.setEnabled(true);					
			}
			ProbFor.testate.add(testataFantaG);
			if(Utility.isConnectionPresent(this)){
				
				// This PlayerDao replaces the one set above and is opened only for the getAll
				// read, then closed again.
				ProbFor.playerDao = new PlayerDao(this);
				ProbFor.playerDao.open();
				List<IModel> players = ProbFor.playerDao.getAll();
				ProbFor.playerDao.close();
				// PlayersAsync runs only when getAll returns null or an empty list. The line-up
				// task below starts either way and does not wait for it.
				if(players==null || players.isEmpty()){
					// Create and execute the paralleltask
					PlayersAsync playerAsync = new PlayersAsync(getApplicationContext(),this,i);
					// Execute the AsyncTask's doInBackground() method		
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						playerAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[])null);
					else
						playerAsync.execute((Void[])null);						
				}					
				
				//Probabili Formazioni
				ProbabiliFormazioniAsync proForGazzaTask = new ProbabiliFormazioniAsync(getApplicationContext(),this,i);
				// Execute the AsyncTask's doInBackground() method		
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					proForGazzaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[])null);
				else
					proForGazzaTask.execute((Void[])null);				
			}else{
				new GenericDialog(this, Utility.ERRORE_DI_CONNESSIONE, "ERROR");
			}	
		}		
	}
}
