/*
 * Shows the fixed calculating-winner layout as a non-cancelable dialog. It sets no text and wires
 * no buttons.
 */
package com.ralvozo.koolive.ui.common.dialog.winner;

import android.content.Context;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.dialog.BaseDialog;

public final class CalculatingWinnerDialog extends BaseDialog {

    public CalculatingWinnerDialog(Context context) {
        super(context, R.layout.dialog_calculating_winner, false);
    }
}
