package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * One shared statement class for the DAOs' single-id deletes: `type` selects the SQL. Type 6 deletes
 * a server_settings row, type 9 a widgets row; both bind the id at index 1.
 */
public final class DeleteStatement extends SharedSQLiteStatement {

	public final int type;

	public DeleteStatement(RoomDatabase database, int type) {
		super(database);
		this.type = type;
	}

	@Override
	public final String createQuery() {
		switch (this.type) {
			case 6:
			return "DELETE FROM server_settings WHERE id=?";
			default:
			return "DELETE FROM widgets WHERE id=?";
		}
	}
}
