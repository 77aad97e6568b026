/*
 * Both the outer class and its DataBean declare no fields, so an instance carries no data.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/frameCard/cardOrder/view. */
public class CardOrderviewEntity {
    public static class DataBean {
    }
}
