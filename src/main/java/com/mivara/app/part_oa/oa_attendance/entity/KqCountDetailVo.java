/*
 * Holds one person's attendance statistics for a period: identity fields, text dates, and int
 * counters for work days, missing and outside punches, late and early counts and durations, and
 * patch cards. The inner Workday class adds a second group of text fields, reached through
 * getWorkday. Accessors read or write fields directly, so int counters default to 0, while the
 * Strings and workday start as null until set.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class KqCountDetailVo {
    private String shoulddate;
    private String sex;
    private String departmentname;
    private String name;
    private String url;
    private String realdate;
    private String workhard;
    private String vocationnumb;
    /**
     * These counters are primitive ints, so a count that was never set reads 0, the same as a real
     * zero. By contrast, vocationnumb above is a String and can be null.
     */
    private int workhardnumb;
    private int nocardnumb;
    private int outcardnumb;
    private int latecount;
    private int patchcard;
    private int leavecount;
    /**
     * latetime and leavetime are plain ints with no unit given in this class. Anyone summing or
     * comparing them must use the unit the producer used.
     */
    private int latetime;
    private int leavetime;

    /**
     * Its comment defines only 0 and 1, and 0 is also the int default. An instance that never had
     * this set therefore reads as "not set".
     */
    private int setAttendanceGroup;//设置无考勤组 0:未设置 1设置
    private String attendanceGroupTip;

    public Workday getWorkday() {
        return workday;
    }

    public void setWorkday(Workday workday) {
        this.workday = workday;
    }

    /**
     * Declared between the accessors. It stays null until setWorkday is called, so callers of
     * getWorkday must handle null.
     */
    private Workday workday;
    public int getSetAttendanceGroup() {
        return setAttendanceGroup;
    }

    public void setSetAttendanceGroup(int setAttendanceGroup) {
        this.setAttendanceGroup = setAttendanceGroup;
    }

    public String getAttendanceGroupTip() {
        return attendanceGroupTip;
    }

    public void setAttendanceGroupTip(String attendanceGroupTip) {
        this.attendanceGroupTip = attendanceGroupTip;
    }

    public int getLeavetime() {
        return leavetime;
    }

    public void setLeavetime(int leavetime) {
        this.leavetime = leavetime;
    }

    public int getLatecount() {
        return latecount;
    }

    public void setLatecount(int latecount) {
        this.latecount = latecount;
    }

    public int getLeavecount() {
        return leavecount;
    }

    public void setLeavecount(int leavecount) {
        this.leavecount = leavecount;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShoulddate() {
        return shoulddate;
    }

    public void setShoulddate(String shoulddate) {
        this.shoulddate = shoulddate;
    }

    public String getRealdate() {
        return realdate;
    }

    public void setRealdate(String realdate) {
        this.realdate = realdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWorkhard() {
        return workhard;
    }

    public void setWorkhard(String workhard) {
        this.workhard = workhard;
    }

    public int getWorkhardnumb() {
        return workhardnumb;
    }

    public void setWorkhardnumb(int workhardnumb) {
        this.workhardnumb = workhardnumb;
    }

    public String getVocationnumb() {
        return vocationnumb;
    }

    public void setVocationnumb(String vocationnumb) {
        this.vocationnumb = vocationnumb;
    }

    public int getLatetime() {
        return latetime;
    }

    public void setLatetime(int latetime) {
        this.latetime = latetime;
    }

    public int getOutcardnumb() {
        return outcardnumb;
    }

    public void setOutcardnumb(int outcardnumb) {
        this.outcardnumb = outcardnumb;
    }

    public int getNocardnumb() {
        return nocardnumb;
    }

    public void setNocardnumb(int nocardnumb) {
        this.nocardnumb = nocardnumb;
    }




    /**
     * patchcard is an int here, while KqCountVo keeps patchnumb as a String, so moving the value
     * between them needs a conversion.
     */
    public int getPatchcard() {
        return patchcard;
    }

    public void setPatchcard(int patchcard) {
        this.patchcard = patchcard;
    }

    /**
     * Workday is a non-static inner class, so each instance is tied to an enclosing
     * KqCountDetailVo. It must be created as outer.new Workday(), and its implicit constructor
     * takes that outer instance, so reflective construction has to supply one too.
     */
    public class Workday{
        /**
         * All six fields are Strings with no defaults, including realDays and workday_day. Any
         * numeric use of them needs parsing by the caller, and a null value must be handled first.
         */
        private String spId;
        private String realDays;
        private String workday_str;
        private String workday_day;
        private String workday_btn;
        private String workday_day_str;

        public String getSpId() {
            return spId;
        }

        public void setSpId(String spId) {
            this.spId = spId;
        }

        public String getRealDays() {
            return realDays;
        }

        public void setRealDays(String realDays) {
            this.realDays = realDays;
        }

        public String getWorkday_btn() {
            return workday_btn;
        }

        public void setWorkday_btn(String workday_btn) {
            this.workday_btn = workday_btn;
        }

        public String getWorkday_day() {
            return workday_day;
        }

        public void setWorkday_day(String workday_day) {
            this.workday_day = workday_day;
        }

        public String getWorkday_str() {
            return workday_str;
        }

        public void setWorkday_str(String workday_str) {
            this.workday_str = workday_str;
        }

        public String getWorkday_day_str() {
            return workday_day_str;
        }

        public void setWorkday_day_str(String workday_day_str) {
            this.workday_day_str = workday_day_str;
        }
    }
}
