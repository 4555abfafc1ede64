package com.ralvozo.koolive.enums;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Live stream states as exchanged with the server, where each raw value is the constant's own
 * name.
 */
public enum LiveStatus {
  UNPUBLISHED("UNPUBLISHED"),

  CREATED("CREATED"),

  STREAMING("STREAMING"),

  RUNNING("RUNNING"),

  FINISHED("FINISHED"),

  CANCELLED("CANCELLED"),

  ERROR("ERROR"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  private final String rawValue;
  LiveStatus(String rawValue) {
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
    public final LiveStatus fromRawValue(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      LiveStatus[] values = LiveStatus.values();
      LiveStatus match = null;
      for (int i = 0; i < values.length; i++) {
        LiveStatus candidate = values[i];
        if (Intrinsics.areEqual(candidate.getRawValue(), rawValue)) {
          match = candidate;
        }
      }
      // An unrecognised status, including one the server adds later, becomes UNKNOWN__ so callers
      // must handle that case rather than catch an error.
      return match == null ? UNKNOWN__ : match;
    }
  }
}
