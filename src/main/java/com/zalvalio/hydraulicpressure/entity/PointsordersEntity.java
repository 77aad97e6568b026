/*
 * Maps one page of points orders: each ListDTO row has an int status, a text amount, a creation
 * time and a nested list of detail lines that carry only image and name, without the price found
 * in PointsOrdersInfoEntity.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.util.List;

/** Data of api/points/pointsorders/page/list (orderStatus 1 to ship, 2 shipped, 3 done). */
public class PointsordersEntity {
    public static class DataDTO {
        private List<ListDTO> list;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public static class ListDTO {
            private String orderCode;
            /**
             * orderStatus is an int as in PointsOrdersInfoEntity, so an unset value reads as 0.
             */
            private int orderStatus;
            /**
             * orderMoney is the row's own text amount; it is not summed from the detail lines,
             * which carry no price here.
             */
            private String orderMoney;
            private String createTime;
            /**
             * ordersDetailList is null when never set; iterate it only after a null check.
             */
            private List<OrdersDetailListDTO> ordersDetailList;
            public String getOrderCode() { return orderCode; }
            public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
            public int getOrderStatus() { return orderStatus; }
            public void setOrderStatus(int orderStatus) { this.orderStatus = orderStatus; }
            public String getOrderMoney() { return orderMoney; }
            public void setOrderMoney(String orderMoney) { this.orderMoney = orderMoney; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
            public List<OrdersDetailListDTO> getOrdersDetailList() { return ordersDetailList; }
            public void setOrdersDetailList(List<OrdersDetailListDTO> ordersDetailList) { this.ordersDetailList = ordersDetailList; }
            public static class OrdersDetailListDTO {
                private String gimg;
                private String gname;
                public String getGimg() { return gimg; }
                public void setGimg(String gimg) { this.gimg = gimg; }
                public String getGname() { return gname; }
                public void setGname(String gname) { this.gname = gname; }
            }
        }
    }
}
