package com.ralvozo.koolive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.dialog.Language;

import g.b0;
import g.j0.c.l_2;
import g.j0.d.k_2;

import java.util.List;
import java.util.Locale;

/**
 * Language list; the check mark follows currentLanguage, fixed at construction, not the clicked
 * item.
 */
public final class LanguageAdapter extends BaseListAdapter<Language, LanguageAdapter.LanguageHolder> {
    private final Locale currentLanguage;
    private final l_2<Language, b0> onLanguageChanged;

    public final l_2<Language, b0> getOnLanguageChanged() {
        return this.onLanguageChanged;
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        k_2.f(holder, "holder");
        holder.getLanguageName().setText(getItems().get(position).getName());
        // Locale equality decides the check mark; only one row shows it if the locales are
        // distinct.
        holder.getCheckIcon().setVisibility(k_2.b(getItems().get(position).getLocale(), this.currentLanguage) ? 0 : 8);
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        k_2.f(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_language, parent, false);
        k_2.e(itemView, "itemView");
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
            k_2.f(itemView, "itemView");
            
            this.languageName = (TextView) itemView.findViewById(R.id.text_language_name_item_holder_language);
            
            this.checkIcon = (ImageView) itemView.findViewById(R.id.img_language_check_item_holder_language);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Reports the clicked language; the adapter redraws nothing itself, so the
                    // caller must rebuild it to move the check mark. A stale position of -1 would
                    // throw here.
                    getOnLanguageChanged().l(getItems().get(j()));
                }
            });
        }
    }

    public LanguageAdapter(List<Language> list, Locale currentLanguage, l_2<? super Language, b0> changeLanguage) {
        super(list);
        k_2.f(list, "list");
        k_2.f(currentLanguage, "currentLanguage");
        k_2.f(changeLanguage, "changeLanguage");
        this.currentLanguage = currentLanguage;
        this.onLanguageChanged = (l_2<Language, b0>) changeLanguage;
    }
}
