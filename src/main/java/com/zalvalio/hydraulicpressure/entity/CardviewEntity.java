/*
 * DataBean holds a card's code, price and account-type code. The outer class declares no fields.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/frameCard/card/view (membership card). */
public class CardviewEntity {
    public static class DataBean {
        private String cardCode;
        /**
         * The price is text as received, so callers parse it before any arithmetic.
         */
        private String cardPrice;
        private String cardPtCode;
        public String getCardCode() { return cardCode; }
        public void setCardCode(String cardCode) { this.cardCode = cardCode; }
        public String getCardPrice() { return cardPrice; }
        public void setCardPrice(String cardPrice) { this.cardPrice = cardPrice; }
        public String getCardPtCode() { return cardPtCode; }
        public void setCardPtCode(String cardPtCode) { this.cardPtCode = cardPtCode; }
    }
}
