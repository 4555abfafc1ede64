/*
 * Shows a loading message that the user cannot cancel. A bit-mask constructor supplies the default
 * text. show() displays the dialog only while the network is connected.
 */
package com.ralvozo.koolive.ui.common.dialog.basic;

import android.content.Context;
import android.widget.TextView;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.dialog.BaseDialog;
import com.ralvozo.koolive.util.DisplayUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context, String text) {
        super(context, R.layout.view_content_loading, false);
        ((TextView) findViewById(R.id.tv_content_loading)).setText(text);
    }

    public LoadingDialog(Context context, String text, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 swaps the given text for the profile_loading string resource. Otherwise the
        // text passes through unchanged.
        this(context,
                (mask & 2) != 0 ? KooLive.Companion.getAppContext().getString(R.string.profile_loading) : text);
    }

    @Override
    public void show() {
        // With no connection, show() returns silently and nothing appears.
        if (DisplayUtil.Companion.isNetworkConnected()) {
            super.show();
        }
    }
}
