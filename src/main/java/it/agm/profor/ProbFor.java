package it.agm.profor;

import android.app.Activity;

import it.agm.profor.model.Match;
import it.agm.profor.model.Testata;
import it.agm.sqllite.dao.PlayerDao;
import it.agm.sqllite.dao.TeamDao;

import java.util.ArrayList;

/**
 * Shared state of the app: the DAOs, the news sources and the match lists that the activities,
 * tasks, fragments and adapters read and write.
 */
public class ProbFor {

	public static TeamDao squadraDao;
	public static PlayerDao playerDao;

	public static ArrayList<Testata> testate = new ArrayList<Testata>();

	public static ArrayList<Match> matchList;
	public static ArrayList<Match> matchListGazza;
	public static ArrayList<Match> matchListFG;

	private static Activity currentActivity;

	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public static Activity currentActivity() {
		return currentActivity;
	}
}
