/*
 * Holds an error message and numeric code, and turns the code into a localized description chosen
 * by its range. Codes 500–599 count as server errors and use the internet-error text, 1000–7999
 * use the GraphQL-error text, 8000–8999 use the Facebook-error text, and any other code gives an
 * empty string. Each template is formatted with the code as its only argument. Equality and
 * hashing both use the message and the code.
 */
package com.ralvozo.koolive.api.apollo;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class GraphQLError {

    private final String errorMessage;
    private final int errorCode;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getDescription() {
        String str;
        // Example: code 503 falls in this range, so the internet-error template is formatted with
        // 503.
        if (500 <= this.errorCode && 599 >= this.errorCode) {
            String string = KooLive.Companion.getAppContext().getString(R.string.errorhandling_internet_error_description);
            Intrinsics.checkNotNullExpressionValue(string, "KooLive.appContext.getSt\u2026ternet_error_description)");
            // Arrays.copyOf with length 1 only wraps the code as the single format argument.
            str = String.format(string, Arrays.copyOf(new Object[]{this.errorCode}, 1));
        } else if (1000 <= this.errorCode && 7999 >= this.errorCode) {
            String string2 = KooLive.Companion.getAppContext().getString(R.string.errorhandling_graphql_error_description);
            Intrinsics.checkNotNullExpressionValue(string2, "KooLive.appContext.getSt\u2026raphql_error_description)");
            str = String.format(string2, Arrays.copyOf(new Object[]{this.errorCode}, 1));
        } else if (8000 <= this.errorCode && 8999 >= this.errorCode) {
            String string3 = KooLive.Companion.getAppContext().getString(R.string.errorhandling_facebook_error_description);
            Intrinsics.checkNotNullExpressionValue(string3, "KooLive.appContext.getSt\u2026cebook_error_description)");
            str = String.format(string3, Arrays.copyOf(new Object[]{this.errorCode}, 1));
        } else {
            // Codes outside all three ranges, such as 404 or 9000, give an empty description
            // rather than null.
            str = "";
        }
        Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
        return str;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final boolean isServerError() {
        // Uses the same 500–599 range as the first branch of getDescription, so server errors
        // always get the internet-error text.
        return 500 <= this.errorCode && 599 >= this.errorCode;
    }

    public GraphQLError(String errorMessage, int errorCode) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GraphQLError) {
                GraphQLError graphQLError = (GraphQLError) obj;
                if (!(!Intrinsics.areEqual(this.errorMessage, graphQLError.errorMessage)) && this.errorCode == graphQLError.errorCode) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.errorMessage;
        // Combines the message hash and the code with the usual factor of 31, over the same two
        // fields that equals compares.
        return ((str != null ? str.hashCode() : 0) * 31) + Integer.hashCode(this.errorCode);
    }

    public String toString() {
        return "GraphQLError(errorMessage=" + this.errorMessage + ", errorCode=" + this.errorCode + ")";
    }
}
