package com.zalvalio.hydraulicpressure.entity;

/** Body of api/frame/userSign/save (no caller sets a field). */
public class SignSaveBody {
}
