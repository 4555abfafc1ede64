/*
 * Drives the login screen: it loads a remote config, checks whether the installed build is older
 * than the one the config demands, and then either forces an update or tries an automatic login
 * with a stored token. When the view model reports the THIRD_PARTY_LOGIN step, the login button
 * and the terms row appear; the user must tick the terms box before the button opens a dialog that
 * picks a Facebook login behavior. A successful login loads the merchant and user through the
 * account view model, and the merchant's currency decides whether an onboarding dialog comes
 * before the main screen. Each dialog field is created in onCreate and must exist before any
 * observer or click handler touches it.
 */
package com.ralvozo.koolive.view.activity.login;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.facebook.login.LoginBehavior;
import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.analytics.FirebaseLoginLogger;
import com.ralvozo.koolive.api.ApiStatus;
import com.ralvozo.koolive.login.thirdparty.ThirdPartyLogin;
import com.ralvozo.koolive.merchant.model.Merchant;
import com.ralvozo.koolive.version.DemandVersion;
import com.ralvozo.koolive.binding.LoginBaseBinding;
import com.ralvozo.koolive.base.BaseViewModel;
import com.ralvozo.koolive.ui.base.BaseActivity;
import com.ralvozo.koolive.dialog.BaseDialog;
import com.ralvozo.koolive.dialog.FacebookLoginBehaviorDialog;
import com.ralvozo.koolive.dialog.TermsAndPrivacyDialog;
import com.ralvozo.koolive.ui.common.dialog.basic.LoadingDialog;
import com.ralvozo.koolive.ui.common.dialog.basic.SingleButtonDialog;
import com.ralvozo.koolive.account.AccountViewModel;
import com.ralvozo.koolive.view.activity.main.MainActivity;
import com.ralvozo.koolive.view.widget.customView.selectors.CheckBoxView;
import com.ralvozo.koolive.view.widget.customView.selectors.SelectorView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

/**
 * A login screen that offers login via Facebook.
 */
public final class LoginActivity extends BaseActivity {

    /**
     * Each dialog field is assigned once in onCreate; the static getters below throw an
     * uninitialized-property exception if they are read earlier.
     */
    private LoadingDialog contentLoadingDialog;
    private SingleButtonDialog termsDeniedDialog;
    private TermsAndPrivacyDialog termsAndPrivacyDialog;
    private FacebookLoginBehaviorDialog selectDialog;

    /**
     * Built on first use, so the view model and its observers exist only after the first
     * getLoginViewModel call; it is cast to LoginViewModel when read.
     */
    private final Lazy<BaseViewModel> loginViewModel =
        LazyKt
            .lazy(
                new Function0<BaseViewModel>() {
                    @Override
                    public BaseViewModel invoke() {
                        BaseViewModel viewModel = (BaseViewModel) ViewModelStoreOwnerExtKt.getViewModel(LoginActivity.this, null, null,
                            Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                            null);
                        viewModel.setEventLogger(FirebaseLoginLogger.INSTANCE);
                        viewModel.setAppContext(KooLive.Companion.getAppContext());
                        // Observers are bound to this activity's lifecycle, so plain errors become
                        // toasts and connectivity errors go to showError only while the screen is
                        // active.
                        viewModel.getErrorMessage().observe(LoginActivity.this, new Observer<String>() {
                            @Override
                            public final void onChanged(String s) {
                                LoginActivity.this.showToast(s);
                            }
                        });
                        viewModel.getInternetErrorMessage().observe(LoginActivity.this, new Observer<String>() {
                            @Override
                            public final void onChanged(String s) {
                                LoginActivity.this.showError(s);
                            }
                        });
                        return viewModel;
                    }
                });

    /**
     * Same lazy setup as loginViewModel, but resolves AccountViewModel, which owns merchant and
     * user loading after login.
     */
    private final Lazy<BaseViewModel> authViewModel =
        LazyKt
            .lazy(
                new Function0<BaseViewModel>() {
                    @Override
                    public BaseViewModel invoke() {
                        BaseViewModel viewModel = (BaseViewModel) ViewModelStoreOwnerExtKt.getViewModel(LoginActivity.this, null, null,
                            Reflection.getOrCreateKotlinClass(AccountViewModel.class),
                            null);
                        viewModel.setEventLogger(FirebaseLoginLogger.INSTANCE);
                        viewModel.setAppContext(KooLive.Companion.getAppContext());
                        viewModel.getErrorMessage().observe(LoginActivity.this, new Observer<String>() {
                            @Override
                            public final void onChanged(String s) {
                                LoginActivity.this.showToast(s);
                            }
                        });
                        viewModel.getInternetErrorMessage().observe(LoginActivity.this, new Observer<String>() {
                            @Override
                            public final void onChanged(String s) {
                                LoginActivity.this.showError(s);
                            }
                        });
                        return viewModel;
                    }
                });

