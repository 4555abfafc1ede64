package com.ralvozo.koolive.util.image;

import androidx.lifecycle.LiveData;

import g.b0;
import g.j0.c.l_2;

import java.util.List;

public interface ImagePickerContract {
    LiveData<ImageUpdate> getImageUpdates();

    List<String> getImageUrls();

    void bindCounter(l_2<? super Integer, b0> onCountChanged, g.j0.c.a<b0> onCleared);

    public final class Instance {
        /**
         * Created once in the static block and never replaced.
         */
        static final Instance instance;

        private Instance() {

        }

        static {
            instance = new Instance();
        }
    }

    /**
     * Evaluated when the interface is initialized, which also creates the Instance singleton.
     */
    boolean initialized = initialize();

    // Touching the companion instance forces its initialization together with this interface.
    static boolean initialize() {
        Instance instance = Instance.instance;
        return true;
    }

}
