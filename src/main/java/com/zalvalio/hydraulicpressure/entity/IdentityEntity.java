package com.zalvalio.hydraulicpressure.entity;

/** The identity chosen last; state 1, 2, 3 opens MainAct, MainMasterAct, MainShareAct. */
public class IdentityEntity {
    private int state;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
