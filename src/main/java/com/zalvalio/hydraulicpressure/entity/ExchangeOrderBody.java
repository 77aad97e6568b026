/*
 * Carries a points exchange: an address code, gOrderCount and gcode, all held as strings, so a
 * count is text such as "2" rather than a number.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/points/pointsorders/exchangeOrder. */
public class ExchangeOrderBody {
    private String addressCode;
    private String gOrderCount;
    private String gcode;
    public String getAddressCode() { return addressCode; }
    public void setAddressCode(String addressCode) { this.addressCode = addressCode; }
    public String getGOrderCount() { return gOrderCount; }
    public void setGOrderCount(String gOrderCount) { this.gOrderCount = gOrderCount; }
    public String getGcode() { return gcode; }
    public void setGcode(String gcode) { this.gcode = gcode; }
}
