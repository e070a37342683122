/*
 * Holder for a list of Banner entries, exposed through a getter and setter.
 */
package com.mivara.app.home.part_application.entity;

import java.util.ArrayList;

public class BannerData {
  private ArrayList<Banner> list;

  public ArrayList<Banner> getList() {
    return list;
  }

  public void setList(ArrayList<Banner> list) {
    this.list = list;
  }
}
