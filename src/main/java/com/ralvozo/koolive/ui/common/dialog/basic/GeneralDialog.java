/*
 * Builds a two-button confirmation dialog. The caller gives a title, a body, labels for both
 * buttons, and a callback for each. Each button runs its callback and then dismisses the dialog.
 * An empty body hides the content view. A second constructor fills in defaults chosen by a bit
 * mask.
 */
package com.ralvozo.koolive.ui.common.dialog.basic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GeneralDialog extends BaseDialog {

    public GeneralDialog(
            Context context,
            String title,
            String content,
            String negativeButton,
            String positiveButton,
            boolean cancelable,
            final Function0<Unit> onNegative,
            final Function0<Unit> onPositive
    ) {
        // Views are looked up only after the base constructor has set the dialog_general layout.
        super(context, R.layout.dialog_general, cancelable);

        ((TextView) findViewById(R.id.text_title_general_dialog)).setText(title);
        ((TextView) findViewById(R.id.text_content_general_dialog)).setText(content);
        ((TextView) findViewById(R.id.btn_positive_general_dialog)).setText(positiveButton);
        ((TextView) findViewById(R.id.btn_negative_general_dialog)).setText(negativeButton);

        ((TextView) findViewById(R.id.btn_positive_general_dialog)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The callback runs before dismiss. If it throws, the dialog stays open.
                onPositive.invoke();
                GeneralDialog.this.dismiss();
            }
        });
        // The negative button is null-checked before wiring, unlike the positive button. If the
        // view is absent, no listener is set.
        final TextView negativeButtonView = (TextView) findViewById(R.id.btn_negative_general_dialog);
        if (negativeButtonView != null) {
            negativeButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onNegative.invoke();
                    GeneralDialog.this.dismiss();
                }
            });
        }

        // Only an exact empty string hides the body. A null or blank body keeps the view visible.
        if (Intrinsics.areEqual(content, "")) {
            ((TextView) findViewById(R.id.text_content_general_dialog)).setVisibility(View.GONE);
        }

    }

    /**
     * Mask bits pick the defaults. Bit 4 replaces content with an empty string, which then hides
     * the body. Bit 64 replaces onNegative with the shared no-op. For example, mask 68 applies
     * both. Other bits leave their arguments as passed.
     */
    public GeneralDialog(Context context, String title, String content, String negativeButton, String positiveButton, boolean cancelable, Function0 onNegative, Function0 onPositive, int mask, DefaultConstructorMarker marker) {
        this(context, title, (mask & 4) != 0 ? "" : content, negativeButton, positiveButton, cancelable, (mask & 64) != 0 ? NoOpAction.INSTANCE : (Function0<Unit>) onNegative, (Function0<Unit>) onPositive);
    }

    /**
     * A shared stateless callback that does nothing and returns Unit. It is used when no negative
     * action is supplied.
     */
    final static class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
        public static final GeneralDialog.NoOpAction INSTANCE = new GeneralDialog.NoOpAction();

        NoOpAction() {
            super(0);
        }

        public final void doNothing() {
        }

        @Override
        public Unit invoke() {
            this.doNothing();
            return Unit.INSTANCE;
        }
    }
}
