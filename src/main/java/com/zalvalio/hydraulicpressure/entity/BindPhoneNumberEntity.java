package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/thirdParty/bind. */
public class BindPhoneNumberEntity {
    public static class DataDTO {
    }
}
