/*
 * Landscape form of the remove-background dialog. After the base class has set up the switch and
 * backdrop, it builds a three-column picture grid whose selections call applyPictureUrl. The
 * adapter starts from the stored remove-background URL, or from DEFAULT when none is stored. Image
 * updates from the main view model replace pictures in it while the view exists.
 */
package com.ralvozo.koolive.marketing.removebg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.binding.RemoveBackgroundBindingBase;
import com.ralvozo.koolive.ui.adapter.HorizontalImagePickerAdapter;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.view.activity.main.MainViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.HashMap;
import java.util.List;

public final class LandscapeRemoveBgDialog extends BaseRemoveBgDialog<RemoveBackgroundBindingBase> {


    private HashMap viewCache;

    public LandscapeRemoveBgDialog(MainViewModel mainViewModel, LiveSettingViewModel liveSettingViewModel, Function0<Unit> onConsoleDismissed) {
        super(mainViewModel, liveSettingViewModel, onConsoleDismissed, R.layout.dialog_console_remove_bg_landscape);

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The base setup must run first, because applyPictureUrl, reached through the adapter
        // callback, relies on the switch that the base class finds.
        super.onViewCreated(view, bundle);
        MainViewModel mainViewModel = getMainViewModel();
        // The adapter works on its own mutable copy rather than on the list held by the base
        // class.
        List<String> pictureUrls = CollectionsKt.toMutableList(getPictureUrls());


        // reference to applyPictureUrl on this dialog, handed to the adapter
        class OnSelectPictureRef extends FunctionReferenceImpl implements Function1 {  OnSelectPictureRef(LandscapeRemoveBgDialog dialog){super(1,dialog, LandscapeRemoveBgDialog.class,"onSelectPicture", "onSelectPicture(Ljava/lang/String;)V", 0);
        }
            @Override
            public Object invoke(Object p) {
                // The adapter passes an untyped value that must be a String, and Unit is returned
                // because the callback has no result.
                onSelectPicture((String)p);return Unit.INSTANCE;
            }


            public final void onSelectPicture(String pictureUrl) {
                        ((LandscapeRemoveBgDialog) receiver).applyPictureUrl(pictureUrl);
            }

        }
        OnSelectPictureRef onSelect = new OnSelectPictureRef(this);

        String url = getViewModel().getRemoveBgUrlLive().getValue();
        String state = url != null ? url : Companion.getDefaultState();

        HorizontalImagePickerAdapter adapter = new HorizontalImagePickerAdapter(mainViewModel, pictureUrls, onSelect,  state);
        // Observed for this dialog's view only, so the observer goes with the view.
        getMainViewModel().getImageUpdates().observe(getViewLifecycleOwner(),new LandscapePictureObserver<>(adapter));
        RecyclerView recyclerView = view.findViewById(R.id.recycler_remove_background_picture);
        Context context = recyclerView.getContext();
        // Three columns, so nine pictures fill three rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bindContent();
    }

    @Override
    public void bindContent() {
        HashMap hashMap = viewCache;
        if(hashMap != null){hashMap.clear();
        }
    }
}
