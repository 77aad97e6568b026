/*
 * A plain AppCompatEditText with the code and XML inflation constructors; it adds no behaviour of
 * its own.
 */
package com.pk.im.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The chat and comment input. */
public class IMMentionEditText extends AppCompatEditText {

    public IMMentionEditText(Context context) {
        super(context);
    }

    public IMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
