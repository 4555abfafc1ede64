package com.ralvozo.koolive.enums;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Content language codes; ZH_TW keeps its underscore, so a hyphenated form does not match and
 * becomes UNKNOWN__.
 */
public enum Language {
  NONE("NONE"),

  EN("EN"),

  ZH_TW("ZH_TW"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  private final String rawValue;
  Language(String rawValue) {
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
    public final Language fromRawValue(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      Language[] values = Language.values();
      Language match = null;
      for (int i = 0; i < values.length; i++) {
        Language candidate = values[i];
        if (Intrinsics.areEqual(candidate.getRawValue(), rawValue)) {
          match = candidate;
        }
      }
      // Unmatched input maps to UNKNOWN__; NONE is only returned for the literal text "NONE".
      return match == null ? UNKNOWN__ : match;
    }
  }
}
