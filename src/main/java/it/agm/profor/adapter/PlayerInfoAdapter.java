/*
 * Adapter for player statistics, usable by a list or a spinner. getView inflates row_player_info
 * and getDropDownView inflates spinner_dropdown_item, and each passes the new view to initView,
 * which fills nine text views from the Player at that position. The layout id given to the
 * constructor only goes to ArrayAdapter and is not what these methods inflate.
 */
package it.agm.profor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.agm.profor.R;
import it.agm.sqllite.dao.model.Player;

import java.util.ArrayList;

public class PlayerInfoAdapter extends ArrayAdapter<Player> {

	public PlayerInfoAdapter(Context context, int textViewResourceId, ArrayList<Player> objects) {
		super(context, textViewResourceId, objects);
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return initView(position, inflater.inflate(R.layout.row_player_info, null));		
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return initView(position, inflater.inflate(R.layout.spinner_dropdown_item, null));
	}

	/**
	 * Precondition: the inflated view must contain a LinearLayout with id rowPlayerInfo that holds
	 * all nine text-view ids. If it does not, layout is null and the first child lookup throws.
	 */
	public View initView(int position, View convertView){
		LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.rowPlayerInfo);
		TextView ruolo = (TextView) layout.findViewById(R.id.ruolo);
		TextView nome = (TextView) layout.findViewById(R.id.nome);
		TextView squadra = (TextView) layout.findViewById(R.id.squadra);
		TextView giocate =(TextView) layout.findViewById(R.id.giocate);
		TextView ammonizioni =(TextView) layout.findViewById(R.id.ammonizioni);
		TextView espulsioni =(TextView) layout.findViewById(R.id.espulsioni);
		TextView media =(TextView) layout.findViewById(R.id.media);
		TextView fantaMedia =(TextView) layout.findViewById(R.id.fantaMedia);
		TextView goal =(TextView) layout.findViewById(R.id.goal);		
		
		Player player = getItem(position);
		ruolo.setText(""+player.getRole());
		// The name reads as surname, a space, then the given name. The other fields use the ""
		// prefix so numeric values go to setText as text, not as resource ids.
		nome.setText(player.getSurname()+" "+player.getName());
		squadra.setText(""+player.getTeam());
		giocate.setText(""+player.getPresenze());
		ammonizioni.setText(""+player.getAmmonizioni());
		espulsioni.setText(""+player.getEspulsioni());
		fantaMedia.setText(""+player.getFantaMedia());
		media.setText(""+player.getMediaVoto());
		goal.setText(""+player.getGoal());
		return convertView;
	}

}
