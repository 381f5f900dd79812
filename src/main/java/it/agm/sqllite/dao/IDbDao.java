/*
 * Common contract for the table DAOs: call open() before create, delete or getAll, call close()
 * afterwards; cursorToIModel maps one cursor row.
 */
package it.agm.sqllite.dao;

import android.database.Cursor;
import android.database.SQLException;

import it.agm.sqllite.dao.model.IModel;

import java.util.List;

public interface IDbDao {

	public abstract void open() throws SQLException;

	public abstract void close();

	public abstract IModel create(IModel iModel);

	public abstract void delete(IModel iModel);

	public abstract List<IModel> getAll();
	
	public abstract IModel cursorToIModel(Cursor cursor);

}
