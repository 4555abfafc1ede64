/*
 * Single shared instance that makes ids from the current wall-clock time in milliseconds, as a
 * decimal string.
 */
package com.ralvozo.koolive.live.activity;

public final class IdGenerator {
    public static final IdGenerator instance = new IdGenerator();

    private IdGenerator() {
    }

    public final String generateId() {
        return String.valueOf(System.currentTimeMillis());
    }
}
