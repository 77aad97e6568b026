/*
 * Holds one picker option together with its selected flag; the shorter constructor leaves the
 * image null.
 */
package com.zalvalio.hydraulicpressure.entity;

/** One choice of a picker: title shown, code returned, optional image. */
public class SelectEntity {
    private String title;
    /**
     * The boolean getter isSelect and the setter setSelect give the JavaBeans property name
     * select, not isSelect.
     */
    private boolean isSelect;
    private String code;
    private String imgUrl;
    /**
     * Used when an option has no picture; imgUrl stays null, so callers that show images must
     * handle null.
     */
    public SelectEntity(String title, boolean isSelect, String code) {
        this.title = title;
        this.isSelect = isSelect;
        this.code = code;
    }
    public SelectEntity(String title, boolean isSelect, String code, String imgUrl) {
        this.title = title;
        this.isSelect = isSelect;
        this.code = code;
        this.imgUrl = imgUrl;
    }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
