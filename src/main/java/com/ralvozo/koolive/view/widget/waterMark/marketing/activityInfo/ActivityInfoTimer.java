/*
 * Timer whose isScheduled reports whether the repeating schedule(task, delay, period) overload was
 * ever called; nothing clears the flag.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo;

import java.util.Timer;
import java.util.TimerTask;

public final class ActivityInfoTimer extends Timer {


	private boolean   scheduled;

	public boolean isScheduled() { return scheduled; }

	@Override
	public void schedule(TimerTask task, long delay, long period) {
		scheduled = true;
		super.schedule(task, delay, period);
	}
}
