/*
 * Groups one Integral and one Output object, matching the nested shape sketched in the comment
 * below; both fields stay null until their setters run.
 */
package com.mivara.app.part_score.score_standard.enity;

public class JkTyJlSettingDetail  {

    /**
     * integral : {"reward_b":20,"switch_tag":0}
     * output : {"reward":0,"disable":"2","switch_tag":1}
     */

    private Integral integral;
    private Output output;

    public Integral getIntegral() {
        return integral;
    }

    public void setIntegral(Integral integral) {
        this.integral = integral;
    }

    public Output getOutput() {
        return output;
    }

    public void setOutput(Output output) {
        this.output = output;
    }
}
