/*
 * Bottom navigation bar with two tabs, live and account, inflated from view_nav_bottom. It records
 * the selected MainPage, redraws the icons and text colors for that page, and reports each
 * selection to a BottomNavSelectionListener. Selection comes either from code through selectPage
 * or from taps bound in setOnNavSelectedListener. Both paths store the page and call the listener
 * before redrawing. Drawables and colors are resolved through the application context rather than
 * the view's own context.
 */
package com.ralvozo.koolive.view.widget.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.util.DisplayUtil;
import com.ralvozo.koolive.view.activity.main.MainViewModel;
import com.ralvozo.koolive.view.activity.main.MainViewModel.MainPage;

public final class KLBottomNavigationView extends LinearLayout {
    public KLBottomNavigationView.BottomNavSelectionListener navSelectionListener;
    /**
     * Starts as LIVE, but nothing redraws the tabs until selectPage or a tap, so the first look
     * comes from the layout.
     */
    private MainViewModel.MainPage selectedPage = MainPage.LIVE;
    /**
     * Taken once from KooLive in the constructor and used for every icon and color lookup.
     */
    private final Context appContext;
    public View root;

    private final Drawable getIconDrawable(int resId) {
        return appContext.getDrawable(resId);
    }

    /**
     * The selected tab's text uses purple_733cf0; the other tab's uses gray_dae1e6.
     */
    private final int getTextColor( boolean isSelected) {
        return appContext.getColor(isSelected ? R.color.purple_733cf0 : R.color.gray_dae1e6);
    }

    public KLBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        appContext = KooLive.Companion.getAppContext();
        this.inflateRoot(context);
    }

    private final void inflateRoot(Context context) {
        View view = View.inflate(context, R.layout.view_nav_bottom, this); //加入root
        this.root = view;
    }

    /**
     * Both tabs are redrawn from selectedPage alone. Example: with ACCOUNT selected, live shows
     * ic_nav_live_normal with gray text and account shows ic_nav_account_selected with purple
     * text.
     */
    private final void updateSelection() {

        ((ImageView)this.root.findViewById(R.id.ic_live))
                .setImageDrawable(this.getIconDrawable((this.selectedPage == MainPage.LIVE) ? R.drawable.ic_nav_live_selected : R.drawable.ic_nav_live_normal));
        ((ImageView)this.root.findViewById(R.id.ic_account))
                .setImageDrawable(this.getIconDrawable((this.selectedPage == MainPage.ACCOUNT) ? R.drawable.ic_nav_account_selected : R.drawable.ic_nav_account_normal));
        ((TextView)this.root.findViewById(R.id.txt_live))
                .setTextColor(this.getTextColor(this.selectedPage == MainPage.LIVE));
        ((TextView)this.root.findViewById(R.id.txt_account))
                .setTextColor(this.getTextColor(this.selectedPage == MainPage.ACCOUNT));
    }

    /**
     * The listener must already be set, or this throws a NullPointerException. The listener is
     * called even when the page is already selected.
     */
    public final void selectPage(MainViewModel.MainPage selectedPage) {
        this.selectedPage = selectedPage;
        switch(selectedPage) {
            case LIVE:
                this.navSelectionListener.onLiveSelected();
                break;
            case ACCOUNT:
                this.navSelectionListener.onAccountSelected();
        }

        this.updateSelection();
    }

    public interface BottomNavSelectionListener {
        void onLiveSelected();

        void onAccountSelected();
    }

    public final KLBottomNavigationView.BottomNavSelectionListener getNavSelectionListener() {
        return this.navSelectionListener;
    }

    public final View getRoot() {
        return this.root;
    }

    /**
     * Sets the listener and binds the tap handlers; setNavSelectionListener only stores the
     * listener and binds nothing.
     */
    public final void setOnNavSelectedListener(KLBottomNavigationView.BottomNavSelectionListener listener) {
        this.navSelectionListener = listener;
        ((LinearLayout)root.findViewById(R.id.navigation_live_bottom)).setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                // A tap counts only when DisplayUtil.Companion.isIntervalElapsed(500) returns
                // true; otherwise the state, the listener and the drawing all stay unchanged.
                if (DisplayUtil.Companion.isIntervalElapsed(500)) {
                    selectedPage = MainPage.LIVE;
                    // The listener is read through the getter at tap time, so a later
                    // setNavSelectionListener changes where taps go without rebinding.
                    getNavSelectionListener().onLiveSelected();
                    updateSelection();
                }
            }
        });
        ((LinearLayout)this.root.findViewById(R.id.navigation_account_bottom)).setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                if (DisplayUtil.Companion.isIntervalElapsed(500)) {
                    selectedPage = MainPage.ACCOUNT;
                    getNavSelectionListener().onAccountSelected();
                    updateSelection();
                }
            }
        });
    }

    /**
     * Only stores the listener. The tap handlers still reach it, but only if
     * setOnNavSelectedListener has bound them earlier.
     */
    public final void setNavSelectionListener(KLBottomNavigationView.BottomNavSelectionListener listener) {
        this.navSelectionListener = listener;
    }

    /**
     * setOnNavSelectedListener and updateSelection find the children through root, so a
     * replacement view must contain the same ids.
     */
    public final void setRoot(View root) {
        this.root = root;
    }

}
