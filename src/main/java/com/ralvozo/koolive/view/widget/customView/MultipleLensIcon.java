/*
 * Compound view that inflates an icon image and a number label, then shows a one-based camera
 * order in the label and switches the icon and label colour by lens count. setCountOfLens and
 * setOrderOfCamera each update the view first and then store the value that their getter returns.
 */
package com.ralvozo.koolive.view.widget.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvozo.koolive.R;

public final class MultipleLensIcon extends ConstraintLayout {
    private int lensCount;
    private final ImageView imageView;
    private final TextView countView;
    private int cameraOrder;

    public MultipleLensIcon(Context context, AttributeSet attrs) {
        super(context, attrs);


        View root = View.inflate(context, R.layout.view_multiple_lens_icon, this);
        imageView = root.findViewById(R.id.img_view_multiple_lens_icon);
        countView = root.findViewById(R.id.tv_count_view_multiple_lens_icon);
        // The label starts at "1", the same text setOrderOfCamera(0) would set, while cameraOrder
        // is still 0.
        countView.setText("1");

    }

    public int getCountOfLens() {
        return lensCount;
    }

    public void setCountOfLens(int value) {
        // The icon only changes here, so until this setter runs the icon is whatever the layout
        // shows.
        updateIcon(value);
        lensCount = value;
    }

    public int getOrderOfCamera() {
        return cameraOrder;
    }

    public void setOrderOfCamera(int value) {
        // The order is zero-based but shown one-based: order 2 displays "3".
        countView.setText(String.valueOf(value + 1));
        cameraOrder = value;
    }

    private void updateIcon(int countLens) {
        // A count of 0, 1 or any negative value gets the disabled icon and the lighter grey label;
        // 2 or more gets the enabled look.
        if (countLens <= 1) {
            imageView.setImageResource(R.drawable.ic_lens_disable);
            countView.setTextColor(getContext().getColor(R.color.gray_a1aab3));
        } else {
            imageView.setImageResource(R.drawable.ic_lens_enable);
            countView.setTextColor(getContext().getColor(R.color.gray_465a6b));
        }
    }

}
