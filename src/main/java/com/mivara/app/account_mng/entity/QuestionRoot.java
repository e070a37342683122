/*
 * Plain data holder for one question: an int id, the text in tytipic, an int tytype, and its
 * answer options as a list of Answers.
 */
package com.mivara.app.account_mng.entity;

import java.util.List;

public class QuestionRoot {
    /**
     * The list is stored and returned exactly as set, so callers share the same list, and it is
     * null until set.
     */
    private List<Answers> answers;
    private int id;
    private String tytipic;
    private int tytype;

    public List<Answers> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answers> answers) {
        this.answers = answers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTytipic() {
        return tytipic;
    }

    public void setTytipic(String tytipic) {
        this.tytipic = tytipic;
    }

    public int getTytype() {
        return tytype;
    }

    public void setTytype(int tytype) {
        this.tytype = tytype;
    }
}
