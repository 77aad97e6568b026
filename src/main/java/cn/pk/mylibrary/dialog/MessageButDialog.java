package cn.pk.mylibrary.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A message dialog with buttons (the settings screen only declares one).
 */
public class MessageButDialog extends Dialog {

    public MessageButDialog(Context context) {
        super(context);
    }
}
