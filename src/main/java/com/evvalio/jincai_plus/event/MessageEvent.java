/*
 * Carries a tag string plus optional payload fields as a plain event object, with each constructor
 * setting the tag and either a ReturnBody or a growing run of job, fuli, salary and education.
 * Fields a constructor does not take stay null, and all fields are public, so they can be changed
 * after construction.
 */
package com.evvalio.jincai_plus.event;

import com.evvalio.jincai_plus.model.ReturnBody;

/**
 * 信息传输通
 *
 */
public class MessageEvent {
    public String Tagname;
    public ReturnBody returnBody;
    public String job;
    public String fuli;
    public String salary;
    public String education;

    public MessageEvent(String Tagname) {
        this.Tagname = Tagname;
    }

    /**
     * This is the only constructor that fills returnBody; every string field except the tag stays
     * null.
     */
    public MessageEvent(String tagname, ReturnBody returnBody) {
        Tagname = tagname;
        this.returnBody = returnBody;
    }

    public MessageEvent(String tagname, String job) {
        Tagname = tagname;
        this.job = job;
    }

    public MessageEvent(String tagname, String job, String fuli) {
        Tagname = tagname;
        this.job = job;
        this.fuli = fuli;
    }

    public MessageEvent(String tagname, String job, String fuli, String salary) {
        Tagname = tagname;
        this.job = job;
        this.fuli = fuli;
        this.salary = salary;
    }

    public MessageEvent(String tagname, String job, String fuli, String salary, String education) {
        Tagname = tagname;
        this.job = job;
        this.fuli = fuli;
        this.salary = salary;
        this.education = education;
    }
}
