/*
 * Holds a paper's id, name and employee id string together with a list of PaperSonVo entries in
 * examBatchList, using plain accessors and no logic.
 */
package com.mivara.app.part_oa.oa_test.entity;

import java.util.List;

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
public class ExamPaperVo {
    /*
    "paperName": "ce",
        "examTestPaper": "11e9d7ea1eefaf80b38bcea2b6b351d",
        "examTestBatch": "",
        "setEmpid": "",
        "empids": ",3",
        "beginTime": "",
        "endTime": "",
        "examBatchList": [
        {
          "barchId": "11e9d8025654b149b290cea2b6b351d",
          "examTestBatch": "ces",
          "examTestPaper": "11e9d78ecaafd2b8b16bcea2b6b351d",
          "setEmpid": "111",
          "endTime": "2019-10-10T11:00:00+08:00"   11-1  不为true不能为空
        }
      ]
     */
    private String examTestPaper;

    public List<PaperSonVo> getExamBatchList() {
        return examBatchList;
    }

    public void setExamBatchList(List<PaperSonVo> examBatchList) {
        this.examBatchList = examBatchList;
    }

    /**
     * Null until setExamBatchList runs, because no empty list is created here; the setter stores
     * the caller's own list.
     */
    private List<PaperSonVo> examBatchList;

    private String paperName;
    /**
     * empids is kept as raw text, so a value such as ",3" with a leading comma is stored
     * unchanged.
     */
    private String empids;

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getEmpids() {
        return empids;
    }

    public void setEmpids(String empids) {
        this.empids = empids;
    }

    public String getExamTestPaper() {
        return examTestPaper;
    }

    public void setExamTestPaper(String examTestPaper) {
        this.examTestPaper = examTestPaper;
    }
}
