/*
 * Resolves layout ids and root-view tags to binding classes for the app's twenty layouts.
 * getDataBinder turns an R.layout id into a small local constant through LAYOUT_IDS. It then
 * checks the root view's tag against that layout's "layout/<name>_0" string and constructs the
 * matching binding. getLayoutId goes the other way, from a tag to an R.layout id through
 * LAYOUT_TAGS. Both tables are static, are filled once when the class loads and are only read
 * afterwards. collectDependencies adds the library's base adapters mapper as this mapper's one
 * dependency.
 */
package com.ralvozo.koolive;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.binding.ConsoleActivityLandscapeBinding;
import com.ralvozo.koolive.binding.ConsoleThemeLandscapeBinding;
import com.ralvozo.koolive.binding.ConsoleThemePortraitBinding;
import com.ralvozo.koolive.binding.ConsoleTickerLandscapeBinding;
import com.ralvozo.koolive.binding.ConsoleListBinding;
import com.ralvozo.koolive.binding.TickerBinding;
import com.ralvozo.koolive.binding.LensOptionsBinding;
import com.ralvozo.koolive.binding.AccountBinding;
import com.ralvozo.koolive.binding.CompactLensOptionsBinding;
import com.ralvozo.koolive.binding.FilterDetailBinding;
import com.ralvozo.koolive.binding.FilterItemsBinding;
import com.ralvozo.koolive.binding.LiveRoomBinding;
import com.ralvozo.koolive.binding.ConsoleInfoBinding;
import com.ralvozo.koolive.binding.ConsoleDialogBinding;
import com.ralvozo.koolive.binding.RemoveBackgroundBinding;
import com.ralvozo.koolive.binding.RemoveBackgroundLayoutBinding;
import com.ralvozo.koolive.binding.OrientationBinding;
import com.ralvozo.koolive.binding.OrientationLayoutBinding;
import com.ralvozo.koolive.binding.LiveBinding;
import com.ralvozo.koolive.binding.LoginBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * The constants 1 to 20 are the local ids that getDataBinder switches on. They start at 1
     * because SparseIntArray.get returns 0 for a key it lacks, so 0 must stay free to mean an
     * unregistered layout. A new layout needs the next unused positive value.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 1;

    private static final int LAYOUT_DIALOGCONSOLEACTIVITYLANDSCAPE = 2;

    private static final int LAYOUT_DIALOGCONSOLEACTIVITYPORTRAIT = 3;

    private static final int LAYOUT_DIALOGCONSOLECAMERALANDSCAPE = 4;

    private static final int LAYOUT_DIALOGCONSOLECAMERAPORTRAIT = 5;

    private static final int LAYOUT_DIALOGCONSOLEFILTERLANDASCAPE = 6;

    private static final int LAYOUT_DIALOGCONSOLEFILTERPORTRAIT = 7;

    private static final int LAYOUT_DIALOGCONSOLEINFOLANDSCAPE = 8;

    private static final int LAYOUT_DIALOGCONSOLEINFOPORTRAIT = 9;

    private static final int LAYOUT_DIALOGCONSOLEREMOVEBGLANDSCAPE = 10;

    private static final int LAYOUT_DIALOGCONSOLEREMOVEBGPORTRAIT = 11;

    private static final int LAYOUT_DIALOGCONSOLESETTINGSLANDSCAPE = 12;

    private static final int LAYOUT_DIALOGCONSOLESETTINGSPORTRAIT = 13;

    private static final int LAYOUT_DIALOGCONSOLETHEMELANDSCAPE = 14;

    private static final int LAYOUT_DIALOGCONSOLETHEMEPORTRAIT = 15;

    private static final int LAYOUT_DIALOGCONSOLETICKERLANDSCAPE = 16;

    private static final int LAYOUT_DIALOGCONSOLETICKERPORTRAIT = 17;

    private static final int LAYOUT_FRAGMENTACCOUNT = 18;

    private static final int LAYOUT_FRAGMENTLIVELANDSCAPE = 19;

    private static final int LAYOUT_FRAGMENTLIVEPORTRAIT = 20;

    /**
     * Maps each R.layout id to its local constant. The initial capacity of 20 matches the number
     * of entries put below.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(20);

    static {
        // A layout registered here also needs a case in getDataBinder and a tag in LAYOUT_TAGS.
        // With an entry here but no case, getDataBinder checks the tag, matches no case and
        // returns null.
        LAYOUT_IDS.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        LAYOUT_IDS.put(R.layout.dialog_console_activity_landscape, LAYOUT_DIALOGCONSOLEACTIVITYLANDSCAPE);
        LAYOUT_IDS.put(R.layout.dialog_console_activity_portrait, LAYOUT_DIALOGCONSOLEACTIVITYPORTRAIT);
        LAYOUT_IDS.put(R.layout.dialog_console_camera_landscape, LAYOUT_DIALOGCONSOLECAMERALANDSCAPE);
        LAYOUT_IDS.put(R.layout.dialog_console_camera_portrait, LAYOUT_DIALOGCONSOLECAMERAPORTRAIT);
        LAYOUT_IDS.put(R.layout.dialog_console_filter_landascape, LAYOUT_DIALOGCONSOLEFILTERLANDASCAPE);
        LAYOUT_IDS.put(R.layout.dialog_console_filter_portrait, LAYOUT_DIALOGCONSOLEFILTERPORTRAIT);
        LAYOUT_IDS.put(R.layout.dialog_console_info_landscape, LAYOUT_DIALOGCONSOLEINFOLANDSCAPE);
        LAYOUT_IDS.put(R.layout.dialog_console_info_portrait, LAYOUT_DIALOGCONSOLEINFOPORTRAIT);
        LAYOUT_IDS.put(R.layout.dialog_console_remove_bg_landscape, LAYOUT_DIALOGCONSOLEREMOVEBGLANDSCAPE);
        LAYOUT_IDS.put(R.layout.dialog_console_remove_bg_portrait, LAYOUT_DIALOGCONSOLEREMOVEBGPORTRAIT);
        LAYOUT_IDS.put(R.layout.dialog_console_settings_landscape, LAYOUT_DIALOGCONSOLESETTINGSLANDSCAPE);
        LAYOUT_IDS.put(R.layout.dialog_console_settings_portrait, LAYOUT_DIALOGCONSOLESETTINGSPORTRAIT);
        LAYOUT_IDS.put(R.layout.dialog_console_theme_landscape, LAYOUT_DIALOGCONSOLETHEMELANDSCAPE);
        LAYOUT_IDS.put(R.layout.dialog_console_theme_portrait, LAYOUT_DIALOGCONSOLETHEMEPORTRAIT);
        LAYOUT_IDS.put(R.layout.dialog_console_ticker_landscape, LAYOUT_DIALOGCONSOLETICKERLANDSCAPE);
        LAYOUT_IDS.put(R.layout.dialog_console_ticker_portrait, LAYOUT_DIALOGCONSOLETICKERPORTRAIT);
        LAYOUT_IDS.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
        LAYOUT_IDS.put(R.layout.fragment_live_landscape, LAYOUT_FRAGMENTLIVELANDSCAPE);
        LAYOUT_IDS.put(R.layout.fragment_live_portrait, LAYOUT_FRAGMENTLIVEPORTRAIT);
    }

    /**
     * The root tag of each registered layout, as getLayoutId receives it, to its layout id.
     */
    private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(20);

    static {
        // Every key is "layout/" plus the layout name plus "_0", the same strings getDataBinder
        // compares against. For example, "layout/fragment_account_0" maps back to
        // R.layout.fragment_account.
        LAYOUT_TAGS.put("layout/activity_login_0", R.layout.activity_login);
        LAYOUT_TAGS.put("layout/dialog_console_activity_landscape_0", R.layout.dialog_console_activity_landscape);
        LAYOUT_TAGS.put("layout/dialog_console_activity_portrait_0", R.layout.dialog_console_activity_portrait);
        LAYOUT_TAGS.put("layout/dialog_console_camera_landscape_0", R.layout.dialog_console_camera_landscape);
        LAYOUT_TAGS.put("layout/dialog_console_camera_portrait_0", R.layout.dialog_console_camera_portrait);
        LAYOUT_TAGS.put("layout/dialog_console_filter_landascape_0", R.layout.dialog_console_filter_landascape);
        LAYOUT_TAGS.put("layout/dialog_console_filter_portrait_0", R.layout.dialog_console_filter_portrait);
        LAYOUT_TAGS.put("layout/dialog_console_info_landscape_0", R.layout.dialog_console_info_landscape);
        LAYOUT_TAGS.put("layout/dialog_console_info_portrait_0", R.layout.dialog_console_info_portrait);
        LAYOUT_TAGS.put("layout/dialog_console_remove_bg_landscape_0", R.layout.dialog_console_remove_bg_landscape);
        LAYOUT_TAGS.put("layout/dialog_console_remove_bg_portrait_0", R.layout.dialog_console_remove_bg_portrait);
        LAYOUT_TAGS.put("layout/dialog_console_settings_landscape_0", R.layout.dialog_console_settings_landscape);
        LAYOUT_TAGS.put("layout/dialog_console_settings_portrait_0", R.layout.dialog_console_settings_portrait);
        LAYOUT_TAGS.put("layout/dialog_console_theme_landscape_0", R.layout.dialog_console_theme_landscape);
        LAYOUT_TAGS.put("layout/dialog_console_theme_portrait_0", R.layout.dialog_console_theme_portrait);
        LAYOUT_TAGS.put("layout/dialog_console_ticker_landscape_0", R.layout.dialog_console_ticker_landscape);
        LAYOUT_TAGS.put("layout/dialog_console_ticker_portrait_0", R.layout.dialog_console_ticker_portrait);
        LAYOUT_TAGS.put("layout/fragment_account_0", R.layout.fragment_account);
        LAYOUT_TAGS.put("layout/fragment_live_landscape_0", R.layout.fragment_live_landscape);
        LAYOUT_TAGS.put("layout/fragment_live_portrait_0", R.layout.fragment_live_portrait);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Creates the binding for a single root view. For example, layoutId R.layout.fragment_account
     * looks up local id 18, and the root's tag must then equal "layout/fragment_account_0" for an
     * AccountBinding to be built around that view. Any other tag, such as one from another layout,
     * throws IllegalArgumentException with the received tag in the message.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an id missing from LAYOUT_IDS, so the test below sends
        // every unregistered layout id straight to the null return without reading the view.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for registered layouts. A registered layout whose root has no
            // tag is an error (RuntimeException), not a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, compared with equals, so a tag that is not
            // a String also fails. No case falls through, since each ends in a return or a throw.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYLOGIN: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLEACTIVITYLANDSCAPE: {
                    if("layout/dialog_console_activity_landscape_0".equals(tag)) {
                        return new ConsoleActivityLandscapeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_activity_landscape is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLEACTIVITYPORTRAIT: {
                    if("layout/dialog_console_activity_portrait_0".equals(tag)) {
                        // The portrait activity dialog is bound by ConsoleListBinding, while its
                        // landscape twin uses ConsoleActivityLandscapeBinding.
                        return new ConsoleListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_activity_portrait is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLECAMERALANDSCAPE: {
                    if("layout/dialog_console_camera_landscape_0".equals(tag)) {
                        return new LensOptionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_camera_landscape is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLECAMERAPORTRAIT: {
                    if("layout/dialog_console_camera_portrait_0".equals(tag)) {
                        return new CompactLensOptionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_camera_portrait is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLEFILTERLANDASCAPE: {
                    if("layout/dialog_console_filter_landascape_0".equals(tag)) {
                        return new FilterDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_filter_landascape is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLEFILTERPORTRAIT: {
                    if("layout/dialog_console_filter_portrait_0".equals(tag)) {
                        return new FilterItemsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_filter_portrait is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLEINFOLANDSCAPE: {
                    if("layout/dialog_console_info_landscape_0".equals(tag)) {
                        return new ConsoleInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_info_landscape is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLEINFOPORTRAIT: {
                    if("layout/dialog_console_info_portrait_0".equals(tag)) {
                        return new ConsoleDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_info_portrait is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLEREMOVEBGLANDSCAPE: {
                    if("layout/dialog_console_remove_bg_landscape_0".equals(tag)) {
                        return new RemoveBackgroundBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_remove_bg_landscape is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLEREMOVEBGPORTRAIT: {
                    if("layout/dialog_console_remove_bg_portrait_0".equals(tag)) {
                        return new RemoveBackgroundLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_remove_bg_portrait is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLESETTINGSLANDSCAPE: {
                    if("layout/dialog_console_settings_landscape_0".equals(tag)) {
                        return new OrientationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_settings_landscape is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLESETTINGSPORTRAIT: {
                    if("layout/dialog_console_settings_portrait_0".equals(tag)) {
                        return new OrientationLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_settings_portrait is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLETHEMELANDSCAPE: {
                    if("layout/dialog_console_theme_landscape_0".equals(tag)) {
                        return new ConsoleThemeLandscapeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_theme_landscape is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLETHEMEPORTRAIT: {
                    if("layout/dialog_console_theme_portrait_0".equals(tag)) {
                        return new ConsoleThemePortraitBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_theme_portrait is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLETICKERLANDSCAPE: {
                    if("layout/dialog_console_ticker_landscape_0".equals(tag)) {
                        return new ConsoleTickerLandscapeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_ticker_landscape is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONSOLETICKERPORTRAIT: {
                    if("layout/dialog_console_ticker_portrait_0".equals(tag)) {
                        return new TickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_console_ticker_portrait is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTACCOUNT: {
                    if("layout/fragment_account_0".equals(tag)) {
                        return new AccountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLIVELANDSCAPE: {
                    if("layout/fragment_live_landscape_0".equals(tag)) {
                        // The live fragment's landscape layout is bound by LiveBinding and its
                        // portrait layout by LiveRoomBinding. Callers receive a ViewDataBinding
                        // and must cast it to the class for the orientation they inflated.
                        return new LiveBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_landscape is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLIVEPORTRAIT: {
                    if("layout/fragment_live_portrait_0".equals(tag)) {
                        return new LiveRoomBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_portrait is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from LAYOUT_IDS, since every registered id returns a
        // binding or throws inside the switch.
        return null;
    }

    /**
     * The variant for layouts with several root views. A null or empty array returns null. For a
     * registered layout, the first view must carry a tag or a RuntimeException is thrown;
     * otherwise the result is null, because none of the twenty layouts here is built from a view
     * array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The layout id of a root tag ("layout/<name>_0"), or 0 for a tag of no layout here.
     */
    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // LAYOUT_TAGS.get returns null for an unknown tag, and the ternary turns that into 0
        // instead of unboxing null, which would throw NullPointerException. For example,
        // "layout/fragment_live_portrait_0" gives R.layout.fragment_live_portrait, while
        // "layout/fragment_live_portrait_1" gives 0.
        Integer layoutId = LAYOUT_TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The app's layouts declare no variable ids, so none has a name here (the base adapters
     * mapper names "_all").
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

}
