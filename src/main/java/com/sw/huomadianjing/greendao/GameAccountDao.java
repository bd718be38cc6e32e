/*
 * Maps City2 objects to the GAME_ACCOUNT table for greenDAO. The entity's cityId, cityName and
 * cityCode go to the _id, USER_ID and ACCOUNTS columns, read at cursor offsets 0, 1 and 2 and
 * bound at parameter indexes 1, 2 and 3. Null fields stay unbound and are stored as NULL, and
 * after an insert the row id becomes the entity's cityId.
 */
package com.sw.huomadianjing.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GAME_ACCOUNT" (entity City2).
 */
public class GameAccountDao extends AbstractDao<City2, Long> {

	public static final String TABLENAME = "GAME_ACCOUNT";

	public static class Properties {
		/**
		 * Constant names follow the columns, while the property strings follow City2's getters, so
		 * code refers to this column as ID but the entity calls it cityId.
		 */
		public final static Property ID = new Property(0, Long.class, "cityId", true, "_id");
		public final static Property USER_ID = new Property(1, String.class, "cityName", false, "USER_ID");
		public final static Property ACCOUNTS = new Property(2, String.class, "cityCode", false, "ACCOUNTS");
	}

	public GameAccountDao(DaoConfig config) {
		super(config);
	}

	public GameAccountDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// USER_ID is UNIQUE, so inserting a second row with the same cityName fails with a
		// constraint error, though several NULLs are allowed.
		db.execSQL("CREATE TABLE " + constraint + "\"GAME_ACCOUNT\" (" +
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: cityId
				"\"USER_ID\" TEXT UNIQUE ," + // 1: cityName
				"\"ACCOUNTS\" TEXT );"); // 2: cityCode
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_ACCOUNT\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, City2 entity) {
		// The reset is needed because a reused statement would otherwise keep the last entity's
		// value for a null field.
		stmt.clearBindings();
		Long cityId = entity.getCityId();
		if (cityId != null) {
			stmt.bindLong(1, cityId);
		}
		String cityName = entity.getCityName();
		if (cityName != null) {
			stmt.bindString(2, cityName);
		}
		String cityCode = entity.getCityCode();
		if (cityCode != null) {
			stmt.bindString(3, cityCode);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public City2 readEntity(Cursor cursor, int offset) {
		// Arguments follow column order; for example, with offset 2, cityName comes from column 3.
		City2 entity = new City2(
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cityId
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityName
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // cityCode
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, City2 entity, int offset) {
		entity.setCityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setCityName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setCityCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
	}

	@Override
	protected Long updateKeyAfterInsert(City2 entity, long rowId) {
		entity.setCityId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(City2 entity) {
		if (entity != null) {
			return entity.getCityId();
		} else {
			return null;
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
