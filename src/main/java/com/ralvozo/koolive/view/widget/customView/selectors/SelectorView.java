/*
 * Base for selector widgets that hold one SelectorState, starting as NORMAL. Subclasses draw a
 * state in applyState. toggle flips between NORMAL and CHECKED, storing the new state before
 * calling applyState. setState passes a state to applyState and leaves it to the subclass to store
 * it with setCurrentState.
 */
package com.ralvozo.koolive.view.widget.customView.selectors;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.NoWhenBranchMatchedException;

public abstract class SelectorView extends FrameLayout {
    private SelectorView.SelectorState currentState = SelectorView.SelectorState.NORMAL;

    // Switches between NORMAL and CHECKED; a disabled selector stays unchanged
    public final void toggle() {
        SelectorView.SelectorState nextState;
        switch (this.currentState) {
            case DISABLED:
                return;
            case NORMAL:
                nextState = SelectorView.SelectorState.CHECKED;
                break;
            case CHECKED:
                nextState = SelectorView.SelectorState.NORMAL;
                break;
            default:
                // Unreachable for the three declared constants; it guards against a value the
                // switch does not list.
                throw new NoWhenBranchMatchedException();
        }

        this.currentState = nextState;
        this.applyState(nextState);
    }

    public abstract void applyState(SelectorView.SelectorState state);

    public final SelectorView.SelectorState getCurrentState() {
        return this.currentState;
    }

    public final void setCurrentState(SelectorView.SelectorState value) {
        this.currentState = value;
    }

    public final void setState(SelectorView.SelectorState state) {
        // Unlike toggle, this does not store the state itself, so getCurrentState changes only if
        // the subclass calls setCurrentState.
        this.applyState(state);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static enum SelectorState {
        CHECKED,
        NORMAL,
        DISABLED
    }
}