    // Accessors used by the listeners and observers below.
    public static final void showLoginViewsFrom(LoginActivity activity) {
        activity.showLoginViews();
    }

    public static final AccountViewModel getAuthViewModelOf(LoginActivity activity) {
        return activity.getAuthViewModel();
    }

    /**
     * Returns the loading dialog or throws if onCreate has not yet created it; the two dialog
     * getters below follow the same rule.
     */
    public static final LoadingDialog getContentLoadingDialogOf(LoginActivity activity) {
        LoadingDialog dialog = activity.contentLoadingDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentLoadingDialog");
            throw null;
        }
        return dialog;
    }

    public static final LoginViewModel getLoginViewModelOf(LoginActivity activity) {
        return activity.getLoginViewModel();
    }

    public static final TermsAndPrivacyDialog getTermsAndPrivacyDialogOf(LoginActivity activity) {
        TermsAndPrivacyDialog dialog = activity.termsAndPrivacyDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("termsAndPrivacyDialog");
            throw null;
        }
        return dialog;
    }

    public static final SingleButtonDialog getTermsDeniedDialogOf(LoginActivity activity) {
        SingleButtonDialog dialog = activity.termsDeniedDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("termsDeniedDialog");
            throw null;
        }
        return dialog;
    }

    /**
     * Lets the update dialog's callback open the store; note that openStore also finishes this
     * activity.
     */
    public static final void openStoreOf(LoginActivity activity, String url) {
        activity.openStore(url);
    }

    /**
     * Reveals the background, the login button and the terms row and enables the button; called
     * when the login state reaches THIRD_PARTY_LOGIN.
     */
    private final void showLoginViews() {
        ((ImageView) findViewById(R.id.img_logo_login)).setBackgroundResource(R.drawable.ic_koolive_logo2);
        View view = findViewById(R.id.img_bg_login);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<ImageView>(R.id.img_bg_login)");
        view.setVisibility(View.VISIBLE);
        View view2 = findViewById(R.id.linear_login);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById<LinearLayout>(R.id.linear_login)");
        ((LinearLayout) view2).setEnabled(true);
        View view3 = findViewById(R.id.linear_login);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById<LinearLayout>(R.id.linear_login)");
        view3.setVisibility(View.VISIBLE);
        View view4 = findViewById(R.id.linear_terms_and_service);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById<LinearLayou\u2026linear_terms_and_service)");
        view4.setVisibility(View.VISIBLE);
    }

    private final AccountViewModel getAuthViewModel() {
        return (AccountViewModel) authViewModel.getValue();
    }

    private final LoginViewModel getLoginViewModel() {
        return (LoginViewModel) loginViewModel.getValue();
    }

    /**
     * Glide loads the background drawable center-cropped into the same ImageView that
     * showLoginViews later makes visible.
     */
    private final void loadBackgroundImage() {
        Glide.with(this)
            .load(R.drawable.img_login)
            .centerCrop().into((ImageView) findViewById(R.id.img_bg_login));
    }

    /**
     * Must run after the layout is set, since every handler here looks up views by id.
     */
    private final void setupClickListeners() {
        ((LinearLayout) findViewById(R.id.linear_login)).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                // The checkbox state, not the view model, gates the login: unticked shows the
                // terms-denied dialog instead of starting the Facebook flow.
                if (((CheckBoxView) LoginActivity.this.findViewById(R.id.checkbox_accept_serms_and_service))
                    .getCurrentState() == SelectorView.SelectorState.CHECKED) {
                    showSelectDialog();
                } else {
                    LoginActivity.getTermsDeniedDialogOf(LoginActivity.this).show();
                }
            }
        });
        ((CheckBoxView) findViewById(R.id.checkbox_accept_serms_and_service)).setOnClickListener(
            new View.OnClickListener() {

                // Toggles the box first so the state read next is the new one, then pushes it to
                // the view model; the privacy observer restyles the login button from that value.
                public final void onClick(View view) {
                    ((CheckBoxView) LoginActivity.this.findViewById(R.id.checkbox_accept_serms_and_service)).toggle();
                    LoginActivity.getLoginViewModelOf(LoginActivity.this).setPrivacyAccepted(((CheckBoxView) LoginActivity.this.findViewById(
                        R.id.checkbox_accept_serms_and_service)).getCurrentState() == SelectorView.SelectorState.CHECKED);
                }
            });
        ((TextView) findViewById(R.id.text_i_agree)).setOnClickListener(new View.OnClickListener() {

            // Tapping the agreement text opens the full terms and privacy dialog rather than
            // ticking the box.
            public final void onClick(View view) {
                LoginActivity.getTermsAndPrivacyDialogOf(LoginActivity.this).show();
            }
        });
    }

    private final void prepareViews() {
    }

    private final void onLoginErrorHandled() {
    }

    /**
     * Does nothing while the behavior dialog is already showing, so repeated taps cannot stack or
     * re-track it.
     */
    private final void showSelectDialog() {
        Dialog dialog = selectDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectDialog");
            throw null;
        } else if (!dialog.isShowing()) {
            BaseDialog selectBase = selectDialog;
            if (selectBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectDialog");
                throw null;
            }
            selectBase.show();

            // Registering the dialog with the view model lets onBackPressed dismiss it before the
            // activity itself closes.
            BaseViewModel baseViewModel = getLoginViewModel();
            FacebookLoginBehaviorDialog behaviorDialog = selectDialog;
            if (behaviorDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectDialog");
                throw null;
            }
            baseViewModel.trackDialog(behaviorDialog);
        }
    }

    /**
     * Finishing here removes the login screen from the back stack, so Back from the main screen
     * does not return to it.
     */
    private final void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Tries the store app first through a market details URI for this app's package; if no app
     * handles it, the given url is opened instead.
     */
    private final void openStore(String url) {
        try {
            Application application = getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            Uri uri = Uri.parse("market://details?id=" + application.getPackageName());
            startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (ActivityNotFoundException e) {
            // This fallback startActivity sits outside the try, so a failure here is not caught.
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.VIEW", uri));
        }
        // Runs after either branch, so the login screen closes once the store or the url has been
        // opened.
        finish();
    }

    @Override // com.ralvozo.koolive.ui.base.BaseActivity
    protected void initViews() {
        // Data binding inflates the layout and wires the login view model as the layout's
        // listener; the lifecycle owner lets bound LiveData refresh the views.
        LoginBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        Intrinsics.checkNotNullExpressionValue(binding, "it");
        binding.setListener(getLoginViewModel());
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void initListeners() {
        // Reacts to the config requested by loadConfig in onCreate; this is the gate before any
        // automatic login.
        getLoginViewModel().getConfig().observe(this, new Observer<DemandVersion>() {

            public final void onChanged(DemandVersion demandVersion) {
                try {
                    int versionCode = demandVersion.getVersion();
                    Application appForManager = LoginActivity.this.getApplication();
                    Intrinsics.checkNotNullExpressionValue(appForManager, "application");
                    PackageManager packageManager = appForManager.getPackageManager();
                    Application application = LoginActivity.this.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "application");
                    // Compares the demanded version with the installed versionCode; for example a
                    // demanded 42 against an installed 40 shows the update dialog, while 40 or
                    // lower goes straight to loginIfTokenPresent.
                    if (versionCode > packageManager
                        .getPackageInfo(application.getPackageName(), 0).versionCode) {
                        Activity activity = LoginActivity.this;
                        String title = activity.getString(R.string.version_update_dialog_title);
                        Intrinsics.checkNotNullExpressionValue(title,
                            "getString(R.string.version_update_dialog_title)");
                        String text = LoginActivity.this.getString(R.string.version_update_dialog_text);
                        Intrinsics.checkNotNullExpressionValue(text,
                            "getString(R.string.version_update_dialog_text)");
                        String button = LoginActivity.this.getString(R.string.version_update_dialog_button);
                        Intrinsics.checkNotNullExpressionValue(button,
                            "getString(R.string.version_update_dialog_button)");
                        // The update dialog's only button opens the store, so on this path the
                        // login flow does not continue.
                        Function0<Unit> onClick = new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                LoginActivity.openStoreOf(LoginActivity.this, demandVersion.getUrl());
                                return Unit.INSTANCE;
                            }
                        };
                        new SingleButtonDialog(activity, title, text, button, onClick).show();
                    } else {
                        // Runs only when the build is current; the view model decides whether a
                        // stored token allows logging in without user input.
                        LoginActivity.getLoginViewModelOf(LoginActivity.this).loginIfTokenPresent();
                    }

                } catch (Throwable e) {
                    // getPackageInfo declares a checked exception, which this callback cannot
                    // declare; rethrow passes the same throwable on unchanged without wrapping it.
                    throw rethrow(e);
                }
            }

            // The unchecked cast to T lets a checked throwable escape a method that declares none;
            // the return type exists only so the caller can write throw.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        // Only the ERROR status is handled here, and its handler has an empty body.
        getLoginViewModel().getErrorStatusLiveData().observe(this, new Observer<ApiStatus>() {

            public final void onChanged(ApiStatus apiStatus) {
                if (apiStatus != null) {
                    switch (apiStatus) {
                        case ERROR:
                            onLoginErrorHandled();
                            break;
                    }
                }
            }
        });
        // Only THIRD_PARTY_LOGIN changes the screen, revealing the login views; INIT and null
        // leave them hidden.
        getLoginViewModel().getLoginState().observe(this, new Observer<LoginStep>() {

            public final void onChanged(LoginStep loginStep) {
                if (loginStep != null) {
                    switch (loginStep) {
                        case THIRD_PARTY_LOGIN:
                            LoginActivity.showLoginViewsFrom(LoginActivity.this);
                            break;
                    }
                }
            }
        });
        // A successful login starts both account loads; the merchant observer below then decides
        // where to navigate.
        getLoginViewModel().getLoginStatus().observe(this, new Observer<ApiStatus>() {

            public final void onChanged(ApiStatus apiStatus) {
                if (apiStatus != null) {
                    switch (apiStatus) {
                        case SUCCESS:
                            LoginActivity.getAuthViewModelOf(LoginActivity.this).loadMerchant();
                            LoginActivity.getAuthViewModelOf(LoginActivity.this).fetchUser();
                            break;
                    }
                }
            }
        });
        getAuthViewModel().getMerchant().observe(this, new Observer<Merchant>() {

            public final void onChanged(Merchant merchant) {
                // A merchant with currency NONE must go through onboarding before the main screen;
                // any other currency navigates at once.
                if (merchant.getCurrency() == Merchant.Currency.NONE) {
                    // Removing the observers first stops later merchant updates from firing this
                    // observer again while the onboarding dialog is open.
                    LoginActivity.getAuthViewModelOf(LoginActivity.this).getMerchant().removeObservers(LoginActivity.this);
                    Function0<Unit> onClick = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            navigateToMain();
                            return Unit.INSTANCE;
                        }
                    };
                    LoginActivity loginActivity = LoginActivity.this;
                    // The dialog gets the account view model to work with, and its finish callback
                    // calls navigateToMain.
                    new LoginOnBoardingDialog(loginActivity, LoginActivity.getAuthViewModelOf(loginActivity), onClick)
                        .show();
                } else {
                    navigateToMain();
                }
            }
        });
        getLoginViewModel().getLoadingLiveData().observe(this, new Observer<Boolean>() {

            public final void onChanged(Boolean b) {
                // Always dismisses first, so a true value never stacks a second loading dialog and
                // a false value only hides it.
                LoginActivity.getContentLoadingDialogOf(LoginActivity.this)
                    .dismiss();
                // A null value fails this check instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(b, "needShow");
                if (b) {
                    LoginActivity.getContentLoadingDialogOf(LoginActivity.this)
                        .show();
                }
            }
        });
        getLoginViewModel().getPrivacyAccepted().observe(this, new Observer<Boolean>() {

            public final void onChanged(Boolean accepted) {
                Intrinsics.checkNotNullExpressionValue(accepted, "it");
                // An accepted state gives the button its purple background, white text and white
                // icon, and enables it.
                if (accepted) {
                    View view = findViewById(R.id.linear_login);
                    Intrinsics.checkNotNullExpressionValue(view, "findViewById<LinearLayout>(R.id.linear_login)");
                    ((LinearLayout) view)
                        .setBackground(getDrawable(R.drawable.bg_btn_purple_733cf0_4dp_ripple));
                    View view2 = findViewById(R.id.linear_login);
                    Intrinsics.checkNotNullExpressionValue(view2, "findViewById<LinearLayout>(R.id.linear_login)");
                    ((LinearLayout) view2).setEnabled(true);
                    ((TextView) findViewById(R.id.text_fb_login)).setTextColor(getColor(R.color.white_ffffff));
                    View view3 = findViewById(R.id.img_fb_login);
                    Intrinsics.checkNotNullExpressionValue(view3, "findViewById<ImageView>(R.id.img_fb_login)");
                    ((ImageView) view3).setBackground(getDrawable(R.drawable.ic_facebook_white));
                    return;
                }
                // A declined state gives the button its disabled background, gray text and gray
                // icon, and disables it, so it ignores taps until the box is ticked.
                View view4 = findViewById(R.id.linear_login);
                Intrinsics.checkNotNullExpressionValue(view4, "findViewById<LinearLayout>(R.id.linear_login)");
                ((LinearLayout) view4)
                    .setBackground(getDrawable(R.drawable.bg_btn_disabled_dae1e6_4dp));
                View view5 = findViewById(R.id.linear_login);
                Intrinsics.checkNotNullExpressionValue(view5, "findViewById<LinearLayout>(R.id.linear_login)");
                ((LinearLayout) view5).setEnabled(false);
                ((TextView) findViewById(R.id.text_fb_login)).setTextColor(getColor(R.color.gray_a1aab3));
                View view6 = findViewById(R.id.img_fb_login);
                Intrinsics.checkNotNullExpressionValue(view6, "findViewById<ImageView>(R.id.img_fb_login)");
                ((ImageView) view6).setBackground(getDrawable(R.drawable.ic_facebook_gray));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the view model, which completes the third-party login started
        // by loginWithThirdParty.
        getLoginViewModel().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the most recently tracked dialog (the last entry) first; only with no
        // tracked dialogs does it leave the screen.
        if (getLoginViewModel().getDialogs().size() > 0) {
            getLoginViewModel().getDialogs().get(getLoginViewModel().getDialogs().size() - 1)
                .dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Click listeners are set before the dialogs they open are created, which works because
        // the dialogs are read only when a click happens.
        prepareViews();
        setupClickListeners();

        contentLoadingDialog = new LoadingDialog(this, null, 2, null);

        String title = getString(R.string.login_title_terms_denied_dialog);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.login\u2026itle_terms_denied_dialog)");
        String text = getString(R.string.login_content_terms_denied_dialog);
        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.login\u2026tent_terms_denied_dialog)");
        String close = getString(R.string.login_close);
        Intrinsics.checkNotNullExpressionValue(close, "getString(R.string.login_close)");
        // Has no action callback, so its button only closes it.
        termsDeniedDialog = new SingleButtonDialog(this, title, text, close, null, 16, null);

        termsAndPrivacyDialog = new TermsAndPrivacyDialog(this);

        // The behavior dialog calls this with the chosen LoginBehavior, which starts a Facebook
        // login through the view model.
        Function1<LoginBehavior, Unit> loginCallback = new Function1<LoginBehavior, Unit>() {
            @Override
            public Unit invoke(LoginBehavior it) {
                Intrinsics.checkNotNullParameter(it, "it");
                LoginActivity.getLoginViewModelOf(LoginActivity.this)
                    .loginWithThirdParty(LoginActivity.this, ThirdPartyLogin.ThirdPartyType.FACEBOOK, it);
                return Unit.INSTANCE;
            }
        };
        selectDialog = new FacebookLoginBehaviorDialog(this, loginCallback);
        loadBackgroundImage();
        // Requested last, after every dialog exists, since the config observer may show the update
        // dialog or begin logging in.
        getLoginViewModel().loadConfig();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the Facebook callback; the session stays for the main screen.
        getLoginViewModel().onDestroy();
        super.onDestroy();
    }
}
