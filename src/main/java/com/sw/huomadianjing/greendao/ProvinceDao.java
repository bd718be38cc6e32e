/*
 * Maps UserTask objects to the PROVINCE table for greenDAO, storing userTaskId, taskStatus and
 * taskName in _id, PROVINCE_ID and PROVINCE_NAME. taskStatus is a primitive int, so its column is
 * NOT NULL and it is bound on every write and read without a null check, while the key and
 * taskName stay nullable. After an insert, the new row id is stored in userTaskId.
 */
package com.sw.huomadianjing.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PROVINCE" (entity UserTask).
 */
public class ProvinceDao extends AbstractDao<UserTask, Long> {

	public static final String TABLENAME = "PROVINCE";

	public static class Properties {
		public final static Property ID = new Property(0, Long.class, "userTaskId", true, "_id");
		/**
		 * Typed int.class rather than Integer, which matches the NOT NULL column and the
		 * unconditional bind.
		 */
		public final static Property PROVINCE_ID = new Property(1, int.class, "taskStatus", false, "PROVINCE_ID");
		public final static Property PROVINCE_NAME = new Property(2, String.class, "taskName", false, "PROVINCE_NAME");
	}

	public ProvinceDao(DaoConfig config) {
		super(config);
	}

	public ProvinceDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE\" (" +
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: userTaskId
				"\"PROVINCE_ID\" INTEGER NOT NULL ," + // 1: taskStatus
				"\"PROVINCE_NAME\" TEXT );"); // 2: taskName
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, UserTask entity) {
		// Clears old values so that a null userTaskId or taskName is written as NULL rather than
		// reusing the last binding.
		stmt.clearBindings();
		Long userTaskId = entity.getUserTaskId();
		if (userTaskId != null) {
			stmt.bindLong(1, userTaskId);
		}
		// Always bound, even when 0, since an int cannot be null.
		stmt.bindLong(2, entity.getTaskStatus());
		String taskName = entity.getTaskName();
		if (taskName != null) {
			stmt.bindString(3, taskName);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public UserTask readEntity(Cursor cursor, int offset) {
		// Example: at offset 0, the key, status and name come from columns 0, 1 and 2.
		UserTask entity = new UserTask(
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userTaskId
			cursor.getInt(offset + 1), // taskStatus
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // taskName
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, UserTask entity, int offset) {
		entity.setUserTaskId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setTaskStatus(cursor.getInt(offset + 1));
		entity.setTaskName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
	}

	@Override
	protected Long updateKeyAfterInsert(UserTask entity, long rowId) {
		// Hands back the SQLite rowid, which the INTEGER PRIMARY KEY column aliases.
		entity.setUserTaskId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(UserTask entity) {
		if (entity != null) {
			return entity.getUserTaskId();
		} else {
			return null;
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
