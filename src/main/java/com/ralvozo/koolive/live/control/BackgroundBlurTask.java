package com.ralvozo.koolive.live.control;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads the background image from the stored URL on a worker thread and hands it to the background
 * effect on the UI thread.
 */
final class BackgroundBlurTask implements Runnable {
   final StreamController streamController;

   BackgroundBlurTask(StreamController controller) {
      this.streamController = controller;
   }

   @Override
   public final void run() {
      try {
         Activity activity = StreamController.access$getActivity(this.streamController);
         // Does nothing once the activity has been collected.
         if (activity == null) {
            return;
         }

         // Both caches are skipped so every run downloads the image again.
         RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
         requestBuilder.load(StreamController.access$getRtmpUrl(this.streamController));
         // Blocks this worker until the image is loaded, center-cropped to the effect's current
         // size.
         Bitmap bitmap = requestBuilder.centerCrop().submit(StreamController.access$getBackgroundFilter$p(this.streamController).getWidth(), StreamController.access$getBackgroundFilter$p(this.streamController).getHeight()).get();
         activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
               StreamController.access$getBackgroundFilter$p(streamController).setBackground(bitmap);
            }
         });
      } catch (Exception failure) {
         // A picture that fails to load leaves the background as it was; the worker ends quietly.
      }
   }
}
