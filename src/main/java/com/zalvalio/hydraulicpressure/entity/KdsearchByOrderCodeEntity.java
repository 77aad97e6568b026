package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/ecom/scEcomOrders/kdsearchByOrderCode. */
public class KdsearchByOrderCodeEntity {
    public static class DataDTO {
    }
}
