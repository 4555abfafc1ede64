/*
 * Holds account screen state for a merchant user. It loads the merchant and the signed-in user
 * from the login repository, exposes them and a request status as LiveData, and copies chosen
 * fields into the preference store. Each network call is observed on the Android main thread so
 * its callback can set LiveData values directly. Merchant language and currency flow both ways:
 * loading a merchant applies its language to the locale store and its currency to preferences,
 * while changeLanguage edits the held merchant and sends it back through updateMerchant. Logout
 * clears the session whatever the server answers and reports the outcome through status.
 */
package com.ralvozo.koolive.account;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvozo.koolive.api.ApiStatus;
import com.ralvozo.koolive.merchant.model.Merchant;
import com.ralvozo.koolive.merchant.model.Permissions;
import com.ralvozo.koolive.merchant.model.UserInfo;
import com.ralvozo.koolive.login.thirdparty.ThirdPartyLogin;
import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.api.apollo.GraphQLError;
import com.ralvozo.koolive.model.repository.country.Country;
import com.ralvozo.koolive.model.repository.country.CountryRepository;
import com.ralvozo.koolive.base.BaseViewModel;
import com.ralvozo.koolive.util.Logger;
import com.ralvozo.koolive.prefs.LocaleStore;
import com.ralvozo.koolive.prefs.PreferenceStore;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;
import java.util.Locale;

/**
 * The lint suppression covers Rx subscribe calls whose returned Disposable is dropped, such as the
 * subscribeBy call in logout.
 */
@SuppressLint("CheckResult")
public final class AccountViewModel extends BaseViewModel {
    private final LocaleStore localeManager;
    private final ThirdPartyLogin userRepository;
    private final PreferenceStore sharedPrefManager;

    /**
     * Writable status holder; status below is the same object typed as read-only LiveData, so
     * views can observe it but cannot set it.
     */
    private MutableLiveData<ApiStatus> statusData;
    private final LiveData<ApiStatus> status;

    /**
     * Same writable and read-only pairing as status, used for the user and the merchant.
     */
    private final MutableLiveData<UserInfo> userInfoData;
    private final LiveData<UserInfo> userInfo;

    private final MutableLiveData<Merchant> merchantData;
    private final LiveData<Merchant> merchant;

    /**
     * Loaded once in the constructor and never reassigned by this class.
     */
    private List<Country> countries;
    /**
     * Snapshot taken at construction; later setLocale calls on the locale store do not change it,
     * so code that needs the current locale asks getLocaleManager().
     */
    private final Locale locale;

    private final CountryRepository countryRepository;

    /**
     * Kept only in memory and starts as SUBSCRIBED; setSubscriptionStatus replaces it, and nothing
     * here persists it.
     */
    private Merchant.EmailSubscribeStatus subscriptionStatus;

    public AccountViewModel(ThirdPartyLogin userRepository, CountryRepository countryListRepository, PreferenceStore sharedPrefManager, LocaleStore localeManager) {
        super();

        // Each check fails at once with an exception naming the parameter, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(countryListRepository, "countryListRepository");
        Intrinsics.checkNotNullParameter(sharedPrefManager, "sharedPrefManager");
        Intrinsics.checkNotNullParameter(localeManager, "localeManager");

        this.statusData = new MutableLiveData<>();
        this.status = statusData;

        this.userInfoData = new MutableLiveData<>();
        this.userInfo = userInfoData;

        this.merchantData = new MutableLiveData<>();
        this.merchant = merchantData;

        this.userRepository = userRepository;
        this.countryRepository = countryListRepository;
        this.sharedPrefManager = sharedPrefManager;
        this.localeManager = localeManager;

        this.countries = countryListRepository.loadCountries();
        this.locale = localeManager.getLocale();
        this.subscriptionStatus = Merchant.EmailSubscribeStatus.SUBSCRIBED;

        UserInfo cachedUserInfo = userInfoData.getValue();

        if (cachedUserInfo != null) {
            cachedUserInfo.setName(sharedPrefManager.getUserPhone());
        }

        UserInfo cachedUserInfo2 = userInfoData.getValue();

        if (cachedUserInfo2 != null) {
            cachedUserInfo2.setPhotoUrl(sharedPrefManager.getUserCountryCode());
        }
        // Seeds status with INIT, so an observer attached before any logout sees a defined value
        // instead of null.
        statusData.setValue(ApiStatus.INIT);
    }


