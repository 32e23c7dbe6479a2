/*
 * One Room insertion adapter that serves nine tables, picked by an integer type. createQuery
 * supplies the INSERT statement for that type, and bind fills its placeholders from an entity
 * object of the matching class. Both methods switch on the same field, so the statement and the
 * bindings always refer to the same table and column order.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkTag;

import com.pelrafen.an4.db.CameraSettingEntity;
import com.pelrafen.an4.db.CloudAccountEntity;
import com.pelrafen.an4.db.WidgetEntity;

public final class RoomInsertionAdapter extends EntityInsertionAdapter {

	/**
	 * Values 0 to 7 select a specific table, and any other value selects WorkTag in both methods.
	 */
	public final int type;

	public RoomInsertionAdapter(RoomDatabase database, int type) {
		super(database);
		this.type = type;
	}



	@Override
	public final String createQuery() {
		// OR REPLACE overwrites a row that conflicts on a unique key or primary key, while OR
		// IGNORE keeps the existing row and skips the insert. The choice is made per table.
		switch (this.type) {
			case 0:
			// nullif(?, 0) stores an id of 0 as NULL and leaves any other id unchanged.
			return "INSERT OR REPLACE INTO `accounts` (`username`,`avatarUrl`,`loginProvider`,`url`,`accessToken`,`refreshToken`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
			case 1:
			return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
			case 2:
			return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
			case 3:
			return "INSERT OR REPLACE INTO `camera_settings` (`serverId`,`cameraId`,`liveStreamId`,`storageId`,`rotationAngle`,`onecamEventsAppearance`,`onecamEventsTileW`,`onecamEventsFilterByType`) VALUES (?,?,?,?,?,?,?,?)";
			case 4:
			return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
			case 5:
			return "INSERT OR REPLACE INTO `widgets` (`id`,`action`,`serverId`,`entityId`,`entityName`,`serverName`,`color`) VALUES (?,?,?,?,?,?,?)";
			case 6:
			return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
			case 7:
			return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
			default:
			return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
		}
	}


	@Override
	public final void bind(SupportSQLiteStatement statement, Object value) {
		// Placeholder indexes start at 1 and follow the column order in the matching query, so any
		// change to a column list must be made in both switches.
		switch (type) {
			case 0:
			// All seven values are bound directly, and the seventh is the id that nullif turns
			// into NULL when it is 0.
			CloudAccountEntity account = (CloudAccountEntity) value;
			statement.bindString(1, account.getUsername());
			statement.bindString(2, account.getAvatarUrl());
			statement.bindString(3, account.getLoginProvider());
			statement.bindString(4, account.getUrl());
			statement.bindString(5, account.getAccessToken());
			statement.bindString(6, account.getRefreshToken());
			statement.bindLong(7, account.getId());
			return;
			case 1:
			Dependency dependency = (Dependency) value;
			// Null strings in the WorkManager entities are bound with bindNull, so they are stored
			// as SQL NULL.
			if (dependency.getWorkSpecId() == null)
				statement.bindNull(1);
			else
				statement.bindString(1, dependency.getWorkSpecId());
			if (dependency.getPrerequisiteId() == null)
				statement.bindNull(2);
			else
				statement.bindString(2, dependency.getPrerequisiteId());
			return;
			case 2:
			Preference preference = (Preference) value;
			if (preference.getKey() == null)
				statement.bindNull(1);
			else
				statement.bindString(1, preference.getKey());
			// The Long value is unboxed into bindLong only after the null check, so a missing
			// value becomes NULL instead of throwing.
			if (preference.getValue() == null)
				statement.bindNull(2);
			else
				statement.bindLong(2, preference.getValue());
			return;
			case 3:
			// The eight bindings match the eight camera_settings columns in order: server id,
			// three string ids, then four numeric settings.
			CameraSettingEntity setting = (CameraSettingEntity) value;
			statement.bindLong(1, setting.getServerId());
			statement.bindString(2, setting.getCameraId());
			statement.bindString(3, setting.getLiveStreamId());
			statement.bindString(4, setting.getStorageId());
			statement.bindLong(5, setting.getRotationAngle());
			statement.bindLong(6, setting.getOnecamEventsAppearance());
			statement.bindLong(7, setting.getOnecamEventsTileW());
			statement.bindLong(8, setting.getOnecamEventsFilterByType());
			return;
			case 4:
			SystemIdInfo info = (SystemIdInfo) value;
			String workSpecId = info.workSpecId;
			if (workSpecId == null)
				statement.bindNull(1);
			else
				statement.bindString(1, workSpecId);
			// Generation and system id are bound as longs with no null check, in the second and
			// third positions.
			statement.bindLong(2, info.getGeneration());
			statement.bindLong(3, info.systemId);
			return;
			case 5:
			WidgetEntity widget = (WidgetEntity) value;
			// The widget's id is bound as given, with no nullif, so an id of 0 is stored as 0.
			statement.bindLong(1, widget.getId());
			statement.bindString(2, widget.getAction());
			statement.bindLong(3, widget.getServerId());
			statement.bindString(4, widget.getEntityId());
			statement.bindString(5, widget.getEntityName());
			statement.bindString(6, widget.getServerName());
			statement.bindLong(7, widget.getColor());
			return;
			case 6:
			WorkName workName = (WorkName) value;
			if (workName.getName() == null)
				statement.bindNull(1);
			else
				statement.bindString(1, workName.getName());
			if (workName.getWorkSpecId() == null)
				statement.bindNull(2);
			else
				statement.bindString(2, workName.getWorkSpecId());
			return;
			case 7:
			WorkProgress progress = (WorkProgress) value;
			if (progress.getWorkSpecId() == null)
				statement.bindNull(1);
			else
				statement.bindString(1, progress.getWorkSpecId());
			// Progress is stored as a blob made from the Data object's bytes. If that conversion
			// yields null, the column gets NULL.
			byte[] progressBytes = Data.toByteArrayInternal(progress.getProgress());
			if (progressBytes == null)
				statement.bindNull(2);
			else
				statement.bindBlob(2, progressBytes);
			return;
			default:
			WorkTag tag = (WorkTag) value;
			if (tag.getTag() == null)
				statement.bindNull(1);
			else
				statement.bindString(1, tag.getTag());
			if (tag.getWorkSpecId() == null)
				statement.bindNull(2);
			else
				statement.bindString(2, tag.getWorkSpecId());
		}
	}
}
