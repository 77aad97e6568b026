/* Stands in for the QQ open SDK's DefaultUiListener (com.tencent.tauth), not served by Maven Central: an IUiListener that ignores everything. */
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