    /**
     * These static accessors let the local callback classes in this file reach private state and
     * the inherited loading flag through an explicit instance.
     */
    public static final PreferenceStore getSharedPrefManager(
            AccountViewModel accountViewModel) {
        return accountViewModel.sharedPrefManager;
    }

    public static final ThirdPartyLogin getUserRepository(AccountViewModel accountViewModel) {
        return accountViewModel.userRepository;
    }

    public static final MutableLiveData getLoadingStateData(AccountViewModel accountViewModel) {
        return accountViewModel.getLoadingState();
    }

    public static final MutableLiveData getStatusData(AccountViewModel accountViewModel) {
        return accountViewModel.statusData;
    }

    public static final MutableLiveData getMerchantData(AccountViewModel accountViewModel) {
        return accountViewModel.merchantData;
    }

    public static final MutableLiveData getUserInfoData(AccountViewModel accountViewModel) {
        return accountViewModel.userInfoData;
    }

    public final List<Country> getCountries() {
        return this.countries;
    }

    public final Merchant.EmailSubscribeStatus getSubscriptionStatus() {
        return this.subscriptionStatus;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    public final LocaleStore getLocaleManager() {
        return this.localeManager;
    }

    public final LiveData<ApiStatus> getStatus() {
        return this.status;
    }

    public final LiveData<Merchant> getMerchant() {
        return this.merchant;
    }

    /**
     * Fetches the merchant and publishes it. A merchant whose language is NONE is given the
     * language of the locale store's current value and is saved back; otherwise its language and
     * currency are applied locally.
     */
    public final void loadMerchant() {
        // Callbacks run on the main thread because MutableLiveData.setValue may only be called
        // there.
        Observable merchantObservable = this.userRepository.getMerchant().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(merchantObservable, "userRepository.getMercha\u2026dSchedulers.mainThread())");

        final class MerchantLoaded extends Lambda
                implements Function1 {
            MerchantLoaded() {
                super(1);
            }

            public final void onMerchantLoaded(Merchant it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AccountViewModel.getMerchantData(AccountViewModel.this).setValue(it);
                // Example: if the merchant's language is NONE and the locale store holds a French
                // locale, fromLocale's result for that locale is passed to changeLanguage, which
                // sends the edited merchant; the currency is then stored by updateMerchant's
                // callback, not here.
                if (it.getLanguage() == Merchant.Language.NONE) {
                    AccountViewModel accountViewModel = AccountViewModel.this;
                    accountViewModel.changeLanguage(Merchant.Language.factory.fromLocale(accountViewModel.getLocaleManager().getLocale()));
                } else {
                    // Known language: persist the currency and switch the app locale to the
                    // merchant's language without another request.
                    AccountViewModel.getSharedPrefManager(AccountViewModel.this).setUserCurrency(it.getCurrency());
                    AccountViewModel.this.getLocaleManager().setLocale(it.getLanguage().toLocale());
                }
            }

            @Override // Function1
			public Object invoke(Object value) {
                onMerchantLoaded((Merchant)value);
                return Unit.INSTANCE;
            }
        }

        // DoNothingCallback fills the no-argument callback slot, so nothing extra runs there.
        subscribeWithGeneralErrors(merchantObservable, new MerchantLoaded(), DoNothingCallback.INSTANCE);
    }

    /**
     * Getters like this one read the preference store on every call instead of caching, so they
     * reflect the setters below at once.
     */
    public final String getEmail() {
        return this.sharedPrefManager.getUserEmail();
    }


    public final Merchant.Currency getCurrency() {
        return this.sharedPrefManager.getUserCurrency();
    }


    public final String getUserName() {
        return this.sharedPrefManager.getUserName();
    }

    public final LiveData<UserInfo> getUserInfo() {
        return this.userInfo;
    }


    /**
     * Fetches the current user, publishes it, then copies the name, photo URL and two permission
     * flags into preferences.
     */
    public final void fetchUser() {
        Observable<ApiResponse<UserInfo>> userObservable = this.userRepository.getMe().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(userObservable, "userRepository.getMe()\n \u2026dSchedulers.mainThread())");

        final class UserLoaded extends Lambda
                implements Function1 {
            UserLoaded() {
                super(1);
            }

            public final void onUserLoaded(UserInfo it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The value is set first, and the reads below take it back from userInfoData, so
                // they see this same user.
                AccountViewModel.getUserInfoData(AccountViewModel.this).setValue(it);
                PreferenceStore namePrefs = AccountViewModel.getSharedPrefManager(AccountViewModel.this);
                LiveData nameData = AccountViewModel.getUserInfoData(AccountViewModel.this);
                String photoUrl = "";
                UserInfo nameUser;
                String name;
                // Each preference falls back to an empty string or false when the user, the field
                // or the permissions object is null; for example, a user whose permissions are
                // null stores false for both flags.
                if (nameData == null || (nameUser = (UserInfo) nameData.getValue()) == null || (name = nameUser.getName()) == null) {
                    name = "";
                }
                namePrefs.setUserName(name);
                PreferenceStore photoPrefs = AccountViewModel.getSharedPrefManager(AccountViewModel.this);
                LiveData photoData = AccountViewModel.getUserInfoData(AccountViewModel.this);
                if (photoData != null) {
                    UserInfo photoUser = (UserInfo) photoData.getValue();
                    if (photoUser != null) {
                        String url = photoUser.getPhotoUrl();
                        if (url != null) {
                            photoUrl = url;
                        }
                    }
                }
                photoPrefs.setUserPhotoUrl(photoUrl);
                PreferenceStore primaryPrefs = AccountViewModel.getSharedPrefManager(AccountViewModel.this);
                LiveData primaryData = AccountViewModel.getUserInfoData(AccountViewModel.this);
                boolean secondaryGranted = false;
                UserInfo primaryUser;
                Permissions primaryPermissions;
                boolean primaryGranted;
                // The ticker preference is set from isTickerHidden as it stands, and the popup
                // preference below from isPopupStoreAllowed.
                if (primaryData != null && (primaryUser = (UserInfo) primaryData.getValue()) != null && (primaryPermissions = primaryUser.getPermissions()) != null) {
                    primaryGranted = primaryPermissions.isTickerHidden();
                } else {
                    primaryGranted = false;
                }
                primaryPrefs.setTickerEnabled(primaryGranted);
                PreferenceStore secondaryPrefs = AccountViewModel.getSharedPrefManager(AccountViewModel.this);
                LiveData secondaryData = AccountViewModel.getUserInfoData(AccountViewModel.this);
                if (secondaryData != null) {
                    UserInfo secondaryUser = (UserInfo) secondaryData.getValue();
                    if (secondaryUser != null) {
                        Permissions secondaryPermissions = secondaryUser.getPermissions();
                        if (secondaryPermissions != null) {
                            secondaryGranted = secondaryPermissions.isPopupStoreAllowed();
                        }
                    }
                }
                secondaryPrefs.setPopupStore(secondaryGranted);
            }

            @Override // Function1
            public Object invoke(Object value) {
                onUserLoaded((UserInfo)value);
                return Unit.INSTANCE;
            }
        }

        // Errors from this request go to the base class's general handler.
        BaseViewModel.subscribeWithGeneralErrorsDefault(this, userObservable, new UserLoaded(), null, 2, null);
    }


    public final String getCountryCode() {
        return this.sharedPrefManager.getUserCountryCode();
    }


    /**
     * Signs out on the server and clears the local session on every outcome: a success, a response
     * carrying an error status, or a thrown error.
     */
    public final void logout() {
        Single logoutSingle = this.userRepository.logout().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(logoutSingle, "userRepository.logout()\n\u2026dSchedulers.mainThread())");

        final class LogoutResult extends Lambda
                implements Function1 {
            LogoutResult() {
                super(1);
            }

            public final void onLogoutResult(ApiResponse<Boolean> response) {
                // An ERROR response is only logged here; it still reaches clearSession and is
                // published as the status below.
                if (response.getStatus() == ApiStatus.ERROR) {
                    Logger.instance.logDebug("<init>", "logout apiStatus is Error");

                    for (GraphQLError error : response.getErrors()) {
                        Logger logger = Logger.instance;
                        StringBuilder sb = new StringBuilder();
                        sb.append("logout apiStatus is Error , message = ");
                        sb.append(error);
                        logger.logDebug("<init>", sb.toString());
                    }
                }

                // A null or false result is logged but does not stop the local sign-out.
                if (response.getData() == null || Intrinsics.areEqual(response.getData(), Boolean.FALSE)) {
                    Logger.instance.logDebug("<init>", "logout data is null or false");
                }

                AccountViewModel.getUserRepository(AccountViewModel.this).clearSession();
                // The response's own status is published, so observers can tell an error response
                // from a success.
                AccountViewModel.getStatusData(AccountViewModel.this).setValue(response.getStatus());
            }

            @Override // Function1
          public Object invoke(Object value) {
                onLogoutResult((ApiResponse<Boolean>)value);
                return Unit.INSTANCE;
            }
        }

        LogoutResult onSuccess = new LogoutResult();

        final class LogoutError extends Lambda
                implements Function1 {
            LogoutError() {
                super(1);
            }

            /**
             * A thrown error also clears the session, and it publishes ERROR instead of a response
             * status.
             */
            public final void onLogoutError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Logger logger = Logger.instance;
                StringBuilder sb = new StringBuilder();
                sb.append("logout onError : ");
                sb.append(it.getMessage());
                logger.logDebugWithThrowable("<init>", sb.toString(), it);
                AccountViewModel.getUserRepository(AccountViewModel.this).clearSession();
                AccountViewModel.getStatusData(AccountViewModel.this).setValue(ApiStatus.ERROR);
            }

            @Override // Function1
          public Object invoke(Object value) {
                onLogoutError((Throwable)value);
                return Unit.INSTANCE;
            }
        }
        // RxKotlin's subscribeBy takes onError before onSuccess, which is why the error handler is
        // passed first.
        SubscribersKt.subscribeBy(logoutSingle, new LogoutError(), onSuccess);
    }

