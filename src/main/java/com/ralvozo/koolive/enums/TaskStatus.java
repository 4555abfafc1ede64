package com.ralvozo.koolive.enums;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mirrors the task status values sent by the server; each constant's raw value equals its name, so
 * matching is by exact, case-sensitive text.
 */
public enum TaskStatus {
  CREATED("CREATED"),

  RUNNING("RUNNING"),

  COMPLETED("COMPLETED"),

  CALCULATED("CALCULATED"),

  FINISHED("FINISHED"),

  CANCELLED("CANCELLED"),

  ERROR("ERROR"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  private final String rawValue;
  TaskStatus(String rawValue) {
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
    public final TaskStatus fromRawValue(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      TaskStatus[] values = TaskStatus.values();
      TaskStatus match = null;
      for (int i = 0; i < values.length; i++) {
        TaskStatus candidate = values[i];
        if (Intrinsics.areEqual(candidate.getRawValue(), rawValue)) {
          match = candidate;
        }
      }
      // The loop keeps scanning after a hit, but raw values are distinct, so at most one constant
      // matches; any unmatched string maps to UNKNOWN__ instead of failing.
      return match == null ? UNKNOWN__ : match;
    }
  }
}
