/*
 * Popup that shows an upload percentage in a progress bar and a text label; outside touches do not
 * close it.
 */
package cn.pk.mylibrary.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pk.mylibrary.R;
import razerdp.basepopup.BasePopupWindow;

/**
 * Upload progress: a bar and the percentage, set with setData(0..100). Only the caller closes it.
 */
public class UploadProgressDialog extends BasePopupWindow {

    private ProgressBar progressBar;
    private TextView tvProgress;

    public UploadProgressDialog(Context context) {
        super(context);
        setOutSideDismiss(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.mylib_dialog_upload_progress);
    }

    @Override
    public void onViewCreated(View contentView) {
        // The two views are only set here, so calling setData before the content view is created
        // throws NullPointerException.
        progressBar = contentView.findViewById(R.id.progress);
        tvProgress = contentView.findViewById(R.id.tv_progress);
    }

    public void setData(int percent) {
        progressBar.setProgress(percent);
        // For example, 42 shows "42%"; the text takes the value as given, without clamping.
        tvProgress.setText(percent + "%");
    }
}
