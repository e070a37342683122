/*
 * Holds one question option: two int ids, an int type, text content, a string type, and a flag
 * telling whether it is selected.
 */
package com.mivara.app.a.lrf.entity;

/**
 * 分级问题
 */
public class MyQuestion {

	private int answerid;
	
	private String content;
	
	private String type;

	private int  tytopicid;

	/**
	 * A boolean field defaults to false, so each new instance starts unselected until
	 * setTyChooses(true) is called.
	 */
	private boolean tyChooses;//是否被选中
	private int   tytype;//问题的类型

	public int getTytype() {
		return tytype;
	}

	public void setTytype(int tytype) {
		this.tytype = tytype;
	}

	public int getTytopicid() {
		return tytopicid;
	}

	public void setTytopicid(int tytopicid) {
		this.tytopicid = tytopicid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getAnswerid() {
		return answerid;
	}

	public void setAnswerid(int answerid) {
		this.answerid = answerid;
	}

	public boolean isTyChooses() {
		return tyChooses;
	}

	public void setTyChooses(boolean tyChooses) {
		this.tyChooses = tyChooses;
	}
}
