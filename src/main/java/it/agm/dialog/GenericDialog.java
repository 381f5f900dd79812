/*
 * Builds and immediately shows a title-less custom alert dialog from the dialog_alert_generic
 * layout, filling its title and message text views and wiring its one button to dismiss it. The
 * constructor does all the work, so creating an instance is enough to display the dialog; both
 * splash activities use it to report a missing connection.
 */
package it.agm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import it.agm.profor.R;

public class GenericDialog {

	public Activity activity;
	public Dialog mdialog;
	public Context context;
	private Button mbutton;
	private Intent intent;
	private String message;
	private String title;

	//Costruttore dialog con activity
	public GenericDialog(Activity activity,String message,String title) {
		this.activity = activity;
		this.message = message;
		this.title = title;
		this.createDialogWithActivity();
	}

	private void createDialogWithActivity(){
		mdialog = new Dialog(activity);
		// The no-title feature has to be requested before setContentView, because the platform
		// refuses window features once content has been added.
		mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mdialog.setContentView(R.layout.dialog_alert_generic);

		TextView mTitle = (TextView) mdialog.findViewById(R.id.titleDialog);
		mTitle.setText(this.title);

		TextView msgText = (TextView)mdialog.findViewById(R.id.alert_message);
		// A null message is replaced by an empty string before it reaches setText.
		String messageStr = "";
		if(message != null && !"".equals(message)){
			messageStr = message;
		}
		msgText.setText(messageStr);

		mbutton = (Button) mdialog.findViewById(R.id.alert_buttom);
		mbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mdialog != null) {
					mdialog.dismiss();
				}
			}
		});
		// Being cancelable lets the back key close the dialog as well as the button.
		mdialog.setCancelable(true);
		mdialog.show();
	}
}
