/*
 * Base for every kind of entry in a live session's activity list. It holds the id, type, display
 * name, status, enabled flag and sort order common to all of them. Subclasses such as
 * AutoReplyActivity pass a fixed type to the constructor, and the fields are read through final
 * getters.
 */
package com.ralvozo.koolive.live.activity;

import android.graphics.drawable.Drawable;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class LiveActivity {
    private final String activityId;
    private String name;
    private int sortOrder;
    private LiveActivityViewModel.ActivityStatus status;
    private final ActivityType type;
    private boolean enabled;
    
    /**
     * Each constant loads a background drawable and a string resource through the application
     * context when the enum is first used, so that context must be ready by then.
     */
    public enum ActivityType {
        PLUSONE(
            KooLive.Companion.getAppContext().getDrawable(R.drawable.bg_activity_type_plusone),
            R.string.createsale_plusone
        ),
        LOTTERY_KEY(
            KooLive.Companion.getAppContext().getDrawable(R.drawable.bg_activity_type_lottery),
            R.string.activityconsoles_lottery_key
        ),
        AUTO_REPLY(
            KooLive.Companion.getAppContext().getDrawable(R.drawable.bg_activity_type_auto_reply),
            R.string.activity_autoreply_instruction_title_autoreply
        );

        private final int stringResId;

        ActivityType(Drawable drawable, int res){
            this.stringResId = res;

        }

    }
    
    /**
     * Every reference argument is null-checked. id and type are final, while name, status, enabled
     * and sortOrder are held in non-final fields.
     */
    public LiveActivity(String id, ActivityType type, String name, LiveActivityViewModel.ActivityStatus status, boolean enabled, int sortOrder) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(status, "status");
        this.activityId = id;
        this.type = type;
        this.name = name;
        this.status = status;
        this.enabled = enabled;
        this.sortOrder = sortOrder;
    }

    
    public final String getActivityId() {
        return this.activityId;
    }

    
    public final String getName() {
        return this.name;
    }

    
    public final int getSortOrder() {
        return this.sortOrder;
    }

    
    public final LiveActivityViewModel.ActivityStatus getStatus() {
        return this.status;
    }

    
    public final ActivityType getType() {
        return this.type;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    
}
