package com.apollographql.apollo.api.internal;

/**
 * Stands in for Apollo Android's QueryDocumentMinifier, which the served Apollo 1.0.x jars lack
 * (1.3.0 has it in com.apollographql.apollo.internal): folds a GraphQL document's whitespace so
 * that it is sent on one line.
 */
public final class QueryDocumentMinifier {
  private QueryDocumentMinifier() {
  }

  public static String minify(String queryDocument) {
    return queryDocument.replaceAll("\\s *", " ");
  }
}
