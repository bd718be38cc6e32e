/*
 * Maps VideoHistory to the VIDEO_HISTORY SQLite table through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema. bindValues copies an entity into a prepared statement for
 * writing. readKey and both readEntity methods turn a cursor row back into a key or an entity.
 * updateKeyAfterInsert copies the new row id into the entity. The column order in Properties, in
 * the CREATE TABLE text, in the bind indices and in the cursor offsets is the same, so a new
 * column has to be added at the same position in all four.
 */
package com.sw.huomadianjing.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_HISTORY" (entity VideoHistory).
 */
public class VideoHistoryDao extends AbstractDao<VideoHistory, Long> {

	public static final String TABLENAME = "VIDEO_HISTORY";

	/**
	 * The first Property argument is the column ordinal, and it equals the cursor offset used by
	 * readEntity. Only id is flagged as the primary key, and it maps to the "_id" column.
	 */
	public static class Properties {
		public final static Property id = new Property(0, Long.class, "id", true, "_id");
		public final static Property ancharName = new Property(1, String.class, "ancharName", false, "ANCHAR_NAME");
		public final static Property roomId = new Property(2, String.class, "roomId", false, "ROOM_ID");
		public final static Property siteName = new Property(3, String.class, "siteName", false, "SITE_NAME");
		public final static Property title = new Property(4, String.class, "title", false, "TITLE");
		public final static Property videoImgUrl = new Property(5, String.class, "videoImgUrl", false, "VIDEO_IMG_URL");
		public final static Property listAnchorInfo = new Property(6, String.class, "listAnchorInfo", false, "LIST_ANCHOR_INFO");
	}

	public VideoHistoryDao(DaoConfig config) {
		super(config);
	}

	public VideoHistoryDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true the statement does nothing when the table already exists. Without
		// it, creating the table a second time throws an SQL error.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// "_id" is an INTEGER PRIMARY KEY, so it stands for the SQLite rowid. Inserting with a
		// null id lets SQLite pick the key, which then comes back as rowId.
		db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_HISTORY\" (" +
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: id
				"\"ANCHAR_NAME\" TEXT ," + // 1: ancharName
				"\"ROOM_ID\" TEXT ," + // 2: roomId
				"\"SITE_NAME\" TEXT ," + // 3: siteName
				"\"TITLE\" TEXT ," + // 4: title
				"\"VIDEO_IMG_URL\" TEXT ," + // 5: videoImgUrl
				"\"LIST_ANCHOR_INFO\" TEXT );"); // 6: listAnchorInfo
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_HISTORY\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, VideoHistory entity) {
		// The statement is reused between entities, and null fields below are left unbound.
		// Clearing makes those slots NULL instead of keeping the previous entity's value.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			// Bind indices start at 1, one above the Property ordinal: id has ordinal 0 and binds
			// at 1, and listAnchorInfo has ordinal 6 and binds at 7.
			stmt.bindLong(1, id);
		}
		String ancharName = entity.getAncharName();
		if (ancharName != null) {
			stmt.bindString(2, ancharName);
		}
		String roomId = entity.getRoomId();
		if (roomId != null) {
			stmt.bindString(3, roomId);
		}
		String siteName = entity.getSiteName();
		if (siteName != null) {
			stmt.bindString(4, siteName);
		}
		String title = entity.getTitle();
		if (title != null) {
			stmt.bindString(5, title);
		}
		String videoImgUrl = entity.getVideoImgUrl();
		if (videoImgUrl != null) {
			stmt.bindString(6, videoImgUrl);
		}
		String listAnchorInfo = entity.getListAnchorInfo();
		if (listAnchorInfo != null) {
			stmt.bindString(7, listAnchorInfo);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is the cursor column where this entity's first column sits. Each field is read at
		// offset plus its ordinal, so offset 0 reads "_id" from column 0.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public VideoHistory readEntity(Cursor cursor, int offset) {
		VideoHistory entity = new VideoHistory(
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ancharName
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roomId
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // siteName
			cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
			cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videoImgUrl
			cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // listAnchorInfo
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, VideoHistory entity, int offset) {
		// Every field is overwritten, including with null, so a reused entity keeps no value from
		// the row it held before.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setAncharName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setRoomId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setSiteName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setVideoImgUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setListAnchorInfo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
	}

	@Override
	protected Long updateKeyAfterInsert(VideoHistory entity, long rowId) {
		// Because "_id" stands for the rowid, the rowId returned by the insert is the entity's
		// key.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(VideoHistory entity) {
		// A null entity gives a null key instead of throwing.
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		// Returning true lets AbstractDao run updates for this entity type.
		return true;
	}
}
