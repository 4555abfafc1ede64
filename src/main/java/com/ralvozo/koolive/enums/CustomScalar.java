/*
 * Tells Apollo which Java type to use for each custom schema scalar: TimeStampScalar maps to a
 * plain Object and ID maps to String.
 */
package com.ralvozo.koolive.enums;

import com.apollographql.apollo.api.ScalarType;

public enum CustomScalar implements ScalarType {
  TIMESTAMPSCALAR {
    @Override
    public String typeName() {
      return "TimeStampScalar";
    }

    @Override
    public Class<?> javaType() {
      return Object.class;
    }
  },

  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class<?> javaType() {
      return String.class;
    }
  };
}
