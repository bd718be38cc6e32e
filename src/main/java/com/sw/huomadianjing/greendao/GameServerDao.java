/*
 * Maps Province objects to the GAME_SERVER table for greenDAO. provinceId, provinceName and
 * provinceCode are stored in _id, GAME_ID and SERVERS, read at cursor offsets 0 to 2 and bound at
 * parameter indexes 1 to 3. Each null field is left unbound and written as NULL. After an insert,
 * the row id that SQLite assigns to the INTEGER PRIMARY KEY is written back to provinceId.
 */
package com.sw.huomadianjing.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GAME_SERVER" (entity Province).
 */
public class GameServerDao extends AbstractDao<Province, Long> {

	public static final String TABLENAME = "GAME_SERVER";

	public static class Properties {
		/**
		 * Constants are named after the columns and the property strings after Province's getters,
		 * so ID refers to provinceId.
		 */
		public final static Property ID = new Property(0, Long.class, "provinceId", true, "_id");
		public final static Property GAME_ID = new Property(1, String.class, "provinceName", false, "GAME_ID");
		public final static Property SERVERS = new Property(2, String.class, "provinceCode", false, "SERVERS");
	}

	public GameServerDao(DaoConfig config) {
		super(config);
	}

	public GameServerDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// GAME_ID is UNIQUE, so a second row with the same provinceName is rejected, while NULL
		// values may repeat.
		db.execSQL("CREATE TABLE " + constraint + "\"GAME_SERVER\" (" +
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: provinceId
				"\"GAME_ID\" TEXT UNIQUE ," + // 1: provinceName
				"\"SERVERS\" TEXT );"); // 2: provinceCode
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_SERVER\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, Province entity) {
		// Clearing first stops a skipped null field from reusing a value bound for an earlier
		// entity.
		stmt.clearBindings();
		Long provinceId = entity.getProvinceId();
		if (provinceId != null) {
			stmt.bindLong(1, provinceId);
		}
		String provinceName = entity.getProvinceName();
		if (provinceName != null) {
			stmt.bindString(2, provinceName);
		}
		String provinceCode = entity.getProvinceCode();
		if (provinceCode != null) {
			stmt.bindString(3, provinceCode);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public Province readEntity(Cursor cursor, int offset) {
		Province entity = new Province(
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // provinceId
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // provinceName
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // provinceCode
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, Province entity, int offset) {
		// Overwrites every field, setting null wherever the column is NULL.
		entity.setProvinceId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setProvinceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setProvinceCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
	}

	@Override
	protected Long updateKeyAfterInsert(Province entity, long rowId) {
		// The rowid replaces any null id, so later updates and deletes find this row.
		entity.setProvinceId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(Province entity) {
		if (entity != null) {
			return entity.getProvinceId();
		} else {
			return null;
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
