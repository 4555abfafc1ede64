/*
 * Base activity that gives every screen the same lifecycle. Subclasses build views and then
 * listeners in onCreate, and a connectivity receiver shows or dismisses a shared network error
 * dialog. The screen stays on while the activity is resumed, and the stored app locale is applied
 * to the base context. It also supplies the MessageView error dialog and toast methods.
 */
package com.ralvozo.koolive.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.base.MessageView;
import com.ralvozo.koolive.ui.common.dialog.basic.ErrorDialog;
import com.ralvozo.koolive.util.DisplayUtil;
import com.ralvozo.koolive.prefs.LocaleStoreImpl;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity implements MessageView {


    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has created the
     * dialog.
     */
    protected final ErrorDialog getNetworkErrorDialog() {
        ErrorDialog errorDialog = this.networkErrorDialog;
        if (errorDialog != null) {
            return errorDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("networkErrorDialog");
        throw null;
    }

    private BroadcastReceiver networkReceiver;
    protected ErrorDialog networkErrorDialog;

    protected abstract void initListeners();

    protected abstract void initViews();

    private final void registerNetworkReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered in onCreate and unregistered in onDestroy, so the receiver stays active for
        // the activity's whole lifetime, not just while it is visible.
        registerReceiver(this.networkReceiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Subclass hooks run before the receiver and the dialog exist, so they cannot use
        // getNetworkErrorDialog.
        initViews();
        initListeners();
        registerNetworkReceiver();
        String title = getString(R.string.global_oops);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.global_oops)");
        String message = getString(R.string.global_network_error);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.global_network_error)");
        // Created after registration. Broadcasts to this receiver are delivered on the main thread
        // after onCreate returns, so onReceive finds the dialog set.
        networkErrorDialog = new ErrorDialog(this, title, message, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.networkReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here and set again in onResume, so keep-screen-on holds only while the activity
        // is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStart() {
        super.onStart();
        DisplayUtil.instance.setImmersiveMode(getWindow(), false);
    }

    public BaseActivity() {
        this.networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each connectivity broadcast checks the network again: connected dismisses the
                // dialog, disconnected shows it.
                if (DisplayUtil.instance.isNetworkConnected()) {
                    BaseActivity.this.getNetworkErrorDialog().dismiss();
                } else {
                    BaseActivity.this.getNetworkErrorDialog().show();
                }
            }
        };
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // Only API 24 and later get the locale override. Older versions, and any exception while
        // building the configuration, keep the unmodified context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Configuration configuration = new Configuration();
                // Starts from default values rather than the current configuration, with only the
                // locale set explicitly.
                configuration.setToDefaults();
                configuration.setLocale(LocaleStoreImpl.INSTANCE.getLocale());
                newBase = newBase.createConfigurationContext(configuration);
            } catch (Exception ignored) {
            }
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void showError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String title = getString(R.string.global_oops);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.global_oops)");
        // A new dialog is built for every error, with the same oops title as the network dialog.
        new ErrorDialog(this, title, msg, false).show();
    }

    @Override
    public void showToast(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        DisplayUtil.instance.showToast(this, msg);
    }
}
