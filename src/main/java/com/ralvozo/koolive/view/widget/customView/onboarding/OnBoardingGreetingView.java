/*
 * Greeting onboarding step that shows the user's name and offers two actions: start, which calls
 * onNexPage, and change account, which calls onChangeAccount. The constructor inflates the layout
 * and binds both click listeners. It then subscribes to the view model's user info and asks the
 * view model to fetch the user, so the name text fills in when the info arrives. Like the finish
 * step, it always reports itself available.
 */
package com.ralvozo.koolive.view.widget.customView.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.merchant.model.UserInfo;
import com.ralvozo.koolive.account.AccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnBoardingGreetingView extends OnBoardingStepView {
    private TextView startButton;
    private TextView changeAccountButton;
    private TextView fbGreetingText;
    private final Function0<Unit> onNextPage;
    private final Function0<Unit> onChangeAccount;

    public OnBoardingGreetingView(Context context, final AccountViewModel accountViewModel, Function1<? super Boolean, Unit> onAvailable, Function0<Unit> onNexPage, Function0<Unit> onChangeAccount) {
        super(context, accountViewModel, onAvailable);
        this.onNextPage = onNexPage;
        this.onChangeAccount = onChangeAccount;
        // Inflate first, since each findViewById below needs the layout already attached as
        // children of this view.
        LayoutInflater.from(context).inflate(R.layout.view_on_boarding_greeting, this);
        View view = this.findViewById(R.id.text_start_on_boarding);
        this.startButton = (TextView)view;
        View textView = this.findViewById(R.id.text_change_account);
        this.changeAccountButton = (TextView)textView;
        textView = this.findViewById(R.id.text_fb_on_boarding_greeting);
        this.fbGreetingText = (TextView)textView;
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnBoardingGreetingView.this.getOnNexPage().invoke();
            }
        });
        this.changeAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnBoardingGreetingView.this.getOnChangeAccount().invoke();
            }
        });
        // Show the user's name once the account info arrives
        accountViewModel.getUserInfo().observe((LifecycleOwner)context, new Observer<UserInfo>() {
            @Override
            public final void onChanged(UserInfo it) {
                // Expects a non-null UserInfo. The observer is tied to the lifecycle of the
                // context, so the context passed in must be a LifecycleOwner or the cast above
                // fails.
                OnBoardingGreetingView.this.fbGreetingText.setText(it.getName());
            }
        });
        // The fetch is requested only after the observer is registered, so its result reaches the
        // greeting text.
        accountViewModel.fetchUser();
    }

    public final Function0<Unit> getOnChangeAccount() {
        return this.onChangeAccount;
    }

    public final Function0<Unit> getOnNexPage() {
        return this.onNextPage;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
