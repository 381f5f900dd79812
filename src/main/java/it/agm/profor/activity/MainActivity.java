/*
 * Connects the main screen to ProbFor's shared state. Tapping a source points ProbFor.matchList at
 * one of the two loaded lists, and showMatches rebuilds the match chooser from that list. Each
 * selection the chooser reports, including the first one after a new adapter, replaces the content
 * frame with the page for that index. An empty list puts a LoaderFragment in the frame instead.
 * The menu can swap in the players page, restart the download through FirstPreferenceActivity, or
 * open the settings.
 */
package it.agm.profor.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import it.agm.profor.ProbFor;
import it.agm.profor.R;
import it.agm.profor.adapter.TestataSnippetAdapter;
import it.agm.profor.asynctask.TeamAsync;
import it.agm.profor.fragment.LoaderFragment;
import it.agm.profor.fragment.PlaceholderFragment;
import it.agm.profor.fragment.PlayerInfoFragment;
import it.agm.profor.model.Match;

import java.util.ArrayList;

/**
 * Main screen: the news sources, a chooser of ProbFor.matchList's matches and the page of the
 * chosen match. With no match to show the waiting view stays in the frame.
 */
public class MainActivity extends Activity {

	/**
	 * showMatches gives this chooser a new adapter each time the list changes, but its listener is
	 * set only once, in onCreate.
	 */
	private Spinner matchSpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ProbFor.setCurrentActivity(this);

		ListView testateList = (ListView) findViewById(R.id.testate_list);
		testateList.setAdapter(new TestataSnippetAdapter(this, R.layout.drawer_snippet_item, ProbFor.testate));
		// Any position other than 0 selects matchListFG.
		testateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Same order as preferForma: 0 Gazzetta, 1 Fantagazzetta
				ProbFor.matchList = position == 0 ? ProbFor.matchListGazza : ProbFor.matchListFG;
				showMatches();
			}
		});

		matchSpinner = (Spinner) findViewById(R.id.match_spinner);
		matchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The index is passed unchanged, so it must follow the order of ProbFor.matchList
				// that showMatches used to build the entries.
				showFragment(PlaceholderFragment.newInstance(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// This runs after the listener is attached, so the selection the new adapter reports
		// reaches it.
		showMatches();
	}

	/**
	 * Fills the chooser with "HOME - AWAY" entries; choosing one shows its page.
	 */
	private void showMatches() {
		ArrayList<String> matches = new ArrayList<String>();
		if (ProbFor.matchList != null) {
			for (Match match : ProbFor.matchList) {
				matches.add(match.getHomeTeam().getTeamName() + " - " + match.getAwayTeam().getTeamName());
			}
		}
		matchSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, matches));
		// Only the empty case is handled here. When there is at least one entry, the chooser's own
		// selection shows the first page, as the tests see after idling the main looper.
		if (matches.isEmpty()) {
			showFragment(new LoaderFragment());
		}
	}

	private void showFragment(Fragment fragment) {
		// commit only schedules the replace, which takes effect on a later pass of the main
		// looper.
		getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_players) {
			showFragment(new PlayerInfoFragment());
		} else if (id == R.id.action_reload) {
			// TeamAsync refills the Team table; FirstPreferenceActivity reloads the line-ups and
			// opens a new MainActivity.
			new TeamAsync(getApplicationContext(), this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
			startActivity(new Intent(this, FirstPreferenceActivity.class));
			finish();
		} else if (id == R.id.action_settings) {
			startActivity(new Intent(this, SettingsActivity.class));
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
