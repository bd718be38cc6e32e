/*
 * Maps City objects to the CITY table for greenDAO. Each Properties ordinal is both the column
 * position in createTable and the cursor offset it is read back from, while bindValues uses that
 * ordinal plus one as the SQLite parameter index. Null fields are left unbound and so are written
 * as NULL. After an insert, updateKeyAfterInsert stores the new row id in the entity, because _id
 * is an INTEGER PRIMARY KEY and therefore SQLite's rowid.
 */
package com.sw.huomadianjing.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CITY" (entity City).
 */
public class CityDao extends AbstractDao<City, Long> {

	public static final String TABLENAME = "CITY";

	public static class Properties {
		public final static Property ID = new Property(0, Long.class, "id", true, "_id");
		public final static Property CITY_ID = new Property(1, Integer.class, "cityId", false, "CITY_ID");
		public final static Property CITY_NAME = new Property(2, String.class, "cityName", false, "CITY_NAME");
		public final static Property PROVINCE_ID = new Property(3, Integer.class, "provinceId", false, "PROVINCE_ID");
	}

	public CityDao(DaoConfig config) {
		super(config);
	}

	public CityDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// Without IF NOT EXISTS, calling this on a database that already has the table throws.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" +
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: id
				"\"CITY_ID\" INTEGER ," + // 1: cityId
				"\"CITY_NAME\" TEXT ," + // 2: cityName
				"\"PROVINCE_ID\" INTEGER );"); // 3: provinceId
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, City entity) {
		// The statement may be reused, so clearing it stops a null field from keeping the previous
		// entity's value.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		Integer cityId = entity.getCityId();
		if (cityId != null) {
			// The Integer is unboxed and widened to long.
			stmt.bindLong(2, cityId);
		}
		String cityName = entity.getCityName();
		if (cityName != null) {
			stmt.bindString(3, cityName);
		}
		Integer provinceId = entity.getProvinceId();
		if (provinceId != null) {
			stmt.bindLong(4, provinceId);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public City readEntity(Cursor cursor, int offset) {
		// The offset shifts every column; for example, offset 4 reads id from column 4 and
		// provinceId from column 7.
		City entity = new City(
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
			cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // cityId
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityName
			cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // provinceId
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, City entity, int offset) {
		// Refreshes an existing City in place, using the same column mapping.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
		entity.setCityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setProvinceId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
	}

	@Override
	protected Long updateKeyAfterInsert(City entity, long rowId) {
		// Writes the row id back so the entity can later be updated or deleted by key.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(City entity) {
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
