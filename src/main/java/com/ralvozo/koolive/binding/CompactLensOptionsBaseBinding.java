/*
 * Declares the base binding for the compact lens options layout. It takes the root and the facing,
 * mirror and multi-camera icon, row and label views, but keeps only the root as rootLayout.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.view.widget.customView.MultipleLensIcon;

public abstract class CompactLensOptionsBaseBinding extends ViewDataBinding {


    public final LinearLayout rootLayout;

    protected CompactLensOptionsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , ImageView icFacing
            , ImageView icMirror
            , MultipleLensIcon icMultiCamera
            , LinearLayout linearFacing
            , LinearLayout linearMirror
            , LinearLayout linearMultiCamera
            , TextView textFacing
            , TextView textMirror
            , TextView textMultiCamera) {
        super(bindingComponent, root, localFieldCount);
        // The other nine view arguments are dropped here, so subclasses and callers reach only the
        // root.
        this.rootLayout = rootLayout;
    }
}
