package it.agm.profor.asynctask;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;

/**
 * Base class for the app's background tasks. It stores the context, activity and intent so
 * subclasses can use them in doInBackground, and it supplies empty onPreExecute and doInBackground
 * defaults. rootView, refreshMenuItem, progress and mdialog are not set here.
 */
public  abstract class SyncAsyncTask extends AsyncTask<Void, Void, Void>{

	protected View rootView; 
	protected Context context;
	protected Activity activity;
	protected Intent intent;
	protected MenuItem refreshMenuItem;  
	
	protected ProgressDialog progress;
	
	
	public Dialog mdialog;
	
	public SyncAsyncTask(Context context,Activity activity,Intent intent){
		this.context = context;
		this.activity = activity;
		this.intent = intent;
		
	}	
	
	@Override
	protected void onPreExecute() { 

	}

	@Override
	protected Void doInBackground(Void... params) {
		
		return null;
	}	

}
