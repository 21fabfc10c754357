/*
 * ObjectBox entity for a resource: a type code, a remote URL and a local file path, keyed by rid,
 * with column names set through NameInDb.
 */
package com.ma.pretty.model.common;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;

import java.io.Serializable;

@Entity
public class Record implements Serializable {

	/**
	 * Fixes the serialized form's version, so Java serialization treats Record streams as
	 * compatible while this value stays unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 资源类型
	 */
	@NameInDb("data_type")
	private int dataType;
	/**
	 * 资源的http路径
	 */
	@NameInDb("http_url")
	private String httpUrl;
	/**
	 * 资源本地路径
	 */
	@NameInDb("local_file_path")
	private String localFilePath;
	/**
	 * The store's key. A value of 0 means the record is new, and a put writes the assigned id back
	 * through setRid.
	 */
	@Id
	private long rid;

	public int getDataType() {
		return dataType;
	}

	public String getHttpUrl() {
		return httpUrl;
	}

	public String getLocalFilePath() {
		return localFilePath;
	}

	public long getRid() {
		return rid;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setHttpUrl(String httpUrl) {
		this.httpUrl = httpUrl;
	}

	public void setLocalFilePath(String localFilePath) {
		this.localFilePath = localFilePath;
	}

	public void setRid(long rid) {
		this.rid = rid;
	}

}
