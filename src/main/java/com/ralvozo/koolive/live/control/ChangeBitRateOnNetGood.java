/*
 * Kotlin function reference to StreamController.changeBitRate, passed to the adjuster's
 * increaseBitRate when a sender reports a good network.
 */
package com.ralvozo.koolive.live.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ChangeBitRateOnNetGood extends FunctionReferenceImpl implements Function1 {
   public final void applyBitRate(int bitRate) {
      ((StreamController) receiver).changeBitRate(bitRate);
   }

   ChangeBitRateOnNetGood(StreamController controller) {
      super(1, controller, StreamController.class, "changeBitRate", "changeBitRate(I)V", 0);
   }

   @Override
   public Object invoke(Object bitRate) {
      // Unboxes the argument to an int and applies it, then returns Unit because a Function1 must
      // return an object.
      this.applyBitRate(((Number)bitRate).intValue());
      return Unit.INSTANCE;
   }
}
