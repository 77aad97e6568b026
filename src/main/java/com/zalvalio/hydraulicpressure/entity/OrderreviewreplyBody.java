/*
 * Request payload pairing a review's reCode with the reply text; both stay null until set.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/orderreview/reply. */
public class OrderreviewreplyBody {
    private String reCode;
    private String reMsg;
    public String getReCode() { return reCode; }
    public void setReCode(String reCode) { this.reCode = reCode; }
    public String getReMsg() { return reMsg; }
    public void setReMsg(String reMsg) { this.reMsg = reMsg; }
}
