/*
 * Per-person, per-period tally row: a name, a number string, a period string, twelve int counters,
 * a status and a score. Other code fills it through the setters and reads it back. It does no
 * arithmetic, and score is a stored value, not a sum of the counters. toString dumps every field
 * for logging.
 */
package com.mivara.app.yiqi.entity;

public class JKTarget {
  private String employeename; // 被考核对象
  private String jobnumber; // 编号

  private String creatxun; // 周期日期
  /**
   * The twelve counters form a grid: a prefix of cycle, nocycle or xy, a jf or kf middle, and a
   * suffix of b for completions or rci for evaluation times, as the trailing comments show. Every
   * int defaults to 0, so an unset counter reads as zero, not as missing.
   */
  private int cyclejfbCont; // 闭环加分完成数量
  private int nocyclejfbCont; // 单次加分完成数量
  private int xyjfbCont; // 协助加分完成数量
  private int cyclekfbCont; // 闭环扣分完成数量
  private int nocyclekfbCont; // 单次扣分完成数量
  private int xykfbCont; // 协助扣分完成数量
  /**
   * Within each kind this group lists kf before jf, while the completion group above lists jf
   * first. Pair a counter by its full name, not by its position.
   */
  private int cyclekfrciCont; // 闭环扣分评估次数
  private int nocyclekfrciCont; // 单次扣分评估次数
  private int xykfrciCont; // 协助扣分评估次数
  private int cyclejfrciCont; // 闭环加分评估次数
  private int nocyclejfrciCont; // 单次加分评估次数
  private int xyjfrciCont; // 协助加分评估次数
  /**
   * Neither status nor score is given a meaning here. Both default to 0.
   */
  private int status;
  private int score;

  /**
   * The score accessors come first in the class, but toString prints score last.
   */
  public int getScore() {
    return score;
  }

  public void setScore(int score) {
    this.score = score;
  }

  public String getEmployeename() {
    return employeename;
  }

  public void setEmployeename(String employeename) {
    this.employeename = employeename;
  }

  public String getJobnumber() {
    return jobnumber;
  }

  public void setJobnumber(String jobnumber) {
    this.jobnumber = jobnumber;
  }

  public String getCreatxun() {
    return creatxun;
  }

  public void setCreatxun(String creatxun) {
    this.creatxun = creatxun;
  }

  public int getCyclejfbCont() {
    return cyclejfbCont;
  }

  public void setCyclejfbCont(int cyclejfbCont) {
    this.cyclejfbCont = cyclejfbCont;
  }

  public int getNocyclejfbCont() {
    return nocyclejfbCont;
  }

  public void setNocyclejfbCont(int nocyclejfbCont) {
    this.nocyclejfbCont = nocyclejfbCont;
  }

  public int getXyjfbCont() {
    return xyjfbCont;
  }

  public void setXyjfbCont(int xyjfbCont) {
    this.xyjfbCont = xyjfbCont;
  }

  public int getCyclekfbCont() {
    return cyclekfbCont;
  }

  public void setCyclekfbCont(int cyclekfbCont) {
    this.cyclekfbCont = cyclekfbCont;
  }

  public int getNocyclekfbCont() {
    return nocyclekfbCont;
  }

  public void setNocyclekfbCont(int nocyclekfbCont) {
    this.nocyclekfbCont = nocyclekfbCont;
  }

  public int getXykfbCont() {
    return xykfbCont;
  }

  public void setXykfbCont(int xykfbCont) {
    this.xykfbCont = xykfbCont;
  }

  public int getCyclekfrciCont() {
    return cyclekfrciCont;
  }

  public void setCyclekfrciCont(int cyclekfrciCont) {
    this.cyclekfrciCont = cyclekfrciCont;
  }

  public int getNocyclekfrciCont() {
    return nocyclekfrciCont;
  }

  public void setNocyclekfrciCont(int nocyclekfrciCont) {
    this.nocyclekfrciCont = nocyclekfrciCont;
  }

  public int getXykfrciCont() {
    return xykfrciCont;
  }

  public void setXykfrciCont(int xykfrciCont) {
    this.xykfrciCont = xykfrciCont;
  }

  public int getCyclejfrciCont() {
    return cyclejfrciCont;
  }

  public void setCyclejfrciCont(int cyclejfrciCont) {
    this.cyclejfrciCont = cyclejfrciCont;
  }

  public int getNocyclejfrciCont() {
    return nocyclejfrciCont;
  }

  public void setNocyclejfrciCont(int nocyclejfrciCont) {
    this.nocyclejfrciCont = nocyclejfrciCont;
  }

  public int getXyjfrciCont() {
    return xyjfrciCont;
  }

  public void setXyjfrciCont(int xyjfrciCont) {
    this.xyjfrciCont = xyjfrciCont;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  @Override
  public String toString() {
    // Plain concatenation: strings are wrapped in single quotes, and a null string prints as the
    // word null. For example, a name of Li and all counters at 0 start the output
    // JKTarget{employeename='Li', jobnumber='null', ... ending with status=0, score=0}.
    return "JKTarget{" +
            "employeename='" + employeename + '\'' +
            ", jobnumber='" + jobnumber + '\'' +
            ", creatxun='" + creatxun + '\'' +
            ", cyclejfbCont=" + cyclejfbCont +
            ", nocyclejfbCont=" + nocyclejfbCont +
            ", xyjfbCont=" + xyjfbCont +
            ", cyclekfbCont=" + cyclekfbCont +
            ", nocyclekfbCont=" + nocyclekfbCont +
            ", xykfbCont=" + xykfbCont +
            ", cyclekfrciCont=" + cyclekfrciCont +
            ", nocyclekfrciCont=" + nocyclekfrciCont +
            ", xykfrciCont=" + xykfrciCont +
            ", cyclejfrciCont=" + cyclejfrciCont +
            ", nocyclejfrciCont=" + nocyclejfrciCont +
            ", xyjfrciCont=" + xyjfrciCont +
            ", status=" + status +
            ", score=" + score +
            '}';
  }
}
