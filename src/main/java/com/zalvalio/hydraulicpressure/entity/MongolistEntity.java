/*
 * Bean tree where DataDTO carries notice RowsDTO entries under rows, plus an int total.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.util.List;

/** Data of api/message/notice/mongoList2 and mongolist (notice rows). */
public class MongolistEntity {
    public static class DataDTO {
        /**
         * The list is named rows here, not list as in the other paged types, so code shared with
         * those types must not assume one name.
         */
        private List<RowsDTO> rows;
        private int total;
        public List<RowsDTO> getRows() { return rows; }
        public void setRows(List<RowsDTO> rows) { this.rows = rows; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class RowsDTO {
            private String message;
            private String createTime;
            public String getMessage() { return message; }
            public void setMessage(String message) { this.message = message; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
        }
    }
}
