package com.ralvozo.koolive.live.activity;

import androidx.arch.core.util.Function;

import com.ralvozo.koolive.live.activity.LiveActivityViewModel.ActivityStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps only RUNNING activities, in input order; an empty input gives an empty list, a null input
 * throws.
 */
final class RunningActivityFilter<I, O> implements Function<List<? extends Activity2>, List<? extends Activity2>> {
    public static final RunningActivityFilter INSTANCE = new RunningActivityFilter<>();

    RunningActivityFilter() {
    }

    @Override
    public final List<Activity2> apply(List<? extends Activity2> activityList) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((Activity2) next).getStatus() == ActivityStatus.RUNNING) {
                arrayList.add(next);
            }
        }
        return (List) arrayList;
    }
}
