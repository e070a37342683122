/*
 * Serializable holder for four strings named one through four, each with a plain getter and
 * setter. Every field starts as null until it is set. Being Serializable lets the object go
 * through standard Java serialization as a whole.
 */
package com.mivara.app.part_score.score_standard.enity;

import java.io.Serializable;

/**
 * Has no serialVersionUID, so the serialized form is tied to the class's computed default.
 */
public class JkLargeClass implements Serializable {
    private String four;
    private String one;
    private String three;
    private String two;

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }
}
