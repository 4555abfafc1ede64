/*
 * Horizontal variant of the picture picker grid that keeps all of ImagePickerAdapter's padding,
 * selection, loading and tap behavior and changes only the cell layouts. It builds the parent's
 * own holder types, so binding and clicks work exactly as in the vertical grid.
 */
package com.ralvozo.koolive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.util.image.ImagePickerContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class HorizontalImagePickerAdapter extends ImagePickerAdapter {
    public HorizontalImagePickerAdapter(ImagePickerContract imagePickerManager, List<String> pictureList, Function1<? super String, Unit> onSelectPicture, String lastPicture) {
        super(imagePickerManager, pictureList, onSelectPicture, lastPicture);
        Intrinsics.checkNotNullParameter(imagePickerManager, "imagePickerManager");
        Intrinsics.checkNotNullParameter(pictureList, "pictureList");
        Intrinsics.checkNotNullParameter(onSelectPicture, "onSelectPicture");
        Intrinsics.checkNotNullParameter(lastPicture, "lastPicture");
    }

    @Override
    public ImagePickerAdapter.PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_remove_bg_header_horizontal, parent, false);
        View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_remove_bg_horizontal, parent, false);
        // View type 1 is what the parent reports for position 0, the add-picture header. Every
        // other position gets a normal picture cell from the horizontal layout.
        if (viewType == 1) {
            Intrinsics.checkNotNullExpressionValue(headerView, "itemViewHeader");
            return new ImagePickerAdapter.AddPictureHolder(headerView);
        }
        Intrinsics.checkNotNullExpressionValue(normalView, "itemViewNormal");
        return new ImagePickerAdapter.PictureHolder(normalView);
    }
}
