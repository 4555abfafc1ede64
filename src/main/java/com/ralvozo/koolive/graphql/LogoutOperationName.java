package com.ralvozo.koolive.graphql;

// Shared operation name of LogoutMutation.
final class LogoutOperationName implements d.a.a.h.i_2 {
  public static final LogoutOperationName instance = new LogoutOperationName();

  @Override
  public final String a() {
    // Must match the operation name in the mutation text.
    return "logout";
  }
}
