package androidx.databinding;

import android.view.View;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.binding.*;

/**
 * TEST SCAFFOLD, stands in for the app's own mapper (src/main/java/androidx/databinding/
 * DataBinderMapperImpl.java), which stays on pom.xml's exclusion list until LayoutDataBinderMapper's
 * other bindings (Live, LiveRoom, Login) compile. It maps only the console sheets' layouts, to the
 * binding classes that LayoutDataBinderMapper names. Delete this file when the app's mapper joins the
 * build: it would otherwise shadow it in the tests.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_console_filter_landascape) return new FilterDetailBinding(component, view);
        if (layoutId == R.layout.dialog_console_filter_portrait) return new FilterItemsBinding(component, view);
        if (layoutId == R.layout.dialog_console_info_landscape) return new ConsoleInfoBinding(component, view);
        if (layoutId == R.layout.dialog_console_info_portrait) return new ConsoleDialogBinding(component, view);
        if (layoutId == R.layout.dialog_console_remove_bg_landscape) return new RemoveBackgroundBinding(component, view);
        if (layoutId == R.layout.dialog_console_remove_bg_portrait) return new RemoveBackgroundLayoutBinding(component, view);
        if (layoutId == R.layout.dialog_console_theme_landscape) return new ConsoleThemeLandscapeBinding(component, view);
        if (layoutId == R.layout.dialog_console_theme_portrait) return new ConsoleThemePortraitBinding(component, view);
        if (layoutId == R.layout.dialog_console_ticker_landscape) return new ConsoleTickerLandscapeBinding(component, view);
        if (layoutId == R.layout.dialog_console_ticker_portrait) return new TickerBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
