/*
 * Holds the token reply. Its data carries the access token and open id, which DouYinEntryActivity
 * passes straight into the user-info request.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Reply of the Douyin oauth/access_token/ call. */
public class AccessEntity {
    /**
     * This stays null when the reply has no data object.
     */
    private DataDTO data;
    public DataDTO getData() { return data; }
    public void setData(DataDTO data) { this.data = data; }
    public static class DataDTO {
        private String access_token;
        private String open_id;
        public String getAccess_token() { return access_token; }
        public void setAccess_token(String access_token) { this.access_token = access_token; }
        public String getOpen_id() { return open_id; }
        public void setOpen_id(String open_id) { this.open_id = open_id; }
    }
}
