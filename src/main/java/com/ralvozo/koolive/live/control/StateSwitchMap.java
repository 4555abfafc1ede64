/*
 * Builds three ordinal-to-case tables at class load, one each for LiveStreamInfo.StreamStatus,
 * LiveControlViewModel.ConsolePanel and Orientation, letting switches on those enums branch on
 * ints.
 */
package com.ralvozo.koolive.live.control;

import com.ralvozo.koolive.stream.model.LiveStreamInfo;

// Case tables for the switch statements on these enums, indexed by ordinal.
public final class StateSwitchMap {
    /**
     * Sized by values().length, so every ordinal indexes inside the array; a constant with no
     * entry reads as 0.
     */
    public static final int[] $SwitchMap$com$ralvozo$koolive$data$stream$model$LiveStreamInfo$Status = new int[LiveStreamInfo.StreamStatus.values().length];
    /**
     * Left unset in the declaration and filled in by the static block below, after the status
     * table.
     */
    public static final int[] $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel;
    public static final int[] $SwitchMap$com$ralvozo$koolive$ui$live$control$Orientation;

    static {
        // CREATED is 1, STREAMING 2, CANCELED 3, RUNNING 4, FINISHED 5, UNKNOWN 6 and ERROR 7;
        // each named status gets its own non-zero case.
        $SwitchMap$com$ralvozo$koolive$data$stream$model$LiveStreamInfo$Status[LiveStreamInfo.StreamStatus.CREATED.ordinal()] = 1;
        $SwitchMap$com$ralvozo$koolive$data$stream$model$LiveStreamInfo$Status[LiveStreamInfo.StreamStatus.STREAMING.ordinal()] = 2;
        $SwitchMap$com$ralvozo$koolive$data$stream$model$LiveStreamInfo$Status[LiveStreamInfo.StreamStatus.CANCELED.ordinal()] = 3;
        $SwitchMap$com$ralvozo$koolive$data$stream$model$LiveStreamInfo$Status[LiveStreamInfo.StreamStatus.RUNNING.ordinal()] = 4;
        $SwitchMap$com$ralvozo$koolive$data$stream$model$LiveStreamInfo$Status[LiveStreamInfo.StreamStatus.FINISHED.ordinal()] = 5;
        $SwitchMap$com$ralvozo$koolive$data$stream$model$LiveStreamInfo$Status[LiveStreamInfo.StreamStatus.UNKNOWN.ordinal()] = 6;
        $SwitchMap$com$ralvozo$koolive$data$stream$model$LiveStreamInfo$Status[LiveStreamInfo.StreamStatus.ERROR.ordinal()] = 7;
        // Panels are numbered in a different order from the other console tables: SETTINGS is 1
        // and NONE comes last at 8, so a case number from this table does not carry over to
        // another one.
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel = new int[LiveControlViewModel.ConsolePanel.values().length];
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.SETTINGS.ordinal()] = 1;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.CAMERA.ordinal()] = 2;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.FILTER.ordinal()] = 3;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.TICKER.ordinal()] = 4;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.INFO.ordinal()] = 5;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.THEME.ordinal()] = 6;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.REMOVE_BG.ordinal()] = 7;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.NONE.ordinal()] = 8;
        // PORTRAIT is 1, SQUARE 2 and LANDSCAPE 3; the portrait and landscape fragments return two
        // of these from getStreamingOrientation.
        $SwitchMap$com$ralvozo$koolive$ui$live$control$Orientation = new int[Orientation.values().length];
        $SwitchMap$com$ralvozo$koolive$ui$live$control$Orientation[Orientation.PORTRAIT.ordinal()] = 1;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$Orientation[Orientation.SQUARE.ordinal()] = 2;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$Orientation[Orientation.LANDSCAPE.ordinal()] = 3;
    }
}
