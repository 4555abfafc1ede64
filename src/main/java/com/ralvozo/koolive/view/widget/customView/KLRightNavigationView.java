/*
 * Right-side navigation with live and account entries, inflated from view_nav_right. Unlike the
 * bottom bar, it keeps no selected page, draws no selection and has no tap interval check. Each
 * tap goes straight to the RightNavSelectionListener.
 */
package com.ralvozo.koolive.view.widget.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvozo.koolive.R;

public final class KLRightNavigationView extends LinearLayout {
    public KLRightNavigationView.RightNavSelectionListener onRightNavSelectedListener;
    public View root;

    private final void inflateRoot(Context context) {
        View view = View.inflate(context, R.layout.view_nav_right, this); //加入root
        this.root = view;
    }

    public KLRightNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflateRoot(context);
    }

    public KLRightNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final KLRightNavigationView.RightNavSelectionListener getOnRightNavSelectedListener() {
        return this.onRightNavSelectedListener;
    }

    public final View getRoot() {
        return this.root;
    }

    /**
     * Binds both entries. The handlers read the listener field at tap time, so a later
     * setOnRightNavSelectedListener swaps the target without rebinding. Before this call no click
     * handlers exist, so taps do nothing.
     */
    public final void setOnNavSelectedListener(KLRightNavigationView.RightNavSelectionListener listener) {
        this.onRightNavSelectedListener = listener;
        ((LinearLayout)root.findViewById(R.id.navigation_live_right)).setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                getOnRightNavSelectedListener().onLiveSelected();
            }
        });
        ((LinearLayout)this.root.findViewById(R.id.navigation_account_right)).setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                getOnRightNavSelectedListener().onAccountSelected();
            }
        });
    }

    /**
     * Only stores the listener; taps reach it only after setOnNavSelectedListener has bound the
     * handlers.
     */
    public final void setOnRightNavSelectedListener(KLRightNavigationView.RightNavSelectionListener listener) {
        this.onRightNavSelectedListener = listener;
    }

    /**
     * setOnNavSelectedListener finds both entries through root, so a replacement view must contain
     * the same ids.
     */
    public final void setRoot(View root) {
        this.root = root;
    }

    public interface RightNavSelectionListener {
        void onLiveSelected();

        void onAccountSelected();
    }
}
