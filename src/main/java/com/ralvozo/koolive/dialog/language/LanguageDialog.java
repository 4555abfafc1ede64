/*
 * Shows a dialog that lists two languages, English and Traditional Chinese, labelled from string
 * resources. The constructor builds the list and gives the adapter the account view model's
 * current locale to mark. The click callback first dismisses the dialog and then passes the chosen
 * Language to onLanguageSelected, returning that callback's result.
 */
package com.ralvozo.koolive.dialog.language;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.account.AccountViewModel;
import com.ralvozo.koolive.dialog.BaseDialog;
import com.ralvozo.koolive.dialog.Language;
import com.ralvozo.koolive.ui.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's languages as a list; the current one carries the check mark, and choosing one hands
 * it on and closes the dialog.
 */
public final class LanguageDialog extends BaseDialog {

    public LanguageDialog(@NonNull Context context, @NonNull AccountViewModel viewModel, @NonNull Function1<? super Language, Unit> onLanguageSelected) {
        super(context, R.layout.dialog_language, true);
        // The list order here is the order shown in the dialog.
        List<Language> languages = new ArrayList<>();
        languages.add(new Language(context.getString(R.string.language_english), Locale.ENGLISH));
        languages.add(new Language(context.getString(R.string.language_traditional_chinese), Locale.TRADITIONAL_CHINESE));
        RecyclerView list = findViewById(R.id.recycler_language_dialog);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The locale is read once, when the dialog is built, so a later change in the view model
        // doesn't move the mark.
        list.setAdapter(new LanguageAdapter(languages, viewModel.getLocale(), language -> {
            // Dismisses before calling the handler, so the dialog is already closing when the
            // handler runs.
            dismiss();
            return onLanguageSelected.invoke(language);
        }));
    }
}
