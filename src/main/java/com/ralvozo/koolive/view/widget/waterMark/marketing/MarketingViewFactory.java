/*
 * Maps a marketing view's Kotlin class to a factory by comparing its Java class with three known
 * view classes. Each view class has its own factory subclass, and the caller then calls createView
 * with a parent to build the view. Matching uses exact class identity, so subclasses of those
 * views fall through to the exception.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing;

import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.ActivityInfoPreview;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.ActivityInfoView;

/**
 * Creates a marketing view for a given parent. Companion.create picks the factory for a view class.
 */
public abstract class MarketingViewFactory {
   /**
    * Singleton holder built with a null marker through the public constructor.
    */
   public static final Companion Companion = new Companion(null);

   /**
    * Builds a view for the given parent; each subclass decides how.
    */
   public abstract BaseMarketingView createView(ViewGroup parent);

   /**
    * The factory that builds the given marketing view; any other view class throws
    * IllegalArgumentException.
    */
   public static MarketingViewFactory create(KClass<? extends BaseMarketingView> viewClass) {
      return Companion.create(viewClass);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final MarketingViewFactory create(KClass<? extends BaseMarketingView> viewClass) {
         // Converts the KClass to a Java Class so it can be compared with == against the known
         // view classes.
         Class<?> type = JvmClassMappingKt.getJavaClass(viewClass);
         if (type == LotteryWinnerView.class) {
            return new LotteryWinnerViewFactory();
         }
         if (type == ActivityInfoView.class) {
            return new ActivityInfoViewFactory();
         }
         if (type == ActivityInfoPreview.class) {
            return new ActivityInfoPreviewFactory();
         }
         // The exception message is the KClass's string form, naming the unsupported class.
         throw new IllegalArgumentException(String.valueOf(viewClass));
      }
   }
}
