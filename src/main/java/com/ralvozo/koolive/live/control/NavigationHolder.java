package com.ralvozo.koolive.live.control;

import d.e.a.h.b_2.c_2;

import kotlin.jvm.internal.Intrinsics;

public interface NavigationHolder {
    Navigator NAVIGATOR = Navigator.INSTANCE;

    final class Navigator {
        static final Navigator INSTANCE;
        /**
         * Static state, so every caller shares one facing value; it starts as BACK when the class
         * loads.
         */
        private static c_2 direction;

        static {
            Navigator navigator = new Navigator();
            INSTANCE = navigator;
            direction = c_2.BACK;
        }

        private Navigator() {
        }

        public final c_2 getDirection() {
            return direction;
        }

        /**
         * Rejects null with an exception, so direction is never null after the static initializer
         * has run.
         */
        public final void setDirection(c_2 cameraFacing) {
            Intrinsics.checkNotNullParameter(cameraFacing, "<set-?>");
            direction = cameraFacing;
        }
    }

}
