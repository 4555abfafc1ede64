/*
 * Shows a non-cancelable list of currency display names taken from Currency.factory and returns
 * the chosen Currency object to the caller. The names are built in the list's order, so the
 * adapter's selected position indexes straight into currencies when confirm is tapped. The rows
 * are rendered by the same CountryCodeAdapter the country dialog uses. At construction the entry
 * whose display name equals currentCurrency is preselected, and cancel just runs onNegative and
 * dismisses.
 */
package com.ralvozo.koolive.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.merchant.model.Merchant.Currency;
import com.ralvozo.koolive.ui.adapter.CountryCodeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CurrencyDialog extends BaseDialog {

    /**
     * Held so the confirm listener can turn a selected position back into its Currency.
     */
    private final List<Currency> currencies;

    private final CountryCodeAdapter adapter;
    /**
     * currencies有幾個value，對應 table 就會有幾的key-value
     * currentCurrency 此方式比對等同 countryDialog 但從 current 來看
     * 用 key 去 for value
     * Init.
     *
     * @param context     the context
     * @param currentCurrency the current currency
     * @param onNegative      the on negative
     * @param onPositive      the on positive
     */
    public CurrencyDialog(
            @NonNull Context context,
            @NonNull String currentCurrency,
            @NonNull final Function0<Unit> onNegative,
            @NonNull final Function1<? super Currency, Unit> onPositive
    ) {
        super(context, R.layout.dialog_select_currency, false);

        currencies = Currency.factory.getAllCurrencies();
        // Presized to the number of currencies, with one display name per entry.
        List<String> stringList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currencies, 10));
        Iterator<Currency> iterator = currencies.iterator();

        while (iterator.hasNext()) {
            Currency currency = iterator.next();
            stringList.add(currency.getDisplayName());
        }

        // asMutableList only casts the ArrayList to the adapter's mutable-list parameter type and
        // makes no copy, so the adapter and this constructor share one list.
        adapter = new CountryCodeAdapter(TypeIntrinsics.asMutableList(stringList));

        RecyclerView rvCurrency = findViewById(R.id.rv_select_currency_dialog);
        rvCurrency.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCurrency.setAdapter(adapter);

        TextView btnPositive = findViewById(R.id.btn_positive_select_currency_dialog);
        TextView btnNegative = findViewById(R.id.btn_negative_select_currency_dialog);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Passes the whole Currency object, unlike CountryCodeDialog which passes only a
                // phone code. An empty list makes this get throw.
                onPositive.invoke(
                        currencies.get(adapter.getSelectedPosition())
                );
                dismiss();
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onNegative.invoke();
                dismiss();
            }
        });

        // Matching is on the display name, not on a currency code, so currentCurrency must have
        // the same form that getDisplayName returns. The first equal entry is selected, but unlike
        // the country dialog the list does not scroll to it. With no match nothing is selected
        // here.
        int i = 0;
        for (int size = currencies.size(); i < size; ++i) {
            if (Intrinsics.areEqual(currentCurrency, currencies.get(i).getDisplayName())) {
                adapter.selectPosition(i);
                break;
            }
        }
    }
}
