package com.ralvozo.koolive.live.control;

import com.ralvozo.koolive.ui.live.control.comment.action.CommentAction;

// Case table for the switch statements on CommentAction, indexed by ordinal.
public final class PromoSwitchMap {
    /**
     * A CommentAction constant not assigned below reads 0 and falls to the default branch.
     */
    public static final int[] $SwitchMap$com$ralvozo$koolive$ui$live$control$comment$action$CommentAction = new int[CommentAction.values().length];

    static {
        // Cases are numbered 1 to 3 in the order assigned here, so reordering the enum does not
        // change the mapping.
        $SwitchMap$com$ralvozo$koolive$ui$live$control$comment$action$CommentAction[CommentAction.PLUSONE.ordinal()] = 1;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$comment$action$CommentAction[CommentAction.LOTTERY_KEY.ordinal()] = 2;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$comment$action$CommentAction[CommentAction.AUTO_REPLY.ordinal()] = 3;
    }
}
