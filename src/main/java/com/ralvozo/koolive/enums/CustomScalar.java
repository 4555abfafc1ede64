package com.ralvozo.koolive.enums;

import d.a.a.h.q;

/**
 * Maps server scalar type names to the Java class used for their values.
 */
public enum CustomScalar implements q {
  TIMESTAMPSCALAR {
    @Override
    public String f() {
      return "TimeStampScalar";
    }

    @Override
    public Class<?> g() {
      // Timestamps are kept as plain Object, with no conversion to a date type here.
      return Object.class;
    }
  },

  ID {
    @Override
    public String f() {
      return "ID";
    }

    @Override
    public Class<?> g() {
      return String.class;
    }
  };
}
