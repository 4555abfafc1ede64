/*
 * Contract for an image picker that exposes ImageUpdate LiveData, the current image URLs and
 * callbacks for count changes and clearing.
 */
package com.ralvozo.koolive.util.image;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import java.util.List;

public interface ImagePickerContract {
    LiveData<ImageUpdate> getImageUpdates();

    List<String> getImageUrls();

    void bindCounter(Function1<? super Integer, Unit> onCountChanged, Function0<Unit> onCleared);

    public final class Instance {
        static final Instance instance;

        private Instance() {

        }

        static {
            instance = new Instance();
        }
    }

    /**
     * Interface fields are implicitly public static final, so initialize runs once when the
     * interface is initialized, and this value is always true.
     */
    boolean initialized = initialize();

    // Touching the companion instance forces its initialization together with this interface.
    static boolean initialize() {
        Instance instance = Instance.instance;
        return true;
    }

}
