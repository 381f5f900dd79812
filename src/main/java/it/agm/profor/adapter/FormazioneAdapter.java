/*
 * List adapter that shows each TeamPlayer as a row with its name and number, using the layout id
 * passed to the constructor. getView inflates a new row on every call and fills the two text views
 * from the item at that position.
 */
package it.agm.profor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.agm.profor.R;
import it.agm.profor.model.TeamPlayer;

import java.util.ArrayList;

public class FormazioneAdapter extends ArrayAdapter<TeamPlayer> {

	/**
	 * Row layout id, kept so getView can inflate every row from it.
	 */
	private int textViewResourceId;

	public FormazioneAdapter(Context context, int textViewResourceId, ArrayList<TeamPlayer> objects) {
		super(context, textViewResourceId, objects);
		this.textViewResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(textViewResourceId, null);
		TextView playerName = (TextView) rowView.findViewById(R.id.playerName);
		TextView number = (TextView) rowView.findViewById(R.id.number);
		TeamPlayer player = getItem(position);
		// The "" prefix makes setText take the text overload; an int argument would pick the
		// string-resource-id overload.
		playerName.setText(""+player.getNome());
		number.setText(""+player.getNumero());
		return rowView;
	}

}
