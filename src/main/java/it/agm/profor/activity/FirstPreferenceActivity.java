/*
 * Shows the splash layout and puts fresh team and player DAOs in the shared ProbFor fields. When a
 * connection is present, it starts ProbabiliFormazioniAsync with an intent for MainActivity, so
 * the task loads the predicted line-ups and then opens the main screen itself. Without a
 * connection it shows an error dialog and stays on the splash screen.
 */
package it.agm.profor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import it.agm.dialog.GenericDialog;
import it.agm.profor.ProbFor;
import it.agm.profor.R;
import it.agm.profor.asynctask.ProbabiliFormazioniAsync;
import it.agm.sqllite.dao.PlayerDao;
import it.agm.sqllite.dao.TeamDao;
import it.agm.util.Utility;

public class FirstPreferenceActivity extends Activity {

	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		Intent i = new Intent(FirstPreferenceActivity.this, MainActivity.class);

		ProbFor.squadraDao = new TeamDao(this);
		ProbFor.playerDao = new PlayerDao(this);

		if(Utility.isConnectionPresent(this)){
			// From HONEYCOMB on, executeOnExecutor with THREAD_POOL_EXECUTOR lets this task run in
			// parallel with other AsyncTasks; older API levels fall back to plain execute.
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
