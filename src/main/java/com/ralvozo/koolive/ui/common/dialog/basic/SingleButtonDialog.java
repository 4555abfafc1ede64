/*
 * Builds a non-cancelable dialog with one confirm button. An empty title or body is hidden.
 * Pressing confirm runs the caller's callback and then dismisses the dialog. A second constructor
 * fills in the button label and callback from a bit mask.
 */
package com.ralvozo.koolive.ui.common.dialog.basic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class SingleButtonDialog extends BaseDialog {

    public SingleButtonDialog(
            Context context,
            String title,
            String content,
            String confirm,
            final Function0<Unit> onConfirm
    ) {
        // The title and content must be non-null, because their lengths are read directly. An
        // empty string sets the view to GONE, and any other value keeps it VISIBLE.
        super(context, R.layout.dialog_single_button, false);
        ((TextView) findViewById(R.id.text_title_single_button_dialog)).setText(title);
        ((TextView) findViewById(R.id.text_title_single_button_dialog)).setVisibility(title.length() == 0 ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.text_content_single_button_dialog)).setText(content);
        ((TextView) findViewById(R.id.text_content_single_button_dialog)).setVisibility(content.length() == 0 ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.btn_positive_single_button_dialog)).setText(confirm);
        TextView confirmButtonView = (TextView) findViewById(R.id.btn_positive_single_button_dialog);
        // The listener is attached only if the button view exists.
        if (confirmButtonView != null) {
            confirmButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The callback runs before dismiss. If it throws, the dialog stays visible.
                    onConfirm.invoke();
                    SingleButtonDialog.this.dismiss();
                }
            });
        }

    }

    /**
     * Mask bit 8 replaces confirm with the global_ok string resource. Bit 16 replaces onConfirm
     * with the no-op. For example, mask 24 gives an OK button that only closes the dialog.
     */
    public SingleButtonDialog(Context context, String title, String content, String confirm, Function0 onConfirm, int mask, DefaultConstructorMarker marker) {
        this(context, title, content,
                (mask & 8) != 0 ? KooLive.Companion.getAppContext()
                        .getString(R.string.global_ok)
                        : confirm
                , (mask & 16) != 0 ? NoOpAction.INSTANCE
                        : (Function0<Unit>) onConfirm

        );
    }

    /**
     * A stateless singleton callback that does nothing and returns Unit. It is the default confirm
     * action.
     */
    final static class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
        public static final SingleButtonDialog.NoOpAction INSTANCE = new SingleButtonDialog.NoOpAction();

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
