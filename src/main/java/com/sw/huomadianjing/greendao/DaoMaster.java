/*
 * Sets up the greenDAO schema for six DAO types. It registers each DAO class so that sessions can
 * be built, and it offers static helpers that create or drop all six tables in one fixed order.
 * The open helpers connect these to SQLiteOpenHelper at schema version 2: a new database gets
 * every table created, and DevOpenHelper handles a version bump by dropping all tables and
 * creating them again, which deletes stored rows. Sessions are built from the registered configs,
 * with either the session-wide identity scope or a scope the caller chooses.
 */
package com.sw.huomadianjing.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * 顶级对象，用于注册DAO、创建和删除表以及创建会话。
 */
public class DaoMaster extends AbstractDaoMaster {
	/**
	 * SQLiteOpenHelper compares this with the version stored in the database file. A lower stored
	 * version triggers onUpgrade, so raising this number wipes data when DevOpenHelper is used.
	 */
	public static final int SCHEMA_VERSION = 2;

	/**
	 * A new DAO must be added here, in dropAllTables, in the constructor and in DaoSession.
	 * Otherwise its table, config or session DAO goes missing. The flag is passed unchanged to
	 * each DAO.
	 */
	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		GameServerDao.createTable(db, ifNotExists);
		GameAccountDao.createTable(db, ifNotExists);
		ProvinceDao.createTable(db, ifNotExists);
		CityDao.createTable(db, ifNotExists);
		UserTasksDao.createTable(db, ifNotExists);
		VideoHistoryDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		GameServerDao.dropTable(db, ifExists);
		GameAccountDao.dropTable(db, ifExists);
		ProvinceDao.dropTable(db, ifExists);
		CityDao.dropTable(db, ifExists);
		UserTasksDao.dropTable(db, ifExists);
		VideoHistoryDao.dropTable(db, ifExists);
	}

	/**
	 * Left abstract because it supplies only onCreate; subclasses must decide what onUpgrade does.
	 */
	public static abstract class DatabaseOpenHelper extends SQLiteOpenHelper {
		public DatabaseOpenHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			// With false, the table creation is not told to tolerate existing tables, which is
			// correct only because onCreate runs on a brand-new database.
			createAllTables(db, false);
		}
	}

	/**
	 * 升级时删除所有表并重建的OpenHelper
	 */
	public static class DevOpenHelper extends DatabaseOpenHelper {
		public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		/**
		 * Ignores both version numbers: any upgrade, for example from 1 to 2, drops all six tables
		 * and then recreates them through onCreate.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			dropAllTables(db, true);
			onCreate(db);
		}
	}

	/**
	 * Each registerDaoClass call builds a DaoConfig for that DAO in daoConfigMap. DaoSession looks
	 * these up by class, so a DAO missing here makes session construction fail.
	 */
	public DaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(GameServerDao.class);
		registerDaoClass(GameAccountDao.class);
		registerDaoClass(ProvinceDao.class);
		registerDaoClass(CityDao.class);
		registerDaoClass(UserTasksDao.class);
		registerDaoClass(VideoHistoryDao.class);
	}

	/**
	 * IdentityScopeType.Session caches loaded entities by key for the life of the session, so
	 * repeated loads of one row return the same object.
	 */
	public DaoSession newDefaultSession() {
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

    @Override
	public AbstractDaoSession newSession() {
		return newDefaultSession();
	}

	/**
	 * Lets the caller pick the scope type, for example to skip the entity cache.
	 */
	public DaoSession createSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }
}
