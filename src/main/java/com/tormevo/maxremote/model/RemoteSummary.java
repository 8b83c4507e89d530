/*
 * Holds serializable index, id, name, path and note values with plain accessors. toString returns
 * name unchanged, so it gives null until setName runs.
 */
package com.tormevo.maxremote.model;

import java.io.Serializable;

public class RemoteSummary implements Serializable {

	private int index;
	private long id;
	private String name;
	private String path;
	private String note;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return note;
	}

	@Override
	public String toString() {
		return name;
	}

}
