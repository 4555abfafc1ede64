/*
 * Shows a non-cancelable list of country names from the account view model and reports the chosen
 * country's phone code. The name list is built from the countries list in the same order, so
 * adapter positions map straight onto countries. The confirm button reads the adapter's selected
 * position back into that list. Before display, the first country whose phone equals currentCode
 * is preselected and scrolled into view, and cancel only runs onNegative and dismisses.
 */
package com.ralvozo.koolive.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.model.repository.country.Country;
import com.ralvozo.koolive.account.AccountViewModel;
import com.ralvozo.koolive.ui.adapter.CountryCodeAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeDialog extends BaseDialog {

    /**
     * Kept as a field so the confirm listener can map the selected position back to a Country.
     */
    private final List<Country> countries;

    private final CountryCodeAdapter adapter;


    /**
     * countries 有多少， table就會有對應多的筆數
     * currentCode 利用 for每於 data table 比對當前所選擇的國碼
     * 以此來當作 預設 init 的 option
     * Init.
     *
     * @param context      the context
     * @param accountViewModel the account view model
     * @param currentCode      the current code
     * @param onNegative       the on negative
     * @param onPositive       the on positive
     */
    public CountryCodeDialog(
            @NonNull Context context,
            @NonNull AccountViewModel accountViewModel,
            @NonNull String currentCode,
            @NonNull Function0<Unit> onNegative,
            @NonNull Function1<? super String, Unit> onPositive
    ) {
        super(context, R.layout.dialog_select_country_code, false);

        countries = accountViewModel.getCountries();
        // collectionSizeOrDefault returns the list's own size here because the argument is a
        // collection, so the list is presized to exactly one entry per country.
        List<String> stringList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(countries, 10));
        for (Country country : countries) {
            stringList.add(country.getName());
        }
        // toMutableList gives the adapter its own copy of the names, so later changes to countries
        // do not reach the rows.
        adapter = new CountryCodeAdapter(CollectionsKt.toMutableList(stringList));

        RecyclerView rvCountryCode = findViewById(R.id.rv_select_country_code_dialog);
        rvCountryCode.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCountryCode.setAdapter(adapter);

        TextView btnConfirm = findViewById(R.id.btn_positive_select_country_code_dialog);
        TextView btnCancel = findViewById(R.id.btn_negative_select_country_code_dialog);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reports the country's phone code, which the initial match below compares. With
                // an empty list this get throws.
                onPositive.invoke(
                        countries.get(adapter.getSelectedPosition()).getPhone()
                );
                dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onNegative.invoke();
                dismiss();
            }
        });

        // Linear search where the first match wins: if countries[2] is the first entry whose phone
        // equals currentCode, position 2 is selected and the list scrolls there. With no match
        // nothing is selected here, and the adapter keeps its own default.
        int i = 0;
        for (int size = countries.size(); i < size; ++i) {
            if (Intrinsics.areEqual(currentCode, countries.get(i).getPhone())) {
                adapter.selectPosition(i);
                rvCountryCode.scrollToPosition(i);
                break;
            }
        }
    }
}
