/*
 * Maps GameServer2 objects to the USER_TASKS table for greenDAO, with eight columns in order:
 * serverId to _id, serverName to USER_ID, serverType to APP_TASK_ID, serverAddress to NAME,
 * serverUrl to INFO, serverPort to VALUE, serverLevel to PRIZE and serverEnabled to STATE. The int
 * and boolean fields are primitives, so their columns are NOT NULL and they are bound on every
 * write and read without null checks, while the key and the three strings may be NULL. After an
 * insert, the new row id is written into serverId.
 */
package com.sw.huomadianjing.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_TASKS" (entity GameServer2).
 */
public class UserTasksDao extends AbstractDao<GameServer2, Long> {

	public static final String TABLENAME = "USER_TASKS";

	public static class Properties {
		public final static Property ID = new Property(0, Long.class, "serverId", true, "_id");
		public final static Property USER_ID = new Property(1, String.class, "serverName", false, "USER_ID");
		public final static Property APP_TASK_ID = new Property(2, int.class, "serverType", false, "APP_TASK_ID");
		public final static Property NAME = new Property(3, String.class, "serverAddress", false, "NAME");
		public final static Property INFO = new Property(4, String.class, "serverUrl", false, "INFO");
		public final static Property VALUE = new Property(5, int.class, "serverPort", false, "VALUE");
		public final static Property PRIZE = new Property(6, int.class, "serverLevel", false, "PRIZE");
		/**
		 * SQLite has no boolean type, so this is kept as an INTEGER holding 1 or 0.
		 */
		public final static Property STATE = new Property(7, boolean.class, "serverEnabled", false, "STATE");
	}

	public UserTasksDao(DaoConfig config) {
		super(config);
	}

	public UserTasksDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Column order here must stay in step with the Properties ordinals, the bind indexes and
		// the cursor offsets.
		db.execSQL("CREATE TABLE " + constraint + "\"USER_TASKS\" (" +
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: serverId
				"\"USER_ID\" TEXT ," + // 1: serverName
				"\"APP_TASK_ID\" INTEGER NOT NULL ," + // 2: serverType
				"\"NAME\" TEXT ," + // 3: serverAddress
				"\"INFO\" TEXT ," + // 4: serverUrl
				"\"VALUE\" INTEGER NOT NULL ," + // 5: serverPort
				"\"PRIZE\" INTEGER NOT NULL ," + // 6: serverLevel
				"\"STATE\" INTEGER NOT NULL );"); // 7: serverEnabled
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_TASKS\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, GameServer2 entity) {
		// Clearing is needed because skipped null strings would otherwise keep values bound for
		// the previous entity.
		stmt.clearBindings();
		Long serverId = entity.getServerId();
		if (serverId != null) {
			stmt.bindLong(1, serverId);
		}
		String serverName = entity.getServerName();
		if (serverName != null) {
			stmt.bindString(2, serverName);
		}
		// Bound without a check because an int is never null.
		stmt.bindLong(3, entity.getServerType());
		String serverAddress = entity.getServerAddress();
		if (serverAddress != null) {
			stmt.bindString(4, serverAddress);
		}
		String serverUrl = entity.getServerUrl();
		if (serverUrl != null) {
			stmt.bindString(5, serverUrl);
		}
		stmt.bindLong(6, entity.getServerPort());
		stmt.bindLong(7, entity.getServerLevel());
		// Stored as 1 for true and 0 for false.
		stmt.bindLong(8, entity.getServerEnabled() ? 1L : 0L);
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public GameServer2 readEntity(Cursor cursor, int offset) {
		// Example: at offset 0, serverName is read from column 1 and serverEnabled from column 7.
		GameServer2 entity = new GameServer2(
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serverName
			cursor.getInt(offset + 2), // serverType
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // serverAddress
			cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // serverUrl
			cursor.getInt(offset + 5), // serverPort
			cursor.getInt(offset + 6), // serverLevel
			cursor.getShort(offset + 7) != 0 // serverEnabled
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, GameServer2 entity, int offset) {
		entity.setServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setServerName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setServerType(cursor.getInt(offset + 2));
		entity.setServerAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setServerUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setServerPort(cursor.getInt(offset + 5));
		entity.setServerLevel(cursor.getInt(offset + 6));
		// Any nonzero value reads as true, so a stored 2 also gives true.
		entity.setServerEnabled(cursor.getShort(offset + 7) != 0);
	}

	@Override
	protected Long updateKeyAfterInsert(GameServer2 entity, long rowId) {
		// The rowid replaces a null serverId, so the entity can later be updated by key.
		entity.setServerId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(GameServer2 entity) {
		if (entity != null) {
			return entity.getServerId();
		} else {
			return null;
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
