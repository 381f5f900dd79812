package it.agm.profor.asynctask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import it.agm.profor.recovery.impl.GDSTeamRecovery;
import it.agm.sqllite.dao.TeamDao;
import it.agm.sqllite.dao.model.Team;

import java.util.ArrayList;

/**
 * Refreshes the team table in the background. It fetches teams from GDSTeamRecovery, then opens a
 * TeamDao, clears it, inserts each team and closes it.
 */
public class TeamAsync extends SyncAsyncTask{

	public TeamAsync(Context context,Activity activity,Intent intent){
		super(context,activity,intent);
	}	

	@Override
	protected Void doInBackground(Void... params) {
		GDSTeamRecovery gRecovery = new GDSTeamRecovery();
		// The teams are fetched before the table is cleared, so a fetch that throws leaves the
		// existing rows in place.
		ArrayList<Team> squadre = gRecovery.recoveryTeams();
		TeamDao squadraDao = new TeamDao(context);
		squadraDao.open();
		squadraDao.deleteAll();
		for(Team team:squadre){
			squadraDao.create(team);
		}
		squadraDao.close();
		return null;
	}		
}
