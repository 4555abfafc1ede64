/*
 * Base for full-screen dialogs. The constructor removes the title, inflates the given layout,
 * makes the window background transparent, sizes the window through matchParentSize and turns on
 * immersive mode, then applies the cancel rule and the owner activity. Subclasses call
 * setWindowAnimation for transitions. show and onWindowFocusChanged put immersive mode back
 * whenever the window is shown or regains focus.
 */
package com.ralvozo.koolive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.ralvozo.koolive.util.DisplayUtil;

/**
 * 所有共享型 dialog 的基礎實作類別
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int layoutRes, boolean isCancelable) {
        super(context);

        // init UI
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature has to be requested before content is set, because the platform
        // rejects the request afterwards.
        super.setContentView(layoutRes);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // matchParentSize can be overridden but runs here, inside the constructor, before any
            // subclass field is assigned, so an override must not depend on those fields.
            window.setAttributes(matchParentSize(layoutParams));

            DisplayUtil.Companion.setImmersiveMode(window, false);
        }

        // One flag drives both settings: with false, neither the back key nor a touch outside the
        // window cancels the dialog.
        super.setCancelable(isCancelable);
        super.setCanceledOnTouchOutside(isCancelable);

        // set dialog owner to current activity
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            setOwnerActivity(activity);
        }
    }

    protected final void setWindowAnimation(@StyleRes int res) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(res);
        }
    }

    /**
     * 預設為全螢幕，若需要其他高寬則 override ，記得呼叫super的動作(套用全螢幕)
     */
    protected WindowManager.LayoutParams matchParentSize(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        return layoutParams;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            DisplayUtil.Companion.setImmersiveMode(getWindow(), false);
        }
    }

    @Override
    public void show() {
        // Calling show on a dialog that is already visible returns at once, so the focus flags are
        // not toggled again.
        if (isShowing()) {
            return;
        }

        // keep the window unfocusable while it is being shown, then make it focusable again
        Window window = getWindow();
        if (window != null) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );
        }
        super.show();
        Window windowAfterShow = getWindow();
        if (windowAfterShow != null) {
            // Once the flag is cleared the window can take focus, and onWindowFocusChanged then
            // applies immersive mode again.
            windowAfterShow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
