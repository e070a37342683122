/*
 * Holds a paper's id, name, comma-separated employee id string and org id, each behind a getter
 * and setter with no logic.
 */
package com.mivara.app.part_oa.oa_test.entity;

/*
{
    "examTestPaper": "11e9d802c17c3c1d870b3097ebf40240",
    "paperName": "ce",
    "examTestBatch": "",
    "setEmpid": "",
    "empids": "1,3",
    "beginTime": "",
    "endTime": ""
  }
 */
public class ExamPaper {
    private String examTestPaper;
    private String paperName;
    private String empids;
    private String orgid;

    public String getExamTestPaper() {
        return examTestPaper;
    }

    public void setExamTestPaper(String examTestPaper) {
        this.examTestPaper = examTestPaper;
    }

    /**
     * orgid has no key in the sample above, unlike the other three fields.
     */
    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    /**
     * empids stays one string such as "1,3"; nothing here splits it.
     */
    public String getEmpids() {
        return empids;
    }

    public void setEmpids(String empids) {
        this.empids = empids;
    }
}
