package com.ralvozo.koolive.live.control;

import stream.push.sdk.configuration.CameraConfiguration.Facing;

import kotlin.jvm.internal.Intrinsics;

public interface NavigationHolder {
    Navigator NAVIGATOR = Navigator.INSTANCE;

    final class Navigator {
        static final Navigator INSTANCE;
        /**
         * Static state, so every caller shares one facing value; it starts as BACK when the class
         * loads.
         */
        private static Facing direction;

        static {
            Navigator navigator = new Navigator();
            INSTANCE = navigator;
            direction = Facing.BACK;
        }

        private Navigator() {
        }

        public final Facing getDirection() {
            return direction;
        }

        /**
         * Rejects null with an exception, so direction is never null after the static initializer
         * has run.
         */
        public final void setDirection(Facing cameraFacing) {
            Intrinsics.checkNotNullParameter(cameraFacing, "<set-?>");
            direction = cameraFacing;
        }
    }

}
