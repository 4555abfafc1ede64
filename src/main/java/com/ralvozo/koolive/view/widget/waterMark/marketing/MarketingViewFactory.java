package com.ralvozo.koolive.view.widget.waterMark.marketing;

import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Creates a marketing view for a given parent. The Companion holds no members.
 */
public abstract class MarketingViewFactory {
   public static final com.ralvozo.koolive.view.widget.waterMark.marketing.MarketingViewFactory.Companion Companion = new com.ralvozo.koolive.view.widget.waterMark.marketing.MarketingViewFactory.Companion((DefaultConstructorMarker)null);

   public abstract BaseMarketingView createView(ViewGroup parent);

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
