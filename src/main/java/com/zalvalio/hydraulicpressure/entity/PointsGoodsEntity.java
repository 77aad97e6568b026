/*
 * Maps one page of goods rows in DataDTO; unlike the other paged entities it has no total field,
 * so the list size is the only count available.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.util.List;

/** Data of api/points/pointsgoods/page/list. */
public class PointsGoodsEntity {
    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * getList returns the stored list itself, null when never set.
         */
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public static class ListDTO {
            private String gcode;
            private String gname;
            private String gimg;
            /**
             * goutPrice is text, so compare prices after parsing: as Strings "9" sorts after "10".
             */
            private String goutPrice;
            public String getGcode() { return gcode; }
            public void setGcode(String gcode) { this.gcode = gcode; }
            public String getGname() { return gname; }
            public void setGname(String gname) { this.gname = gname; }
            public String getGimg() { return gimg; }
            public void setGimg(String gimg) { this.gimg = gimg; }
            public String getGoutPrice() { return goutPrice; }
            public void setGoutPrice(String goutPrice) { this.goutPrice = goutPrice; }
        }
    }
}
