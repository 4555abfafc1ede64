/*
 * Gallery answers an activity's picture request with PNG images of the given sizes. It renders
 * each bitmap, registers its bytes under its own content URI on the shadow content resolver, and
 * collects the URIs into one ClipData. That ClipData is delivered as a RESULT_OK answer to the
 * activity's latest startActivityForResult. Call it only after the activity has asked for
 * pictures.
 */
package com.ralvozo.koolive.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** The gallery, answering the picker's request with PNG pictures of the given sizes. */
public final class Gallery {
    /**
     * The constructor is private because the class only offers a static helper.
     */
    private Gallery() {
    }

    /** Answers the activity's last started request with one picture per {width, height}. */
    public static void answer(Activity activity, int[]... sizes) {
        // The ClipData stays null until the first picture, because newRawUri creates it with that
        // first item; later pictures are added to it. With no sizes, the answer carries no
        // ClipData.
        ClipData pictures = null;
        for (int i = 0; i < sizes.length; i++) {
            Uri picture = Uri.parse("content://media/external/images/" + sizes[i][0] + "x" + sizes[i][1] + "_" + i);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(sizes[i][0], sizes[i][1], Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
            if (pictures == null) {
                pictures = ClipData.newRawUri("pictures", picture);
            } else {
                pictures.addItem(new ClipData.Item(picture));
            }
        }
        Intent answer = new Intent();
        answer.setClipData(pictures);
        // receiveResult is keyed on the recorded request intent, so the activity gets back the
        // request code it started with.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
    }
}
