/*
 * Provides a static internet connectivity check and a fixed error message for when it fails.
 */
package it.agm.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utility {
	
	public static final String ERRORE_DI_CONNESSIONE = "Errore di connessione\nConnessione ad internet assente";

	/** Verifica la presenza di connessione ad Internet **/
	public static boolean isConnectionPresent(Context ctx) {
		boolean retval;

		// Returns true only when an active network exists and reports itself both connected and
		// available; no active network gives false.
		ConnectivityManager conMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();

		if (networkInfo == null) {
			retval = false;
		} else {
			if (networkInfo.isConnected()) {
				if (networkInfo.isAvailable()) {
					retval = true;
				} else
					retval = false;
			} else
				retval = false;
		}
		return retval;
	}
}
