package com.ralvozo.koolive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.util.image.ImagePickerContract;

import g.b0;
import g.j0.c.l_2;
import g.j0.d.k_2;

import java.util.List;

/**
 * Same behaviour as ImagePickerAdapter with horizontal layouts; both views are inflated for each
 * holder and one is discarded.
 */
public final class HorizontalImagePickerAdapter extends ImagePickerAdapter {
    public HorizontalImagePickerAdapter(ImagePickerContract imagePickerManager, List<String> pictureList, l_2<? super String, b0> onSelectPicture, String lastPicture) {
        super(imagePickerManager, pictureList, onSelectPicture, lastPicture);
        k_2.f(imagePickerManager, "imagePickerManager");
        k_2.f(pictureList, "pictureList");
        k_2.f(onSelectPicture, "onSelectPicture");
        k_2.f(lastPicture, "lastPicture");
    }

    @Override
    public ImagePickerAdapter.PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        k_2.f(parent, "parent");
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_remove_bg_header_horizontal, parent, false);
        View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_remove_bg_horizontal, parent, false);
        if (viewType == 1) {
            k_2.e(headerView, "itemViewHeader");
            // View type 1 is position 0, the add header.
            return new ImagePickerAdapter.AddPictureHolder(headerView);
        }
        k_2.e(normalView, "itemViewNormal");
        return new ImagePickerAdapter.PictureHolder(normalView);
    }
}
