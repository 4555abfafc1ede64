/*
 * Gives view models a shared base that subscribes to RxJava sources of ApiResponse values and
 * turns their outcomes into LiveData the UI observes: a loading flag, a general error message and
 * an internet error message. Unless the no-op default success callback is used, the subscribe
 * helpers send each emitted response through handleApiResult. That handler passes the data to the
 * caller or hands the first GraphQLError to handleGraphQLError. Stream errors go to
 * onErrorDismissLoading, which runs handleThrowable and then clears loading. appContext and
 * eventLogger must be set through their setters before their getters are read, and dialogs given
 * to trackDialog stay in a list until they are dismissed.
 */
package com.ralvozo.koolive.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.analytics.EventLogger;
import com.ralvozo.koolive.api.ApiStatus;
import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.api.apollo.GraphQLError;
import com.ralvozo.koolive.util.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class BaseViewModel extends ViewModel {
    public EventLogger eventLogger;
    public Context appContext;
    /**
     * Dialogs registered through trackDialog, in registration order; the dismiss listener that
     * trackDialog installs removes each one again, so a dismissed dialog does not stay referenced
     * here.
     */
    private final ArrayList<Dialog> dialogs = new ArrayList<>();
    /**
     * Each mutable state below is paired with a read-only LiveData field that the constructor
     * points at the same object, so subclasses write through the protected getters while the UI
     * observes the public ones.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final LiveData<Boolean> loading;
    private final MutableLiveData<String> errorMessageState;
    private final LiveData<String> errorMessage;
    private final MutableLiveData<String> internetErrorMessageState;
    private final LiveData<String> internetErrorMessage;

    /**
     * No-op success callback that doubles as a marker: the GraphQL-check subscribe methods compare
     * the caller's callback with this exact instance, and when they match they skip response
     * checking altogether.
     */
    private final Function1<Object, Unit> defaultOnSuccess = new Function1<Object, Unit>() {
        public final void handle(Object it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }

        @Override
        public Unit invoke(Object it) {
            this.handle(it);
            return Unit.INSTANCE;
        }
    };
    /**
     * No-op completion callback, compared by identity in subscribeWithGraphQLCheck in the same way
     * as defaultOnSuccess.
     */
    private final Function0<Unit> defaultOnComplete = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    };
    /**
     * Error handler that the general-error subscribe methods pass on; built in the constructor and
     * delegating to onErrorHandle.
     */
    private final Function1<Throwable, Unit> onErrorDismissLoading;
    private final Function1<Throwable, Unit> onErrorHandle;

    /**
     * Resolves omitted arguments from a bit mask before delegating to subscribeWithGeneralErrors:
     * bit 1 substitutes defaultOnSuccess and bit 2 defaultOnComplete. For example, a mask of 3
     * replaces both, so the source ends up subscribed with no response checking, while a mask of 0
     * keeps both arguments as given. A non-null marker throws UnsupportedOperationException.
     */
    public static Disposable subscribeWithGeneralErrorsDefault(BaseViewModel viewModel, Observable observable, Function1 onApiSuccess, Function0 onComplete, int defaultMask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribeByWithGeneralErrorHandle");
        }

        if ((defaultMask & 1) != 0) {
            onApiSuccess = viewModel.defaultOnSuccess;
        }

        if ((defaultMask & 2) != 0) {
            onComplete = viewModel.defaultOnComplete;
        }

        return viewModel.subscribeWithGeneralErrors(observable, onApiSuccess, onComplete);
    }

    /**
     * Throws UninitializedPropertyAccessException when setAppContext has not been called yet;
     * getEventLogger follows the same rule for setEventLogger.
     */
    public final Context getAppContext() {
        Context context = this.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
        }

        return context;
    }

    public final ArrayList<Dialog> getDialogs() {
        return this.dialogs;
    }

    public final LiveData<String> getInternetErrorMessage() {
        return this.internetErrorMessage;
    }

    public final EventLogger getEventLogger() {
        EventLogger logger = this.eventLogger;
        if (logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventLogger");
        }

        return logger;
    }

    public final LiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    protected final MutableLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    protected final MutableLiveData<String> getErrorMessageState() {
        return this.errorMessageState;
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * Builds the onNext handler used by the subscribe methods. A SUCCESS response with data passes
     * that data to onSuccess, and a SUCCESS response with null data becomes an error message. Any
     * other status reports the first GraphQLError and clears loading.
     */
    private final <D, T extends ApiResponse<? extends D>> Function1<T, Unit> handleApiResult(final Function1<? super D, Unit> onSuccess) {
        return new Function1<T, Unit>() {
            @Override
            public Unit invoke(T it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.getStatus() == ApiStatus.SUCCESS) {
                    if (it.getData() != null) {
                        onSuccess.invoke(it.getData());
                    } else {
                        showErrorMessage("Api Success but data is null");
                    }
                } else {
                    // Only the first error is reported; when the array has none, the shared
                    // default error takes its place.
                    GraphQLError graphQLError = ArraysKt.getOrNull(it.getErrors(), 0);
                    handleGraphQLError(graphQLError == null ? BaseViewModel.Companion.getDefaultError() : graphQLError);
                    // Only this failure branch clears loading; on success, with or without data,
                    // loading keeps its value and resetting it is up to the caller's callback.
                    getLoadingState().setValue(false);
                }
                return Unit.INSTANCE;
            }
        };
    }

    private final void removeDialog(Dialog dialog) {
        this.dialogs.remove(dialog);
    }

    /**
     * Subscribe the source with the general error handler.
     * This function will handle: non-200 error from api, graphql check, unknown error...flow.
     * And we only access two callback: onSuccess and onComplete
     */
    public final <D, T extends ApiResponse<? extends D>> Disposable subscribeWithGeneralErrors(Observable<T> observable, Function1<? super D, Unit> onApiSuccess, Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(observable, "$this$subscribeByWithGeneralErrorHandle");
        Intrinsics.checkNotNullParameter(onApiSuccess, "onApiSuccess");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        // Uses onErrorDismissLoading, so a stream error both goes through handleThrowable and sets
        // loading to false.
        return this.<D, T>subscribeWithGraphQLCheck(observable, onApiSuccess, onComplete, this.onErrorDismissLoading);
    }

    /**
     * Subscribe the single-value source with the general error handler.
     * This function will handle: non-200 error from api, graphql check, unknown error...flow.
     * And we only access one callback: onSuccess.
     */
    public final <D, T extends ApiResponse<? extends D>> Disposable subscribeSingleWithGeneralErrors(Single<T> single, Function1<? super D, Unit> onApiSuccess) {
        Intrinsics.checkNotNullParameter(single, "$this$subscribeByWithGeneralErrorHandle");
        Intrinsics.checkNotNullParameter(onApiSuccess, "onApiSuccess");
        return this.<D, T>subscribeSingleWithGraphQLCheck(single, onApiSuccess, this.onErrorDismissLoading);
    }

    /**
     * Subscribe the source with the error handler.
     * This function will handle graphql check and non-200 error from api flow.
     *
     * @param observable    The source to be subscribed
     * @param onApiSuccess  The callback when api success
     * @param onComplete    The callback when finishing.
     * @param onError       The callback when error occurs.
     * @return Disposable
     */
    public final <D, T extends ApiResponse<? extends D>> Disposable subscribeWithGraphQLCheck(Observable<T> observable, Function1<? super D, Unit> onApiSuccess, Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(observable, "$this$subscribeByWithGraphQLErrorCheck");
        Intrinsics.checkNotNullParameter(onApiSuccess, "onApiSuccess");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Function1<T, Unit> onNext;
        // With default callbacks, no onNext is installed at all, so ApiResponse status is not
        // checked and non-success responses pass silently.
        if (Intrinsics.areEqual(onApiSuccess, defaultOnSuccess)) {
            if (Intrinsics.areEqual(onComplete, defaultOnComplete)) {
                return SubscribersKt.subscribeBy(observable, (Function1)onError, () -> Unit.INSTANCE, t -> Unit.INSTANCE);
            } else {
                return SubscribersKt.subscribeBy(observable, (Function1)onError, onComplete, t -> Unit.INSTANCE);
            }
        } else if (Intrinsics.areEqual(onComplete, defaultOnComplete)) {
            onNext = this.<D, T>handleApiResult(onApiSuccess);
            return SubscribersKt.subscribeBy(observable, (Function1)onError, () -> Unit.INSTANCE, onNext);
        } else {
            onNext = this.<D, T>handleApiResult(onApiSuccess);
            return SubscribersKt.subscribeBy(observable, (Function1)onError, onComplete, onNext);
        }
    }

    /**
     * Subscribe the single-value source with the error handler.
     * This function will handle graphql check and non-200 error from api flow.
     *
     * @param single        The source to be subscribed
     * @param onApiSuccess  The callback when api success
     * @param onError       The callback when error occurs.
     * @return Disposable
     */
    public final <D, T extends ApiResponse<? extends D>> Disposable subscribeSingleWithGraphQLCheck(Single<T> single, Function1<? super D, Unit> onApiSuccess, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(single, "$this$subscribeByWithGraphQLErrorCheck");
        Intrinsics.checkNotNullParameter(onApiSuccess, "onApiSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // When onApiSuccess is the default, the emitted response is discarded unchecked; otherwise
        // it goes through handleApiResult. Errors of the source go straight to onError, and a
        // Single has no completion callback.
        return Intrinsics.areEqual(onApiSuccess, defaultOnSuccess) ? SubscribersKt.subscribeBy(single, (Function1)onError, t -> Unit.INSTANCE) : SubscribersKt.subscribeBy(single, (Function1)onError, this.<D, T>handleApiResult(onApiSuccess));
    }

    public final void trackDialog(final Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        this.dialogs.add(dialog);
        // A Dialog holds one dismiss listener, so this replaces any listener set before; a
        // listener set on the dialog afterwards replaces this one, and the dialog then stays in
        // the list after dismissal.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface it) {
                BaseViewModel.this.removeDialog(dialog);
            }
        });
    }

    public final void setAppContext(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "<set-?>");
        this.appContext = appContext;
    }

    public final void setEventLogger(EventLogger eventLogger) {
        Intrinsics.checkNotNullParameter(eventLogger, "<set-?>");
        this.eventLogger = eventLogger;
    }

    public final void setLoading(boolean isLoading) {
        // LiveData.setValue only works on the main thread, so this, like every state update in the
        // class, must be called there.
        this.loadingState.setValue(isLoading);
    }

    protected final void handleGraphQLError(GraphQLError graphQLError) {
        Intrinsics.checkNotNullParameter(graphQLError, "graphQLError");
        // Errors flagged as server errors are neither shown nor logged here; the rest set the
        // error message from the description and write a debug line tagged with the runtime class
        // name.
        if(!graphQLError.isServerError()) {
            this.showErrorMessage(graphQLError.getDescription());
            Logger logger = Logger.instance;
            String simpleName = this.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
            logger.logDebug(simpleName, " error msg : " + graphQLError.getErrorMessage() + "  error code : " + graphQLError.getErrorCode());
        }
    }


    protected final void showErrorMessage(String graphQLErrorMsg) {
        Intrinsics.checkNotNullParameter(graphQLErrorMsg, "graphQLErrorMsg");
        // LiveData keeps the last value, so an observer that attaches later still receives this
        // message, and setting the same text again notifies observers again.
        this.errorMessageState.setValue(graphQLErrorMsg);
    }

    /**
     * Turns a stream error into UI state: a message containing 502 or 500 becomes the formatted
     * internet error with that code, and anything else becomes the formatted general error with
     * the message text inserted. A null message is replaced by the fixed fallback text before any
     * check.
     */
    protected final void handleThrowable(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        String mes;
        String message = throwable.getMessage();
        if (message == null) {
            mes ="no Error Message";
        }else{   mes = message;}
        // The 502 check runs first, so a message containing both codes reports 502. Example: "HTTP
        // 500 Internal Server Error" fails this test and passes the next, so the internet error is
        // set to the description formatted with 500 while the general error message is left
        // unchanged.
        if (StringsKt.contains((CharSequence)mes, (CharSequence)"502", false)) {
            this.internetErrorMessageState.setValue(String.format(KooLive.Companion.getAppContext().getString(R.string.errorhandling_internet_error_description), Arrays.copyOf(new Object[]{502}, 1)));
        } else if (StringsKt.contains((CharSequence) mes, (CharSequence) "500", false)) {
            this.internetErrorMessageState.setValue(String.format(KooLive.Companion.getAppContext().getString(R.string.errorhandling_internet_error_description), Arrays.copyOf(new Object[]{500}, 1)));
        } else {
            // Any other message, including the fallback for a null one, is inserted into the
            // general error description.
            MutableLiveData<String> state = this.errorMessageState;
            String format = KooLive.Companion.getAppContext().getString(R.string.errorhandling_other_error_description);
            Intrinsics.checkNotNullExpressionValue(format, "KooLive.appContext.getSt…_other_error_description)");
            String errorText = String.format(format, Arrays.copyOf(new Object[]{mes}, 1));
            Intrinsics.checkNotNullExpressionValue(errorText, "java.lang.String.format(format, *args)");
            state.setValue(errorText);
        }
        // Logged in every branch, tagged with the simple name of the concrete subclass.
        Logger logger = Logger.instance;
        String simpleName = this.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        logger.logDebugWithThrowable(simpleName, mes, throwable);
    }

    /**
     * This is an intended Static class to provide default dummy GraphQL error from anonymous class.
     */
    public static final class DefaultErrorProvider {

        private DefaultErrorProvider() {
        }

        /**
         * Get the default error
         *
         * @return default GraphQL Error (not from server)
         */
        public final GraphQLError getDefaultError() {
            return BaseViewModel.getDefaultError();
        }

        public DefaultErrorProvider(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public BaseViewModel() {
        // The public LiveData fields are the same objects as the mutable ones, only typed
        // read-only.
        this.loading = this.loadingState;
        this.errorMessageState = new MutableLiveData<>();
        this.errorMessage = this.errorMessageState;
        this.internetErrorMessageState = new MutableLiveData<>();
        this.internetErrorMessage = this.internetErrorMessageState;
        // Starts as false so observers see not-loading before any request; since this uses
        // setValue, the view model has to be created on the main thread.
        this.loadingState.setValue(false);
        // Reads the onErrorHandle field when invoked rather than when created, so building it
        // before that field is assigned below works as long as no error arrives during
        // construction. The error message is set before loading is cleared.
        final class OnErrorDismissLoading extends Lambda implements Function1 {
            public void handle(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                BaseViewModel.this.onErrorHandle.invoke(it);
                loadingState.setValue(false);
            }

            OnErrorDismissLoading() {
                super(1);
            }

            @Override
            public Object invoke(Object throwable) {
                this.handle((Throwable)throwable);
                return Unit.INSTANCE;
            }
        }
        this.onErrorDismissLoading = new OnErrorDismissLoading();
        final class OnErrorHandle extends Lambda implements Function1 {
            public void handle(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                handleThrowable(it);
            }

            OnErrorHandle() {
                super(1);
            }

            @Override
            public Object invoke(Object throwable) {
                this.handle((Throwable)throwable);
                return Unit.INSTANCE;
            }
        }
        this.onErrorHandle = new OnErrorHandle();
    }

    /**
     * Shared fallback reported by handleApiResult when a failed response carries no errors.
     */
    private static final GraphQLError defaultError = new GraphQLError("This is a default GraphQL Error, not from server", Integer.MAX_VALUE);
    public static final DefaultErrorProvider Companion = new DefaultErrorProvider((DefaultConstructorMarker)null);

    public static final GraphQLError getDefaultError() {
        return defaultError;
    }
}
