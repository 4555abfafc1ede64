/*
 * Grid adapter for choosing one picture, built on a list that always holds at least twelve cells:
 * position 0 is an add-picture header, position 1 a default-state cell, then picture strings, then
 * empty filler cells. Tapping the header hands two callbacks to the picker manager. A reported
 * count fills the grid with loading cells, which callers later overwrite one by one with
 * replacePicture. Tapping a filled cell records its position, reports its string through
 * onSelectPicture and redraws the grid. A loading flag, set when a count arrives and cleared by
 * the second callback, blocks all taps in between.
 */
package com.ralvozo.koolive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.marketing.removebg.BaseRemoveBgDialog;
import com.ralvozo.koolive.util.AppUtils;
import com.ralvozo.koolive.util.image.ImagePickerContract;
import com.ralvozo.koolive.view.widget.customView.selectors.SelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends BaseListAdapter<String, ImagePickerAdapter.PictureHolder> {
    private final Function1<String, Unit> onSelectPicture;
    private final ImagePickerContract pickerManager;
    /**
     * Same list object as the base items, so after the constructor it holds the padded grid, not
     * the caller's original pictures.
     */
    private final List<String> pictureList;
    private final String lastPicture;
    /**
     * True from the moment a pick count arrives until the clear callback given to bindCounter
     * runs. While true, taps on the header and on pictures do nothing.
     */
    private boolean loading;
    /**
     * Used as the Glide signature for URL cells. Every list replacement changes it, so a URL
     * loaded under an earlier stamp is not served from that cache entry.
     */
    private long lastPickTime;
    private int selectedIndex;

    protected final int getSelectedIndex() {
        return this.selectedIndex;
    }

    protected final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public ImagePickerAdapter(ImagePickerContract imagePickerManager, List<String> pictureList, Function1<? super String, Unit> onSelectPicture, String lastPicture) {
        super(pictureList);
        Intrinsics.checkNotNullParameter(imagePickerManager, "imagePickerManager");
        Intrinsics.checkNotNullParameter(pictureList, "pictureList");
        Intrinsics.checkNotNullParameter(onSelectPicture, "onSelectPicture");
        Intrinsics.checkNotNullParameter(lastPicture, "lastPicture");
        this.pickerManager = imagePickerManager;
        this.pictureList = pictureList;
        this.onSelectPicture = (Function1<String, Unit>) onSelectPicture;
        this.lastPicture = lastPicture;
        this.selectedIndex = 1;
        replaceItems(pictureList);
        // The adapter's items are this same list, refilled above with the header and padding
        // cells, so the index found is the grid position.
        findSelectedIndex();
    }

    // two leading header cells, then the pictures, padded with empty cells up to twelve
    private final List<String> padPictureList(List<String> list) {
        // Example: three pictures give ["", default, p1, p2, p3] plus seven empty cells, twelve in
        // all. Ten or more pictures get no filler.
        ArrayList pictures = CollectionsKt.arrayListOf(new String[]{"", BaseRemoveBgDialog.Companion.getDefaultState()});
        pictures.addAll(list);
        while (pictures.size() < 12) {
            pictures.add("");
        }
        return pictures;
    }

    private final void onImagePicked(int count) {
        this.loading = true;
        // The picked pictures replace the old ones, so the selection goes back to the
        // add-placeholder cell.
        this.selectedIndex = 1;
        // For example, count 3 yields the two header cells, three loading cells and seven empty
        // cells after padding.
        ArrayList<String> placeholders = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            placeholders.add(BaseRemoveBgDialog.Companion.getLoadingState());
        }
        replaceItems(placeholders);
        this.lastPickTime = System.currentTimeMillis();
    }

    private final void findSelectedIndex() {
        // indexOf returns the first matching position, so with duplicates the first copy is
        // selected. With no match the index keeps its value of 1.
        for (String picture : this.pictureList) {
            if (Intrinsics.areEqual(picture, this.lastPicture)) {
                this.selectedIndex = this.pictureList.indexOf(picture);
            }
        }
    }

    @Override
    public void replaceItems(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.lastPickTime = System.currentTimeMillis();
        // The copy matters when the input is the adapter's own list, as in the constructor:
        // without it the base clear would empty the source before it is re-added.
        super.replaceItems(padPictureList(CollectionsKt.toMutableList(items)));
    }

    // position 0 holds the add-picture header
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    @Override
    public PictureHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_remove_bg_header, parent, false);
        View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_remove_bg, parent, false);
        // Type 1 gets the header holder, whose bind methods do nothing and whose tap starts a
        // pick. All other positions share the normal picture holder.
        if (viewType == 1) {
            Intrinsics.checkNotNullExpressionValue(headerView, "itemViewHeader");
            return new AddPictureHolder(headerView);
        }
        Intrinsics.checkNotNullExpressionValue(normalView, "itemViewNormal");
        return new PictureHolder(normalView);
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bindPicture(getItems().get(position));
        // Selection is matched by string value, so any cell whose string equals the selected
        // cell's is also drawn CHECKED and reported. Loading cells are never checked.
        if (Intrinsics.areEqual(getItems().get(position), getItems().get(this.selectedIndex)) && !Intrinsics.areEqual(getItems().get(position), BaseRemoveBgDialog.Companion.getLoadingState())) {
            holder.bindState(getItems().get(position), SelectorView.SelectorState.CHECKED);
            // Fires on every bind of the selected cell, including rebinds caused by scrolling or
            // refreshes, not only on taps.
            this.onSelectPicture.invoke(getItems().get(position));
            return;
        }
        // Empty filler cells are DISABLED and other unselected cells NORMAL. The header holder
        // ignores whichever state it gets.
        holder.bindState(getItems().get(position), getItems().get(position).length() == 0 ? SelectorView.SelectorState.DISABLED : SelectorView.SelectorState.NORMAL);
    }

    public final void replacePicture(String url, int index) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Offset by the two header cells, so index 0 writes grid position 2. The list size never
        // changes here, so index must stay below the list size minus two.
        int position = index + 2;
        getItems().set(position, url);
        notifyItemChanged(position);
    }

    /**
     * Holder for a picture cell: a picture view that takes taps, an icon shown only for empty
     * strings, and a foreground view whose background draws the state border.
     */
    public class PictureHolder extends RecyclerView.ViewHolder {
        private final ImageView foregroundView;
        private final ImageView iconView;
        private final ImageView pictureView;

        final ImagePickerAdapter getOuterAdapter() {
            return ImagePickerAdapter.this;
        }

        protected final ImageView getPictureView() {
            return this.pictureView;
        }

        public PictureHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            
            this.pictureView = (ImageView) itemView.findViewById(R.id.img_remove_bg_picture);
            
            this.iconView = (ImageView) itemView.findViewById(R.id.img_remove_bg_picture_icon);
            
            this.foregroundView = (ImageView) itemView.findViewById(R.id.img_remove_bg_picture_foreground);
            // Runs in the constructor, so a subclass override is the listener installed. The
            // override may only use pictureView, which is already set above.
            setupClick();
        }

        public void setupClick() {
            this.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    int position = getAdapterPosition();
                    // -1 means the holder has no adapter position. Such taps, and any tap while
                    // loading, are dropped.
                    if (position == -1 || ImagePickerAdapter.isLoading(ImagePickerAdapter.this)) {
                        return;
                    }
                    boolean hasPicture = true;
                    // Only empty strings are ignored. Any other cell, including the default-state
                    // cell, becomes the selection.
                    if (ImagePickerAdapter.this.getItems().get(position).length() <= 0) {
                        hasPicture = false;
                    }
                    if (hasPicture) {
                        getOuterAdapter().setSelectedIndex(getAdapterPosition());
                        // The refresh moves the CHECKED border, and onBindViewHolder reports the
                        // same string again when it rebinds that cell.
                        ImagePickerAdapter.getOnSelectPicture(ImagePickerAdapter.this).invoke(ImagePickerAdapter.this.getItems().get(ImagePickerAdapter.this.getSelectedIndex()));
                        ImagePickerAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        public void bindPicture(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            int padding;
            // Empty and default-state cells fill the whole view. Every other string gets a 1dp
            // inset.
            if (url.length() != 0 && !Intrinsics.areEqual(url, BaseRemoveBgDialog.Companion.getDefaultState())) {
                padding = AppUtils.dpToPx(1);
            } else {
                padding = 0;
            }
            this.pictureView.setPadding(padding, padding, padding, padding);
            this.iconView.setVisibility(url.length() > 0 ? View.GONE : View.VISIBLE);
            RequestBuilder request;
            // The default state loads a gradient drawable and the loading state a centered
            // spinner. Anything else, including an empty string, goes to Glide as a URL with the
            // disabled-border placeholder.
            if (Intrinsics.areEqual(url, BaseRemoveBgDialog.Companion.getDefaultState())) {
                request = Glide.with(this.itemView.getContext()).load(R.drawable.bg_img_gradient_ff4666_to_733cf0_135_4dp);
            } else {
                BaseRequestOptions options;
                if (Intrinsics.areEqual(url, BaseRemoveBgDialog.Companion.getLoadingState())) {
                    options = Glide.with(this.itemView.getContext()).load(R.drawable.ic_loading_cycled).centerInside();
                } else {
                    // URL loads skip the fade and are center-cropped with 4dp rounded corners.
                    // They are keyed by lastPickTime, so each list replacement changes their cache
                    // key.
                    options = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.itemView.getContext()).load(url)
                            .placeholder(R.drawable.bg_btn_transparent_bordered_disabled_4dp)).dontAnimate())
                            .signature(new ObjectKey(ImagePickerAdapter.getLastPickTime(ImagePickerAdapter.this))))
                            .transform(new CenterCrop(), new RoundedCorners(AppUtils.dpToPx(4)));
                }
                request = (RequestBuilder) options;
            }
            request.into(this.pictureView);
        }

        public void bindState(String url, SelectorView.SelectorState selectorState) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(selectorState, "selected");
            int background;
            switch (selectorState) {
                case CHECKED:
                    background = R.drawable.bg_btn_transparent_bordered_selected_4dp;
                    break;
                case NORMAL:
                    background = R.drawable.bg_btn_transparent_bordered_normal_4dp;
                    break;
                case DISABLED:
                    background = R.drawable.bg_btn_transparent_bordered_disabled_4dp;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.foregroundView.setBackgroundResource(background);
            // The default-state cell hides its border only while NORMAL, so the border shows when
            // it is checked or disabled.
            this.foregroundView.setVisibility(Intrinsics.areEqual(url, BaseRemoveBgDialog.Companion.getDefaultState()) && selectorState == SelectorView.SelectorState.NORMAL ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Header holder: binding leaves its inflated layout untouched, and a tap starts a picture pick
     * instead of selecting.
     */
    public final class AddPictureHolder extends PictureHolder {
        public AddPictureHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        @Override
        public void bindState(String url, SelectorView.SelectorState selectorState) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(selectorState, "selected");
        }

        @Override
        public void bindPicture(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
        }

        @Override
        public void setupClick() {
            getPictureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (ImagePickerAdapter.isLoading(ImagePickerAdapter.this)) {
                        return;
                    }
                    // resets the loading flag when invoked
                    final class ClearLoadingAction extends Lambda implements Function0 {
                        ClearLoadingAction() {
                            super(0);
                        }

                        public final void clearLoading() {
                            ImagePickerAdapter.setLoading(ImagePickerAdapter.this, false);
                        }

                        @Override
                        public Object invoke() {
                            clearLoading();
                            return Unit.INSTANCE;
                        }
                    }
                    // The picker manager gets the count callback, which sets loading and fills the
                    // grid with loading cells, and the clear callback, which unsets loading. The
                    // manager decides when each runs.
                    ImagePickerAdapter.getPickerManager(ImagePickerAdapter.this).bindCounter(new ImagePickedReference(ImagePickerAdapter.this), new ClearLoadingAction());
                }
            });
        }
    }

    /**
     * Static accessors that let the holder and listener classes read or change private adapter
     * state. loadPictures is the entry point the count callback uses.
     */
    public static final void setLoading(ImagePickerAdapter adapter, boolean loading) {
        adapter.loading = loading;
    }

    public static final ImagePickerContract getPickerManager(ImagePickerAdapter adapter) {
        return adapter.pickerManager;
    }

    public static final Function1 getOnSelectPicture(ImagePickerAdapter adapter) {
        return adapter.onSelectPicture;
    }

    public static final long getLastPickTime(ImagePickerAdapter adapter) {
        return adapter.lastPickTime;
    }

    public static final boolean isLoading(ImagePickerAdapter adapter) {
        return adapter.loading;
    }

    public static final void loadPictures(ImagePickerAdapter adapter, int count) {
        adapter.onImagePicked(count);
    }
}
