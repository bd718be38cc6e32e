/*
 * One row of the VIDEO_HISTORY table, which VideoHistoryDao fills through the seven-argument
 * constructor and writes back through the getters. The constructor's parameter order matches the
 * column order that readEntity reads. Both columns and fields are ancharName, roomId, siteName,
 * title, videoImgUrl and listAnchorInfo. Every field may be null, and a null field is stored as
 * SQL NULL.
 */
package com.sw.huomadianjing.greendao;

public class VideoHistory {

	/**
	 * Stays null until the row is inserted. VideoHistoryDao.updateKeyAfterInsert then sets it to
	 * the SQLite row id.
	 */
	private Long id;
	private String ancharName;
	private String roomId;
	private String siteName;
	private String title;
	private String videoImgUrl;
	private String listAnchorInfo;

	public VideoHistory() {
	}

	public VideoHistory(Long id, String ancharName, String roomId, String siteName, String title, String videoImgUrl, String listAnchorInfo) {
		this.id = id;
		this.ancharName = ancharName;
		this.roomId = roomId;
		this.siteName = siteName;
		this.title = title;
		this.videoImgUrl = videoImgUrl;
		this.listAnchorInfo = listAnchorInfo;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAncharName() {
		return ancharName;
	}

	public void setAncharName(String ancharName) {
		this.ancharName = ancharName;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVideoImgUrl() {
		return videoImgUrl;
	}

	public void setVideoImgUrl(String videoImgUrl) {
		this.videoImgUrl = videoImgUrl;
	}

	public String getListAnchorInfo() {
		return listAnchorInfo;
	}

	public void setListAnchorInfo(String listAnchorInfo) {
		this.listAnchorInfo = listAnchorInfo;
	}
}
