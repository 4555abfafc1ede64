package com.ralvozo.koolive.enums;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Currency codes as exchanged with the server; the raw text is the three-letter code and is
 * compared exactly, so lowercase input yields UNKNOWN__.
 */
public enum Currency {
  TWD("TWD"),

  USD("USD"),

  MYR("MYR"),

  HKD("HKD"),

  SGD("SGD"),

  THB("THB"),

  PHP("PHP"),

  VND("VND"),

  BND("BND"),

  MMK("MMK"),

  JPY("JPY"),

  KRW("KRW"),

  INR("INR"),

  IDR("IDR"),

  CNY("CNY"),

  GBP("GBP"),

  EUR("EUR"),

  CAD("CAD"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  private final String rawValue;
  Currency(String rawValue) {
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
    public final Currency fromRawValue(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      Currency[] values = Currency.values();
      Currency match = null;
      for (int i = 0; i < values.length; i++) {
        Currency candidate = values[i];
        if (Intrinsics.areEqual(candidate.getRawValue(), rawValue)) {
          match = candidate;
        }
      }
      // A code missing from this list, such as a currency the server supports later, resolves to
      // UNKNOWN__ instead of throwing.
      return match == null ? UNKNOWN__ : match;
    }
  }
}
