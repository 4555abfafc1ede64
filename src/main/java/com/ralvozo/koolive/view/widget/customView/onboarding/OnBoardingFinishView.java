/*
 * Final onboarding step that inflates its finish layout into itself and forwards a tap on the
 * finish text to the onNexPage callback given by the caller. It always reports itself available,
 * so reportAvailability in OnBoardingStepView passes true.
 */
package com.ralvozo.koolive.view.widget.customView.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.account.AccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnBoardingFinishView extends OnBoardingStepView {
    private final Function0<Unit> onNextPage;

    public OnBoardingFinishView(Context context, AccountViewModel accountViewModel, Function1<? super Boolean, Unit> onAvailable, Function0<Unit> onNexPage) {
        super(context, accountViewModel, onAvailable);
        this.onNextPage = onNexPage;
        // Inflation must come before the findViewById below, because the finish text exists only
        // once the layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.view_on_boarding_finish, this);
        ((TextView)this.findViewById(R.id.text_finish_on_boarding)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnBoardingFinishView.this.getOnNexPage().invoke();
            }
        });
    }

    public final Function0<Unit> getOnNexPage() {
        return this.onNextPage;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
