/*
 * Cancelable dialog that slides in from the bottom and offers two ways to log in with Facebook.
 * Each choice reports a LoginBehavior to the caller and then dismisses.
 */
package com.ralvozo.koolive.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.login.LoginBehavior;
import com.ralvozo.koolive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 讓使用者選擇 facebook 登入方式 dialog
 */
public final class FacebookLoginBehaviorDialog extends BaseDialog {

    public FacebookLoginBehaviorDialog(
            @NonNull Context context,
            @NonNull final Function1<? super LoginBehavior, Unit> onBehaviorSelect
    ) {
        // Cancelable, so the back key and touches outside the window also close the dialog without
        // calling onBehaviorSelect.
        super(context, R.layout.dialog_select_login_behavior, true);

        setWindowAnimation(R.style.BottomInAndOutDialogAnimation);

        // R var
        ImageView btnClose = findViewById(R.id.btn_close_fb_select_behavior_dialog);
        LinearLayout btnLoginViaApp = findViewById(R.id.btn_facebook_login_via_app);
        LinearLayout btnLogViaWeb = findViewById(R.id.btn_facebook_login_via_web);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Closing reports nothing; the caller learns of a choice only through the two
                // login buttons.
                dismiss();
            }
        });

        btnLoginViaApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // NATIVE_WITH_FALLBACK tries the installed Facebook app first and falls back to a
                // web login when the app cannot be used.
                onBehaviorSelect.invoke(LoginBehavior.NATIVE_WITH_FALLBACK);
                dismiss();
            }
        });

        btnLogViaWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // WEB_ONLY skips the app and always uses the web login.
                onBehaviorSelect.invoke(LoginBehavior.WEB_ONLY);
                dismiss();
            }
        });
    }
}
