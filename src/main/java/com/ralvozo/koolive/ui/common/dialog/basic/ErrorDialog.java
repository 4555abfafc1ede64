/*
 * Shows a modal error message with a title and body. The window is sized to its content.
 */
package com.ralvozo.koolive.ui.common.dialog.basic;

import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.dialog.BaseDialog;

public final class ErrorDialog extends BaseDialog {

    public ErrorDialog(
            Context context,
            String title,
            String content,
            boolean cancelable
    ) {
        // The text views are looked up only after the base constructor has been given the layout.
        // The cancelable flag is passed through unchanged.
        super(context, R.layout.dialog_error, cancelable);
        ((TextView) findViewById(R.id.text_title_error_dialog)).setText(title);
        ((TextView) findViewById(R.id.text_content_error_dialog)).setText(content);
    }

    /**
     * Sets width and height to WRAP_CONTENT, so the window takes its layout's size. It returns the
     * same params object it was given.
     */
    @Override
    protected WindowManager.LayoutParams matchParentSize(WindowManager.LayoutParams params) {
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }
}
