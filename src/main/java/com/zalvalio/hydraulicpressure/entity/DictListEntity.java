/*
 * Each DataBean pairs a label with a value. The outer class declares no fields, so a reply's items
 * are handled as DataBean objects.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/common/tools/getDictList (DataBean is one dictionary item). */
public class DictListEntity {
    public static class DataBean {
        private String dictLabel;
        private String dictValue;
        public String getDictLabel() { return dictLabel; }
        public void setDictLabel(String dictLabel) { this.dictLabel = dictLabel; }
        public String getDictValue() { return dictValue; }
        public void setDictValue(String dictValue) { this.dictValue = dictValue; }
    }
}
