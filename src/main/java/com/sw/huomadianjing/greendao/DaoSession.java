/*
 * Holds one DAO for each of the six tables, all built over the same database. Each DAO gets its
 * own copy of the config that DaoMaster registered, and the identity scope is set up on that copy.
 * Several sessions from one DaoMaster therefore never share cached entities. clearAllScopes
 * empties those caches, and the getters hand out the DAOs built in the constructor.
 */
package com.sw.huomadianjing.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * session
 */
public class DaoSession extends AbstractDaoSession {

	private final GameServerDao gameServerDao;
	private final GameAccountDao gameAccountDao;
	private final ProvinceDao provinceDao;
	private final CityDao cityDao;
	private final UserTasksDao userTaskDao;
	private final VideoHistoryDao videoHistoryDao;

	private final DaoConfig gameServerConfig;
	private final DaoConfig gameAccountConfig;
	private final DaoConfig provinceConfig;
	private final DaoConfig cityConfig;
	private final DaoConfig userTaskConfig;
	private final DaoConfig videoHistoryConfig;

	public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
		DaoConfig> daoConfigMap) {
		super(db);

		// The config is cloned so that initIdentityScope affects only this session. get returns
		// null for a DAO class that DaoMaster never registered, and the clone call then throws.
		gameServerConfig = daoConfigMap.get(GameServerDao.class).clone();
		gameServerConfig.initIdentityScope(type);

		gameAccountConfig = daoConfigMap.get(GameAccountDao.class).clone();
		gameAccountConfig.initIdentityScope(type);

		provinceConfig = daoConfigMap.get(ProvinceDao.class).clone();
		provinceConfig.initIdentityScope(type);

		cityConfig = daoConfigMap.get(CityDao.class).clone();
		cityConfig.initIdentityScope(type);

		userTaskConfig = daoConfigMap.get(UserTasksDao.class).clone();
		userTaskConfig.initIdentityScope(type);

		videoHistoryConfig = daoConfigMap.get(VideoHistoryDao.class).clone();
		videoHistoryConfig.initIdentityScope(type);

		// The DAOs are built only after every config has its identity scope, and each receives
		// this session so it can reach the session's shared state.
		gameServerDao = new GameServerDao(gameServerConfig, this);
		gameAccountDao = new GameAccountDao(gameAccountConfig, this);
		provinceDao = new ProvinceDao(provinceConfig, this);
		cityDao = new CityDao(cityConfig, this);
		userTaskDao = new UserTasksDao(userTaskConfig, this);
		videoHistoryDao = new VideoHistoryDao(videoHistoryConfig, this);

		registerDao(Province.class, gameServerDao);
		registerDao(City2.class, gameAccountDao);
		registerDao(UserTask.class, provinceDao);
		registerDao(City.class, cityDao);
		registerDao(GameServer2.class, userTaskDao);
		registerDao(VideoHistory.class, videoHistoryDao);
	}

	/**
	 * Drops the cached entities of all six DAOs, so later loads read rows from the database again
	 * instead of returning objects cached earlier in the session.
	 */
	public void clearAllScopes() {
		gameServerConfig.getIdentityScope().clear();
		gameAccountConfig.getIdentityScope().clear();
		provinceConfig.getIdentityScope().clear();
		cityConfig.getIdentityScope().clear();
		userTaskConfig.getIdentityScope().clear();
		videoHistoryConfig.getIdentityScope().clear();
	}

	public GameServerDao getGameServerDao() {
		return gameServerDao;
	}

	public GameAccountDao getGameAccountDao() {
		return gameAccountDao;
	}

	public ProvinceDao getProvinceDao() {
		return provinceDao;
	}

	public CityDao getCityDao() {
		return cityDao;
	}

	public UserTasksDao getUserTaskDao() {
		return userTaskDao;
	}

	public VideoHistoryDao getVideoHistoryDao() {
		return videoHistoryDao;
	}
}
