package com.zalvalio.hydraulicpressure.entity;

/** Body of api/frameCard/cardOrder/save (no caller sets a field). */
public class CardOrdersaveBody {
}
