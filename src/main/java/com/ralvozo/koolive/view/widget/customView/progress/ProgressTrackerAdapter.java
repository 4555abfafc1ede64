/*
 * RecyclerView adapter that draws a row of progress steps, one per list entry, all starting as
 * DEFAULT. updateProgress rewrites every entry from a single progress index and refreshes the
 * whole list, and binding then hands each entry's status to a holder. Position 0 gets a head
 * holder that only switches its circle icon. Every other position gets a body holder that also
 * resizes its circle and recolors a connecting line.
 */
package com.ralvozo.koolive.view.widget.customView.progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class ProgressTrackerAdapter extends RecyclerView.Adapter<ProgressTrackerAdapter.ProgressTrackerHolder> {
    private final List<ProgressStatus> items;

    public ProgressTrackerAdapter(int totalCount) {
        // A negative totalCount makes the ArrayList constructor throw IllegalArgumentException,
        // and zero yields an empty tracker.
        List<ProgressStatus> list = new ArrayList<>(totalCount);

        for (int index = 0; index < totalCount; ++index) {
            list.add(ProgressStatus.DEFAULT);
        }

        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // The first item uses the head layout, all others the body layout
    @Override
    public int getItemViewType(int position) {
        // Types 1 and 2 are matched in onCreateViewHolder, which treats any type other than 1 as a
        // body.
        return position == 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(ProgressTrackerAdapter.ProgressTrackerHolder holder, int position) {
        ProgressStatus status = this.items.get(position);
        holder.bindStatus(status);
    }

    @Override
    public ProgressTrackerAdapter.ProgressTrackerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgressTrackerAdapter.ProgressTrackerHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_progress_tracker_head, parent, false);
            holder = new ProgressTrackerAdapter.ProgressHeadHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_progress_tracker_body, parent, false);
            holder = new ProgressTrackerAdapter.ProgressBodyHolder(view);
        }

        return holder;
    }

    /**
     * Steps before progress become TRACKED, the step at progress becomes CURRENT, and later steps
     * become DEFAULT. For five steps and progress 2, the list becomes TRACKED, TRACKED, CURRENT,
     * DEFAULT, DEFAULT. A negative progress leaves every step DEFAULT, and a progress at or beyond
     * the size marks every step TRACKED.
     */
    public final void updateProgress(int progress) {
        int index = 0;

        for (int size = this.items.size(); index < size; ++index) {
            ProgressStatus status;
            if (index > progress) {
                status = ProgressStatus.DEFAULT;
            } else if (index == progress) {
                status = ProgressStatus.CURRENT;
            } else {
                status = ProgressStatus.TRACKED;
            }

            this.items.set(index, status);
        }

        // Any entry may have changed, so the whole list is rebound rather than single items.
        this.notifyDataSetChanged();
    }

    /**
     * Common holder type, so onBindViewHolder can pass a status without knowing whether the row is
     * the head or a body.
     */
    public abstract static class ProgressTrackerHolder extends RecyclerView.ViewHolder {
        public abstract void bindStatus(ProgressStatus status);

        public ProgressTrackerHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class ProgressHeadHolder extends ProgressTrackerHolder {
        private final ImageView statusIcon;

        @Override
        public void bindStatus(ProgressStatus status) {
            // The head has no separate CURRENT look: only TRACKED fills the circle, while CURRENT
            // and DEFAULT share the hollow icon.
            if (status == ProgressStatus.TRACKED) {
                this.statusIcon.setImageResource(R.drawable.bg_purple_733cf0_circle);
            } else {
                this.statusIcon.setImageResource(R.drawable.ic_hollow_circle_733cf0);
            }
        }

        public ProgressHeadHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.img_circle_item_holder_progress_tracker);
            this.statusIcon = (ImageView)view;
        }
    }

    public static final class ProgressBodyHolder extends ProgressTrackerHolder {
        private final ImageView statusIcon;
        private final View lineView;

        @Override
        public void bindStatus(ProgressStatus status) {
            Context context;
            int colorRes;
            int iconRes;
            // Each branch sets size, icon and line together, because holders are recycled and a
            // view bound earlier may still carry another status's values.
            switch (status) {
                case DEFAULT:
                    // DEFAULT draws a smaller 10 dp grey circle and a 35 dp grey line, while
                    // CURRENT and TRACKED use a 12 dp circle and a 32 dp purple line.
                    this.statusIcon.getLayoutParams().height = AppUtils.dpToPx(10);
                    this.statusIcon.getLayoutParams().width = AppUtils.dpToPx(10);
                    this.statusIcon.setImageResource(R.drawable.bg_grey_dae1e6_circle);
                    this.lineView.getLayoutParams().width = AppUtils.dpToPx(35);
                    context = KooLive.Companion.getAppContext();
                    colorRes = R.color.gray_dae1e6;
                    this.lineView.setBackgroundColor(context.getColor(colorRes));
                    break;
                case CURRENT:
                    colorRes = R.color.purple_733cf0;
                    this.statusIcon.getLayoutParams().height = AppUtils.dpToPx(12);
                    this.statusIcon.getLayoutParams().width = AppUtils.dpToPx(12);
                    iconRes = R.drawable.ic_hollow_circle_733cf0;
                    this.statusIcon.setImageResource(iconRes);
                    this.lineView.getLayoutParams().width = AppUtils.dpToPx(32);
                    context = KooLive.Companion.getAppContext();
                    this.lineView.setBackgroundColor(context.getColor(colorRes));
                    break;
                // TRACKED differs from CURRENT only in using the filled circle instead of the
                // hollow one.
                case TRACKED:
                    colorRes = R.color.purple_733cf0;
                    this.statusIcon.getLayoutParams().height = AppUtils.dpToPx(12);
                    this.statusIcon.getLayoutParams().width = AppUtils.dpToPx(12);
                    iconRes = R.drawable.bg_purple_733cf0_circle;
                    this.statusIcon.setImageResource(iconRes);
                    this.lineView.getLayoutParams().width = AppUtils.dpToPx(32);
                    context = KooLive.Companion.getAppContext();
                    this.lineView.setBackgroundColor(context.getColor(colorRes));
            }

        }

        public ProgressBodyHolder(View itemView) {
            super(itemView);
            // Head and body layouts share the circle id, so both holder types look it up the same
            // way, and only the body also has the line.
            View view = itemView.findViewById(R.id.img_circle_item_holder_progress_tracker);
            this.statusIcon = (ImageView)view;
            view = itemView.findViewById(R.id.view_line_item_holder_progress_tracker);
            this.lineView = view;
        }
    }
}
