/*
 * Adapter for the list of sources (Testata) in a drawer or spinner. Each call inflates
 * drawer_snippet_item or spinner_dropdown_item, and initView fills the row's logo and name from
 * the item at that position. Rows for sources that are not enabled are hidden, so SplashActivity
 * can keep both sources in the list while only the active ones show.
 */
package it.agm.profor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import it.agm.profor.ProbFor;
import it.agm.profor.R;
import it.agm.profor.model.Testata;

import java.util.ArrayList;

public class TestataSnippetAdapter extends ArrayAdapter<Testata> {

	public TestataSnippetAdapter(Context context, int textViewResourceId, ArrayList<Testata> objects) {
		super(context, textViewResourceId, objects);
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return initView(position, inflater.inflate(R.layout.drawer_snippet_item, null));		
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return initView(position, inflater.inflate(R.layout.spinner_dropdown_item, null));
	}

	public View initView(int position, View convertView){
		TableRow row = (TableRow) convertView.findViewById(R.id.tabSnippet);
		TextView nomeTestata = (TextView) row.findViewById(R.id.text_pirates);
		ImageView logoTestata = (ImageView) row.findViewById(R.id.img_pirates);
		Testata testata = getItem(position);
		// A logo of 0 means none was set, and the inflated image is left as it is. Any other value
		// is loaded as a drawable through the activity registered with ProbFor.setCurrentActivity,
		// which must already be set.
		if(testata.getLogo()!=0){
			Drawable drawable = ProbFor.currentActivity().getResources().getDrawable(testata.getLogo());
			logoTestata.setImageDrawable(drawable);
		}
		nomeTestata.setText(""+testata.getNome());
		// Only the inner TableRow is set to GONE, not the view that is returned.
		if(!testata.isEnabled()){
			row.setVisibility(View.GONE);			
		}
		return convertView;
	}

}
