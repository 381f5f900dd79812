/*
 * Replaces the whole player table on a background thread. It opens a PlayerDao, deletes all rows,
 * fetches players from RepPlayerListRecovery and inserts each one, then closes the DAO.
 * SplashActivity starts it only when the table is empty.
 */
package it.agm.profor.asynctask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import it.agm.profor.recovery.impl.RepPlayerListRecovery;
import it.agm.sqllite.dao.PlayerDao;
import it.agm.sqllite.dao.model.Player;

import java.util.List;

public class PlayersAsync extends SyncAsyncTask{

	public PlayersAsync(Context context,Activity activity,Intent intent){
		super(context,activity,intent);
	}	

	@Override
	protected Void doInBackground(Void... params) {
		PlayerDao playerDao = new PlayerDao(context);
		playerDao.open();
		playerDao.deleteAll();
		RepPlayerListRecovery gRecovery = new RepPlayerListRecovery();
		List<Player> players = gRecovery.managePlayers();
		// Ids are given in list order starting at 1, so three players get 1, 2 and 3, replacing
		// any id the recovery set.
		int i=1;
		for(Player player:players){
			player.setId(i++);
			playerDao.create(player);
		}
		playerDao.close();
		return null;
	}		
}
