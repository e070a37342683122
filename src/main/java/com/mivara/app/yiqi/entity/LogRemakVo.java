/*
 * Holder for an id, an employee id, a stars string, a words string and an edit flag, all set and
 * read without checks.
 */
package com.mivara.app.yiqi.entity;

public class LogRemakVo {
  private String id;
  private String empid;
  /**
   * Held as a String, so a value such as "4" is not checked to be numeric or in any range.
   */
  private String stars;
  private String words;
  private boolean isEdit;

  /**
   * With isEdit() and setEdit(boolean) as accessors, bean tools see the property as edit, not
   * isEdit.
   */
  public boolean isEdit() {
    return isEdit;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setEdit(boolean edit) {
    isEdit = edit;
  }


  public String getEmpid() {
    return empid;
  }

  public void setEmpid(String empid) {
    this.empid = empid;
  }
  public String getStars() {
    return stars;
  }
  public void setStars(String stars) {
    this.stars = stars;
  }

  public String getWords() {
    return words;
  }

  public void setWords(String words) {
    this.words = words;
  }

}
