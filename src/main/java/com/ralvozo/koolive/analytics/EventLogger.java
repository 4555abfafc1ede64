/*
 * Contract for recording an outcome as a status plus descriptive text.
 */
package com.ralvozo.koolive.analytics;

public interface EventLogger {

    void logResult(String status, String infoString);
}