    /**
     * Setters write straight through to preferences; no LiveData is updated.
     */
    public final void setEmail(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.sharedPrefManager.setUserEmail(value);
    }

    public final void setCurrency(Merchant.Currency value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.sharedPrefManager.setUserCurrency(value);
    }

    public final void setSubscriptionStatus(Merchant.EmailSubscribeStatus status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.subscriptionStatus = status;
    }

    public final void setCountryCode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.sharedPrefManager.setUserCountryCode(value);
    }


    /**
     * Edits the held merchant in place and sends it to the server; with no merchant loaded it does
     * nothing. The in-place edit does not notify merchant observers; they see the change only when
     * updateMerchant's response is published.
     */
    public final void changeLanguage(Merchant.Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        Merchant mt = this.merchantData.getValue();
        if (mt != null) {
            mt.setLanguage(language);
        }
        Merchant mt2 = this.merchantData.getValue();
        if (mt2 != null) {
            Intrinsics.checkNotNullExpressionValue(mt2, "it");
            this.updateMerchant(mt2);
        }
    }


    /**
     * Raises the loading flag, then sends the merchant. On success it publishes the server's copy,
     * stores its currency, applies its language to the locale store and lowers the loading flag.
     * Failures go to the base class's general handler.
     */
    public final void updateMerchant(Merchant merchant) {
        Intrinsics.checkNotNullParameter(merchant, "merchant");
        this.getLoadingState().setValue(Boolean.TRUE);
        Single updateSingle = this.userRepository.updateMerchant(merchant).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(updateSingle, "userRepository.updateMer\u2026dSchedulers.mainThread())");

        final class MerchantUpdated extends Lambda
                implements Function1 {
            MerchantUpdated() {
                super(1);
            }

            public final void onMerchantUpdated(Merchant it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The returned merchant replaces the held one, so later edits, such as
                // changeLanguage, work on the server's version.
                AccountViewModel.getMerchantData(AccountViewModel.this).setValue(it);
                AccountViewModel.getSharedPrefManager(AccountViewModel.this).setUserCurrency(it.getCurrency());
                AccountViewModel.this.getLocaleManager().setLocale(it.getLanguage().toLocale());
                AccountViewModel.getLoadingStateData(AccountViewModel.this).setValue(Boolean.FALSE);
            }

            @Override // Function1
			public Object invoke(Object value) {
                onMerchantUpdated((Merchant)value);
                return Unit.INSTANCE;
            }
        }

        this.subscribeSingleWithGeneralErrors(updateSingle, new MerchantUpdated());
    }

}
