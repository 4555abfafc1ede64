/*
 * Loads the picture at the controller's background URL on a worker thread and hands it to the
 * background effect on the UI thread. It reads the controller's package-visible backgroundUrl and
 * backgroundFilter, and the filter's current width and height fix the size of the decoded bitmap.
 */
package com.ralvozo.koolive.live.control;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

final class BackgroundPictureTask implements Runnable {
   final StreamController streamController;

   BackgroundPictureTask(StreamController controller) {
      this.streamController = controller;
   }

   @Override
   public final void run() {
      try {
         Activity activity = this.streamController.getMainActivity();
         // The activity is held weakly; once it is gone there is no Glide context and no UI thread
         // to post to, so the task just ends.
         if (activity == null) {
            return;
         }

         // Both Glide caches are bypassed, so every run fetches and decodes the picture afresh.
         RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
         requestBuilder.load(this.streamController.backgroundUrl);
         // get() blocks this worker until Glide delivers a bitmap center-cropped to the filter's
         // size.
         Bitmap bitmap = requestBuilder.centerCrop().submit(this.streamController.backgroundFilter.getWidth(), this.streamController.backgroundFilter.getHeight()).get();
         activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
               streamController.backgroundFilter.setBackground(bitmap);
            }
         });
      } catch (Exception failure) {
         // A picture that fails to load leaves the background as it was; the worker ends quietly.
      }
   }
}
