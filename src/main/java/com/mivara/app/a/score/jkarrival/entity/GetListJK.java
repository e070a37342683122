/*
 * Wraps a list of ListJK records in one listJK property, storing and returning the list reference
 * as given.
 */
package com.mivara.app.a.score.jkarrival.entity;

import java.util.List;

public class GetListJK {
	private List<ListJK> listJK;

	public List<ListJK> getListJK() {
		return listJK;
	}

	public void setListJK(List<ListJK> listJK) {
		this.listJK = listJK;
	}
	
}
