/*
 * Room insert adapter for server_settings: createQuery gives the statement, and bind fills its ten
 * placeholders from one entity, turning list, map and boolean fields into stored values.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrafen.an4.db.ServerSettingEntity;
import com.pelrafen.an4.db.ServerSettingsDao_Impl;

/**
 * Writes a server_settings row, encoding the list and map columns through the converters of the
 * DAO that owns it.
 */
public final class ServerSettingEntityInsertionAdapter extends EntityInsertionAdapter<ServerSettingEntity> {

	/**
	 * Kept for its converters, which bind reads on every row.
	 */
	public final ServerSettingsDao_Impl dao;

	public ServerSettingEntityInsertionAdapter(ServerSettingsDao_Impl dao, RoomDatabase database) {
		super(database);
		this.dao = dao;
	}

	@Override
	public final String createQuery() {
		// INSERT OR REPLACE overwrites a conflicting row instead of failing; the column order here
		// fixes the indexes bind uses.
		return "INSERT OR REPLACE INTO `server_settings` (`id`,`cameraIds`,`layoutCameraIds`,`actionMarkedIds`,`camerasLayoutId`,`featuresVisible`,`featuresCut`,`featuresHidden`,`pushSubscribtionState`,`permissions`) VALUES (?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, ServerSettingEntity entity) {
		// Placeholders are 1-based, in the query's column order.
		statement.bindLong(1, entity.getId());
		// cameraIds go through their own converter; the other string lists share
		// stringListConverter.
		statement.bindString(2, dao.cameraItemsListConverter.listToString(entity.getCameraIds()));
		statement.bindString(3, dao.stringListConverter.listToString(entity.getLayoutCameraIds()));
		statement.bindString(4, dao.stringListConverter.listToString(entity.getActionMarkedIds()));
		statement.bindString(5, entity.getCamerasLayoutId());
		statement.bindString(6, dao.stringListConverter.listToString(entity.getFeaturesVisible()));
		statement.bindString(7, dao.stringListConverter.listToString(entity.getFeaturesCut()));
		statement.bindString(8, dao.stringListConverter.listToString(entity.getFeaturesHidden()));
		// SQLite has no boolean type, so the flag is stored as 1 or 0.
		statement.bindLong(9, entity.getPushSubscribtionState() ? 1L : 0L);
		statement.bindString(10, dao.mapConverter.fromStringMap(entity.getPermissions()));
	}
}
