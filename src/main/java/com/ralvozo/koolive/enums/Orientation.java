package com.ralvozo.koolive.enums;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Video orientation values from the server; matching is exact on the constant name.
 */
public enum Orientation {
  PORTRAIT("PORTRAIT"),

  LANDSCAPE("LANDSCAPE"),

  SQUARE("SQUARE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  private final String rawValue;
  Orientation(String rawValue) {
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
    public final Orientation fromRawValue(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      Orientation[] values = Orientation.values();
      Orientation match = null;
      for (int i = 0; i < values.length; i++) {
        Orientation candidate = values[i];
        if (Intrinsics.areEqual(candidate.getRawValue(), rawValue)) {
          match = candidate;
        }
      }
      // Unmatched values fall back to UNKNOWN__, so new server orientations do not break parsing.
      return match == null ? UNKNOWN__ : match;
    }
  }
}
