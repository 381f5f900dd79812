package it.agm.profor.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import it.agm.profor.ProbFor;
import it.agm.profor.R;
import it.agm.profor.adapter.PlayerInfoAdapter;
import it.agm.sqllite.dao.PlayerDao;
import it.agm.sqllite.dao.model.Player;

import java.util.ArrayList;

public class PlayerInfoFragment extends Fragment {

	public static final String ARG_PLANET_NUMBER = "planet_number";

	public PlayerInfoFragment() {
		// Empty constructor required for fragment subclasses
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_lista_giocatori,
				container, false);
		ListView listView = (ListView) rootView
				.findViewById(R.id.listViewGiocatoriRosa);


		// Opens a new PlayerDao on each view creation, stores it in the shared ProbFor.playerDao
		// and closes it once the rows are read.
		ProbFor.playerDao = new PlayerDao(getActivity());
		ProbFor.playerDao.open();

		// The cast holds only if getAll returns an ArrayList; any other List type throws
		// ClassCastException.
		ArrayList<Player> inlist = (ArrayList) ProbFor.playerDao.getAll();
		ProbFor.playerDao.close();
		
		PlayerInfoAdapter adapter = new PlayerInfoAdapter(getActivity(), R.layout.row_player_info, inlist);
		listView.setAdapter(adapter);

		return rootView;
	}
}
