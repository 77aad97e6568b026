/*
 * Only the innermost ListBean holds data: a user name, a channel type string and an int state. The
 * two outer classes declare no fields.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;

/** Payment channel rows built by the pay screens. */
public class BankcardListEntity {
    public static class DataBean {
        public static class ListBean {
            private String userName;
            private String bcType;
            /**
             * state reads 0 when it is never set.
             */
            private int state;
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getBcType() { return bcType; }
            public void setBcType(String bcType) { this.bcType = bcType; }
            public int getState() { return state; }
            public void setState(int state) { this.state = state; }
        }
    }
}
