/*
 * Plain mutable holder with no validation; every field is null until its setter runs, and the
 * getters return exactly what was set.
 */
package com.mivara.app.home.part_application.entity;

/**
 * 轮播图：图片地址、标题、链接和分享文字
 */
public class Banner {
  private String id;
  private String image;
  private String title;
  /**
   * Kept as a raw string; nothing here checks that it is a well-formed address.
   */
  private String url;
  private String remark;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }
}
