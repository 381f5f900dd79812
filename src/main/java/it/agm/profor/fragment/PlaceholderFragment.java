/*
 * Builds one page for a single match, read from the static ProbFor.matchList at the index given by
 * the section number that newInstance stores in the arguments. The page shows both team names in
 * upper case and each team's module. For each side it shows one list made of the starters, then
 * one blank row, then the reserves. When either team's upper-cased name equals one of two fixed
 * names, an ad is cached and shown for the current activity each time the view is built.
 */
package it.agm.profor.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import it.agm.profor.ProbFor;
import it.agm.profor.R;
import it.agm.profor.adapter.FormazioneAdapter;
import it.agm.profor.model.TeamPlayer;

import java.util.ArrayList;

public class PlaceholderFragment extends Fragment {

	/**
	 * Shared by every instance and reassigned for each list that is filled, so after onCreateView
	 * it refers to the last adapter made, which is the away one whenever the away starters exist.
	 */
	private static FormazioneAdapter adapter = null;

	protected static ProgressDialog progress;

	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";

	/**
	 * Returns a new instance of this fragment for the given section number.
	 */
	public static PlaceholderFragment newInstance(int sectionNumber) {
		// The section number goes in the argument bundle rather than a field, so Android can
		// restore it when it recreates the fragment through the empty constructor.
		PlaceholderFragment fragment = new PlaceholderFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	public PlaceholderFragment() {
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main, container,
				false);
		// This page's own section, from its argument bundle
		int sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
		// A null or empty match list returns the bare layout. Otherwise sectionNumber must be a
		// valid index into the list, or get throws IndexOutOfBoundsException.
		if (ProbFor.matchList != null && !ProbFor.matchList.isEmpty()) {
			TextView homeName = (TextView) rootView.findViewById(R.id.nameHome);
			TextView awayName = (TextView) rootView.findViewById(R.id.nameAway);
			// toUpperCase uses the default locale, which the DefaultLocale lint suppression on
			// this method accepts.
			homeName.setText(ProbFor.matchList.get(sectionNumber).getHomeTeam()
					.getTeamName().toUpperCase());
			awayName.setText(ProbFor.matchList.get(sectionNumber).getAwayTeam()
					.getTeamName().toUpperCase());

			// The names are compared after upper-casing, so a name the source gives in lower or
			// mixed case still matches.
			if ("ROMA".equals(ProbFor.matchList.get(sectionNumber)
					.getHomeTeam().getTeamName().toUpperCase())
					|| "JUVENTUS".equals(ProbFor.matchList.get(sectionNumber)
							.getHomeTeam().getTeamName().toUpperCase())
					|| "ROMA".equals(ProbFor.matchList.get(sectionNumber)
							.getAwayTeam().getTeamName().toUpperCase())
					|| "JUVENTUS".equals(ProbFor.matchList.get(sectionNumber)
							.getAwayTeam().getTeamName().toUpperCase())) {
				// This runs on every view creation for a matching page, so each rebuild of such a
				// page shows the ad again.
				AdBuddiz.setPublisherKey("YOUR_PUBLISHER_KEY");
				AdBuddiz.cacheAds(ProbFor.currentActivity());
				AdBuddiz.showAd(ProbFor.currentActivity());
			}

			TextView homeModule = (TextView) rootView.findViewById(R.id.moduleHome);
			TextView awayModule = (TextView) rootView.findViewById(R.id.moduleAway);

			homeModule.setText(ProbFor.matchList.get(sectionNumber).getHomeTeam()
					.getModulo());
			awayModule.setText(ProbFor.matchList.get(sectionNumber).getAwayTeam()
					.getModulo());

			// One blank player object separates the starters from the reserves, and the same
			// instance is appended to both sides' lists.
			TeamPlayer riga = new TeamPlayer();
			riga.setNome("");
			riga.setNumero("");
			ArrayList<TeamPlayer> listHome = ProbFor.matchList.get(sectionNumber)
					.getHomeTeam().getTeamHolderPlayers();

			// With no starters list, the home ListView gets no adapter, and the home reserves are
			// not shown either.
			if (listHome != null) {
				ListView listViewHolder = (ListView) rootView
						.findViewById(R.id.listHome);
				// Appends to a copy, so the Team's own starters list stays without the blank row and
				// reserves when the match is shown again.
				listHome = new ArrayList<TeamPlayer>(listHome);
				listHome.add(riga);
				if (ProbFor.matchList.get(sectionNumber).getHomeTeam()
						.getTeamReservePlayers() != null)
					listHome.addAll(ProbFor.matchList.get(sectionNumber)
							.getHomeTeam().getTeamReservePlayers());

				adapter = new FormazioneAdapter(getActivity(),
						R.layout.row_squadra_left, listHome);
				listViewHolder.setAdapter(adapter);
			}

			ArrayList<TeamPlayer> listAway = ProbFor.matchList.get(sectionNumber)
					.getAwayTeam().getTeamHolderPlayers();
			if (listAway != null) {
				ListView listViewAway = (ListView) rootView
						.findViewById(R.id.listAway);
				listAway = new ArrayList<TeamPlayer>(listAway);
				listAway.add(riga);
				if (ProbFor.matchList.get(sectionNumber).getAwayTeam()
						.getTeamReservePlayers() != null)
					listAway.addAll(ProbFor.matchList.get(sectionNumber)
							.getAwayTeam().getTeamReservePlayers());
				adapter = new FormazioneAdapter(getActivity(),
						R.layout.row_squadra_right, listAway);
				listViewAway.setAdapter(adapter);

			}
		}

		return rootView;

	}

	@Override
	public void onViewCreated(final View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

}
