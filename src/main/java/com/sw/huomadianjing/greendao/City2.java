/*
 * Plain data holder for a city record: a nullable Long id plus a name and a code, with empty,
 * id-only and full constructors and a getter and setter for each field.
 */
package com.sw.huomadianjing.greendao;

public class City2 {

	/**
	 * Boxed Long, so the id can be null when it has not been set yet.
	 */
	private Long cityId;
	private String cityName;
	private String cityCode;

	public City2() {
	}

	public City2(Long cityId) {
		this.cityId = cityId;
	}

	public City2(Long cityId, String cityName, String cityCode) {
		this.cityId = cityId;
		this.cityName = cityName;
		this.cityCode = cityCode;
	}

	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
