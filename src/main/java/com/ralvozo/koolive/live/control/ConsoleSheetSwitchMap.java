/*
 * Holds two int tables that turn a ConsolePanel constant into a small case number through its
 * ordinal, both built once when the class loads.
 */
package com.ralvozo.koolive.live.control;

// Case tables for the switch statements in PortraitLiveFragment, indexed by ordinal.
public final class ConsoleSheetSwitchMap {
    /**
     * Each of the eight panels gets a distinct number from 1 to 8 in the order listed below;
     * sizing the array by values().length keeps every ordinal in range.
     */
    public static final int[] $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel = new int[LiveControlViewModel.ConsolePanel.values().length];
    public static final int[] $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel$;

    static {
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.NONE.ordinal()] = 1;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.SETTINGS.ordinal()] = 2;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.CAMERA.ordinal()] = 3;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.FILTER.ordinal()] = 4;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.TICKER.ordinal()] = 5;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.REMOVE_BG.ordinal()] = 6;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.INFO.ordinal()] = 7;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel[LiveControlViewModel.ConsolePanel.THEME.ordinal()] = 8;
        // Only SETTINGS (1) and CAMERA (2) are set here; every other panel keeps the default 0, so
        // a switch using this table sends them all to its default branch, the same split the
        // fragments' configureTransaction makes between fading in and sliding in.
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel$ = new int[LiveControlViewModel.ConsolePanel.values().length];
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel$[LiveControlViewModel.ConsolePanel.SETTINGS.ordinal()] = 1;
        $SwitchMap$com$ralvozo$koolive$ui$live$control$LiveControlViewModel$ConsolePanel$[LiveControlViewModel.ConsolePanel.CAMERA.ordinal()] = 2;
    }
}
