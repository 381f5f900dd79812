/*
 * Background task whose doInBackground builds a GDSVotiRecovery, sets its day to 6 with setnDay
 * and returns null; the context, activity and intent come from SyncAsyncTask.
 */
package it.agm.profor.asynctask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import it.agm.profor.recovery.impl.GDSVotiRecovery;

public class GazzettaVotiAsync extends SyncAsyncTask{

	public GazzettaVotiAsync(Context context,Activity activity,Intent intent){
		super(context,activity,intent);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		GDSVotiRecovery gdsVotiRecovery = new GDSVotiRecovery();
		gdsVotiRecovery.setnDay(6);
		return null;
	}		
}
