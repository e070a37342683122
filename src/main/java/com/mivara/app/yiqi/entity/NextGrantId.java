/*
 * Single-field holder for one id string, null until set.
 */
package com.mivara.app.yiqi.entity;

public class NextGrantId {
  private String nextGrantId;

  public String getNextGrantId() {
    return nextGrantId;
  }

  public void setNextGrantId(String nextGrantId) {
    this.nextGrantId = nextGrantId;
  }
}
