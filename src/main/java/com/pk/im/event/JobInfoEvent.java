/*
 * Carries a single job code string, given at construction and replaceable later through the
 * setter.
 */
package com.pk.im.event;

public class JobInfoEvent {

    private String jobcode = "";

    public JobInfoEvent(String jobcode) {
        this.jobcode = jobcode;
    }

    public String getJobcode() {
        return jobcode;
    }

    public void setJobcode(String jobcode) {
        this.jobcode = jobcode;
    }
}
