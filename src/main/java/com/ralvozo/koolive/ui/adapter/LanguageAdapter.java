/*
 * Lists languages by name and puts a check icon on each one whose locale equals the locale given
 * at construction. Tapping a row passes that row's Language to the change callback. The current
 * locale is final and never updated here, so this adapter's check marks never move.
 */
package com.ralvozo.koolive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.dialog.Language;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Locale;

public final class LanguageAdapter extends BaseListAdapter<Language, LanguageAdapter.LanguageHolder> {
    /**
     * Compared with each item's locale by equals, so every matching language shows the check.
     */
    private final Locale currentLanguage;
    private final Function1<Language, Unit> onLanguageChanged;

    public final Function1<Language, Unit> getOnLanguageChanged() {
        return this.onLanguageChanged;
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getLanguageName().setText(getItems().get(position).getName());
        // GONE rather than INVISIBLE, so unchecked rows reserve no space for the icon.
        holder.getCheckIcon().setVisibility(Intrinsics.areEqual(getItems().get(position).getLocale(), this.currentLanguage) ? View.VISIBLE : View.GONE);
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_language, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new LanguageHolder(itemView);
    }

    public final class LanguageHolder extends RecyclerView.ViewHolder {
        private final ImageView checkIcon;
        private final TextView languageName;

        public final ImageView getCheckIcon() {
            return this.checkIcon;
        }

        public final TextView getLanguageName() {
            return this.languageName;
        }

        public LanguageHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            
            this.languageName = (TextView) itemView.findViewById(R.id.text_language_name_item_holder_language);
            
            this.checkIcon = (ImageView) itemView.findViewById(R.id.img_language_check_item_holder_language);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The item is looked up at tap time through getAdapterPosition, so the
                    // reported language is the row's current item even if the list shifted after
                    // binding. Nothing in the adapter changes on a tap.
                    getOnLanguageChanged().invoke(getItems().get(getAdapterPosition()));
                }
            });
        }
    }

    public LanguageAdapter(List<Language> list, Locale currentLanguage, Function1<? super Language, Unit> changeLanguage) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(currentLanguage, "currentLanguage");
        Intrinsics.checkNotNullParameter(changeLanguage, "changeLanguage");
        this.currentLanguage = currentLanguage;
        // Kept as the caller's function; only row taps invoke it.
        this.onLanguageChanged = (Function1<Language, Unit>) changeLanguage;
    }
}
