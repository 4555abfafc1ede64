/*
 * Adapts Start's static parser to Apollo's ObjectReader, so LiveCampaign's parser can read the
 * nested start object through this shared INSTANCE.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

final class StartReader<T> implements ResponseReader.ObjectReader<StartLiveMutation.Start> {
    public static final StartReader INSTANCE = new StartReader();

    @Override
    public final StartLiveMutation.Start read(ResponseReader reader) {
        StartLiveMutation.Start.StartParser parser = StartLiveMutation.Start.Companion;
            return parser.parse(reader);
    }
}
