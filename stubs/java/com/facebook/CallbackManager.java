package com.facebook;

import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's callback manager: the activity hands it its results, and it
 * passes them to the callbacks registered for their request code.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    interface ResultHandler {
        boolean onActivityResult(int resultCode, Intent data);
    }

    /** Registers a handler for a request code; used by the stand-in's LoginManager. */
    void registerCallback(int requestCode, ResultHandler handler);

    void unregisterCallback(int requestCode);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
                private final Map<Integer, ResultHandler> handlers = new LinkedHashMap<>();

                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    ResultHandler handler = handlers.get(requestCode);
                    return handler != null && handler.onActivityResult(resultCode, data);
                }

                @Override
                public void registerCallback(int requestCode, ResultHandler handler) {
                    handlers.put(requestCode, handler);
                }

                @Override
                public void unregisterCallback(int requestCode) {
                    handlers.remove(requestCode);
                }
            };
        }
    }
}
