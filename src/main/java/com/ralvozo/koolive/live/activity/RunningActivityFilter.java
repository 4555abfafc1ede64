/*
 * The mapping function behind the view model's currentActivity stream: it returns a new list of
 * the activities whose status is RUNNING, kept in input order.
 */
package com.ralvozo.koolive.live.activity;

import androidx.arch.core.util.Function;

import com.ralvozo.koolive.live.activity.LiveActivityViewModel.ActivityStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class RunningActivityFilter<I, O> implements Function<List<? extends LiveActivity>, List<? extends LiveActivity>> {
    public static final RunningActivityFilter INSTANCE = new RunningActivityFilter<>();

    RunningActivityFilter() {
    }

    @Override
    public final List<LiveActivity> apply(List<? extends LiveActivity> activityList) {
        // Builds a fresh list on every call, so an input with no running activities yields an
        // empty list rather than null.
        ArrayList arrayList = new ArrayList();
        Iterator iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((LiveActivity) next).getStatus() == ActivityStatus.RUNNING) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
