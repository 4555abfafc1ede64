/*
 * Maps three ActivityType constants, through their ordinals, to case numbers so that a switch can
 * branch on them as ints.
 */
package com.ralvozo.koolive.live.control;

import com.ralvozo.koolive.live.activity.LiveActivity.ActivityType;

// Case table for the switch statements on CommentAction, indexed by ordinal.
public final class PromoSwitchMap {
    /**
     * PLUSONE is 1, LOTTERY_KEY 2 and AUTO_REPLY 3; any other ActivityType stays 0.
     */
    public static final int[] $SwitchMap$com$ralvozo$koolive$ui$live$control$comment$action$CommentAction = new int[ActivityType.values().length];

    static {
        $SwitchMap$com$ralvozo$koolive$ui$live$control$comment$action$CommentAction[ActivityType.PLUSONE.ordinal()] = 1;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$comment$action$CommentAction[ActivityType.LOTTERY_KEY.ordinal()] = 2;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$comment$action$CommentAction[ActivityType.AUTO_REPLY.ordinal()] = 3;
    }
}
