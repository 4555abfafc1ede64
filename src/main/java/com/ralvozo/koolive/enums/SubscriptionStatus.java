package com.ralvozo.koolive.enums;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Subscription state as reported by the server; raw values equal the constant names.
 */
public enum SubscriptionStatus {
  UNSUBSCRIBED("UNSUBSCRIBED"),

  SUBSCRIBED("SUBSCRIBED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  private final String rawValue;
  SubscriptionStatus(String rawValue) {
    this.rawValue = rawValue;
  }
  public final String getRawValue() {
    return rawValue;
  }
  public static final Companion companion = new Companion(null);
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Find the enum value which matches the given raw value.
     * If no existing enum value matches the given raw data, the UNKNOWN__ enum value will be returned.
     */
    public final SubscriptionStatus fromRawValue(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      SubscriptionStatus[] values = SubscriptionStatus.values();
      SubscriptionStatus match = null;
      for (int i = 0; i < values.length; i++) {
        SubscriptionStatus candidate = values[i];
        if (Intrinsics.areEqual(candidate.getRawValue(), rawValue)) {
          match = candidate;
        }
      }
      // Anything besides the two known states, empty text included, gives UNKNOWN__ rather than an
      // exception.
      return match == null ? UNKNOWN__ : match;
    }
  }
}
