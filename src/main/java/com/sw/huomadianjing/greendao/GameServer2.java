/*
 * Plain data holder for a server entry: a nullable id, a name, an address and a URL, plus integer
 * type, port and level and an enabled flag, with empty, id-only and full constructors and a getter
 * and setter for each field.
 */
package com.sw.huomadianjing.greendao;

public class GameServer2 {

	/**
	 * Only the id is boxed, so it alone can be null; the other numeric fields default to 0 and
	 * serverEnabled to false.
	 */
	private Long serverId;
	private String serverName;
	private int serverType;
	private String serverAddress;
	private String serverUrl;
	private int serverPort;
	private int serverLevel;
	private boolean serverEnabled;

	public GameServer2() {
	}

	public GameServer2(Long serverId) {
		this.serverId = serverId;
	}

	/**
	 * The arguments follow field order: id, name, type, address, url, port, level, enabled.
	 */
	public GameServer2(Long serverId, String serverName, int serverType, String serverAddress, String serverUrl, int serverPort, int serverLevel, boolean serverEnabled) {
		this.serverId = serverId;
		this.serverName = serverName;
		this.serverType = serverType;
		this.serverAddress = serverAddress;
		this.serverUrl = serverUrl;
		this.serverPort = serverPort;
		this.serverLevel = serverLevel;
		this.serverEnabled = serverEnabled;
	}

	public Long getServerId() {
		return serverId;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getServerType() {
		return serverType;
	}

	public void setServerType(int serverType) {
		this.serverType = serverType;
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public int getServerLevel() {
		return serverLevel;
	}

	public void setServerLevel(int serverLevel) {
		this.serverLevel = serverLevel;
	}

	/**
	 * Uses the get prefix instead of is, so bean tools that expect isServerEnabled will not match
	 * it.
	 */
	public boolean getServerEnabled() {
		return serverEnabled;
	}

	public void setServerEnabled(boolean serverEnabled) {
		this.serverEnabled = serverEnabled;
	}
}
