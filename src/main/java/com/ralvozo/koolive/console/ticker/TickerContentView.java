/*
 * Inflates the content tab, where the user edits ticker text and sends it to the live setting view
 * model. The editor keeps a character counter in step with its text and holds a separate copy of
 * the last text within the 64-character limit. The send button uses that copy, not the editor's
 * raw content.
 */
package com.ralvozo.koolive.console.ticker;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.util.AppUtils;

public final class TickerContentView  extends ConstraintLayout {
    private final LiveSettingViewModel liveSettingViewModel;
    private final LiveActivityViewModel marketingViewModel;
    /**
     * Holds the most recent text of at most 64 characters and is the only value the send button
     * passes on.
     */
    private String customTickerText;

    public TickerContentView(Context context, LiveSettingViewModel liveSettingViewModel, LiveActivityViewModel marketingViewModel) {
        super(context);
        this.liveSettingViewModel = liveSettingViewModel;
        this.marketingViewModel = marketingViewModel;
        String text = liveSettingViewModel.getTextLive().getValue();
        // A null LiveData value becomes an empty string, so the editor and counter start empty.
        if (text == null) {
            text = "";
        }

        this.customTickerText = text;
        LayoutInflater.from(context).inflate(R.layout.view_control_ticker_content, this);
        TextView limitation = (TextView)this.findViewById(R.id.text_number_limit_ticker);
        int tickerSizeMax = 64;
        // Sets the counter from the starting text before any edit happens.
        AppUtils.setTextLimitation(limitation, this.customTickerText, tickerSizeMax);
        EditText tickerEditor = (EditText)this.findViewById(R.id.et_ticker_editor_ticker_console);
        tickerEditor.setText(this.customTickerText, TextView.BufferType.NORMAL);


        // The watcher is attached after setText, so loading the initial text does not run it.
        tickerEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than 64 characters is not stored. The saved copy keeps the last text
                // that fit, so typing a 65th character leaves it at the earlier 64-character text.
                if (s.length() <= tickerSizeMax) {
                    TickerContentView.this.customTickerText = String.valueOf(s);
                }

                // The counter always reflects the full editor text, even when it is over the
                // limit.
                AppUtils.setTextLimitation(limitation, String.valueOf(s), tickerSizeMax);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        this.findViewById(R.id.tv_ticker_send_ticker_console).setOnClickListener((v)-> {
            // Sends the saved copy, so text past the limit in the editor is never sent.
            this.getLiveSettingViewModel().updateLiveText(this.customTickerText);

        });
    }

    public final LiveSettingViewModel getLiveSettingViewModel() {
        return this.liveSettingViewModel;
    }

    public final LiveActivityViewModel getMarketingViewModel() {
        return this.marketingViewModel;
    }
}
