/*
 * Serializable pair of strings, history and prompt, stored as given with no parsing or checks.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.io.Serializable;

/**
 * 预存工资明细的结果：history 为 1 时有提示
 */
public class WageDetailPreResult implements Serializable {
    /**
     * A String, not a number, so any check on its value is a text comparison.
     */
    private String history;
    private String prompt;

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
