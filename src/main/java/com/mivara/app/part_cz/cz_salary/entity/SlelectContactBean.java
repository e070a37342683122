/*
 * A Serializable wrapper around an ArrayList of OaSalaryOne. The list starts empty, so the getter
 * returns a live, non-null list until setContactList replaces it by reference.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SlelectContactBean implements Serializable {

    private ArrayList<OaSalaryOne> contactList = new ArrayList<>();

    public ArrayList<OaSalaryOne> getContactList() {
        return contactList;
    }

    public void setContactList(ArrayList<OaSalaryOne> contactList) {
        this.contactList = contactList;
    }
}
