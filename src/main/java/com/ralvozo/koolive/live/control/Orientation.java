/*
 * Maps the stream orientation chosen in the app to the encoder, media and view orientation types,
 * and derives the capture frame size for a given resolution. SQUARE becomes PORTRAIT for the
 * encoder and the view and keeps its own value only in the media enum. The companion converts back
 * from the media enum, so PORTRAIT, LANDSCAPE and SQUARE each round-trip through
 * toMediaOrientation and fromMediaOrientation.
 */
package com.ralvozo.koolive.live.control;

import android.util.Size;

import com.ralvozo.koolive.view.activity.main.MainViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import stream.push.sdk.configuration.CameraConfiguration;

public enum Orientation {
   PORTRAIT,
   LANDSCAPE,
   SQUARE;

   /**
    * Single shared companion instance; the marker argument only selects the public constructor.
    */
   public static final Orientation.orientationCompanion companion = new Orientation.orientationCompanion((DefaultConstructorMarker)null);

   public final CameraConfiguration.Orientation toEncoderOrientation() {
      CameraConfiguration.Orientation encoderOrientation;
      switch(this) {
      case PORTRAIT:
      // SQUARE shares the portrait encoder setting, and its square shape comes from sizeFor alone.
      case SQUARE:
         encoderOrientation = CameraConfiguration.Orientation.PORTRAIT;
         break;
      case LANDSCAPE:
         encoderOrientation = CameraConfiguration.Orientation.LANDSCAPE;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return encoderOrientation;
   }

   public final com.ralvozo.koolive.enums.Orientation toMediaOrientation() {
      com.ralvozo.koolive.enums.Orientation mediaOrientation;
      switch(this) {
      case PORTRAIT:
         mediaOrientation = com.ralvozo.koolive.enums.Orientation.PORTRAIT;
         break;
      case LANDSCAPE:
         mediaOrientation = com.ralvozo.koolive.enums.Orientation.LANDSCAPE;
         break;
      case SQUARE:
         mediaOrientation = com.ralvozo.koolive.enums.Orientation.SQUARE;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return mediaOrientation;
   }

   public final MainViewModel.ScreenOrientation toViewOrientation() {
      MainViewModel.ScreenOrientation viewOrientation;
      switch(this) {
      case PORTRAIT:
      // A square stream lays out the screen as portrait.
      case SQUARE:
         viewOrientation = MainViewModel.ScreenOrientation.PORTRAIT;
         break;
      case LANDSCAPE:
         viewOrientation = MainViewModel.ScreenOrientation.LANDSCAPE;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return viewOrientation;
   }

   /**
    * The width is always the resolution's height. For example, a height of 720 gives 720x1280 for
    * PORTRAIT and LANDSCAPE (720*16/9 in integer math) and 720x720 for SQUARE. LANDSCAPE returns
    * the portrait shape here, and StreamController.getOutputSize swaps it.
    */
   public final Size sizeFor(Resolution resolution) {
      final int height = resolution.getHeight();
      Size size;
      switch(this) {
      case PORTRAIT:
         size = new Size(height, height * 16 / 9);
         break;
      case LANDSCAPE:
         size = new Size(height, height * 16 / 9);
         break;
      case SQUARE:
         size = new Size(height, height);
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return size;
   }

   public static final class orientationCompanion {
      public final Orientation fromMediaOrientation(com.ralvozo.koolive.enums.Orientation mediaOrientation) {
         Orientation orientation;
         switch(mediaOrientation) {
         case LANDSCAPE:
            orientation = Orientation.LANDSCAPE;
            break;
         case SQUARE:
            orientation = Orientation.SQUARE;
            break;
         // Any other media value, PORTRAIT included, falls back to PORTRAIT.
         default:
            orientation = Orientation.PORTRAIT;
         }

         return orientation;
      }

      private orientationCompanion() {
      }

      /**
       * Used by the static field; the marker is ignored.
       */
      public orientationCompanion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
