/*
 * The time window and repeat count a scheduled activity exposes, as AutoReplyActivity does.
 */
package com.ralvozo.koolive.live.activity;

public interface Schedule {
    long getEndTime();
    int getRepeatCount();    
    long getStartTime();
}
