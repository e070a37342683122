/*
 * Collects overview statistics: total and per-category head counts as ints, highest and lowest
 * scores as strings, counts for three score bands, and one MsPeronalSonVo entry for each extreme,
 * band and category. It also holds an xqflag boolean and a zhauthotity string. Each count and its
 * matching entry are set separately, and the class computes nothing: counts read 0, entries null
 * and the flag false until filled.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

public class MsMngHomeVo {
    /**
     * allnumb is not derived from pfnumb and wpfnumb here; for example, values of 10 and 4 do not
     * make it 14 unless the producer sets 14.
     */
    private int allnumb;//总人数
    private int pfnumb;//评分组员工
    private int wpfnumb;//无需评分组员工
    private String highestscore;//最高得分
    private String lowestscore;//最低得分
    /**
     * The three band counts are stored independently and need not add up to any other count in
     * this class.
     */
    private int numb75;//75以上
    private int numb7585;//75-85
    private int numb85;//85以上
    /**
     * Each entry and its matching count or score string are set separately, so a caller changing
     * one also updates the other.
     */
    private MsPeronalSonVo maxemp;//最高
    private MsPeronalSonVo minemp;//最低
    private MsPeronalSonVo numb75emp;//75以上
    private MsPeronalSonVo numb7585emp;//75-85
    private MsPeronalSonVo numb85emp;//85以上

    private MsPeronalSonVo numbpfnumb;//评分组
    private MsPeronalSonVo numbwpfnumb;//无需评分组
    /**
     * Defaults to false when never set.
     */
    private boolean xqflag;
    private String zhauthotity;

    public String getZhauthotity() {
        return zhauthotity;
    }

    public void setZhauthotity(String zhauthotity) {
        this.zhauthotity = zhauthotity;
    }

    public boolean isXqflag() {
        return xqflag;
    }

    public void setXqflag(boolean xqflag) {
        this.xqflag = xqflag;
    }

    public MsPeronalSonVo getNumbwpfnumb() {
        return numbwpfnumb;
    }

    public void setNumbwpfnumb(MsPeronalSonVo numbwpfnumb) {
        this.numbwpfnumb = numbwpfnumb;
    }

    public MsPeronalSonVo getNumbpfnumb() {
        return numbpfnumb;
    }

    public void setNumbpfnumb(MsPeronalSonVo numbpfnumb) {
        this.numbpfnumb = numbpfnumb;
    }

    public MsPeronalSonVo getNumb75emp() {
        return numb75emp;
    }

    public void setNumb75emp(MsPeronalSonVo numb75emp) {
        this.numb75emp = numb75emp;
    }

    public MsPeronalSonVo getNumb7585emp() {
        return numb7585emp;
    }

    public void setNumb7585emp(MsPeronalSonVo numb7585emp) {
        this.numb7585emp = numb7585emp;
    }

    public MsPeronalSonVo getNumb85emp() {
        return numb85emp;
    }

    public void setNumb85emp(MsPeronalSonVo numb85emp) {
        this.numb85emp = numb85emp;
    }

    public MsPeronalSonVo getMaxemp() {
        return maxemp;
    }

    public void setMaxemp(MsPeronalSonVo maxemp) {
        this.maxemp = maxemp;
    }

    public MsPeronalSonVo getMinemp() {
        return minemp;
    }

    public void setMinemp(MsPeronalSonVo minemp) {
        this.minemp = minemp;
    }

    public int getAllnumb() {
        return allnumb;
    }

    public void setAllnumb(int allnumb) {
        this.allnumb = allnumb;
    }

    public int getPfnumb() {
        return pfnumb;
    }

    public void setPfnumb(int pfnumb) {
        this.pfnumb = pfnumb;
    }

    public int getWpfnumb() {
        return wpfnumb;
    }

    public void setWpfnumb(int wpfnumb) {
        this.wpfnumb = wpfnumb;
    }

    public String getHighestscore() {
        return highestscore;
    }

    public void setHighestscore(String highestscore) {
        this.highestscore = highestscore;
    }

    public String getLowestscore() {
        return lowestscore;
    }

    public void setLowestscore(String lowestscore) {
        this.lowestscore = lowestscore;
    }

    public int getNumb75() {
        return numb75;
    }

    public void setNumb75(int numb75) {
        this.numb75 = numb75;
    }

    public int getNumb7585() {
        return numb7585;
    }

    public void setNumb7585(int numb7585) {
        this.numb7585 = numb7585;
    }

    public int getNumb85() {
        return numb85;
    }

    public void setNumb85(int numb85) {
        this.numb85 = numb85;
    }
}
