/*
 * Plain data holder for a province record: a nullable Long id plus a name and a code, with empty,
 * id-only and full constructors and a getter and setter for each field.
 */
package com.sw.huomadianjing.greendao;

public class Province {

	/**
	 * Boxed Long, so it can be null before an id is set, unlike a primitive long.
	 */
	private Long provinceId;
	private String provinceName;
	private String provinceCode;

	public Province() {
	}

	public Province(Long provinceId) {
		this.provinceId = provinceId;
	}

	public Province(Long provinceId, String provinceName, String provinceCode) {
		this.provinceId = provinceId;
		this.provinceName = provinceName;
		this.provinceCode = provinceCode;
	}

	public Long getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Long provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
}
