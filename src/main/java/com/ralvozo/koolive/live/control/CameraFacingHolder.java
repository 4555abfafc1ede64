/*
 * Keeps one camera facing value for the whole process, starting at BACK, read and replaced through
 * the Navigator singleton exposed as NAVIGATOR.
 */
package com.ralvozo.koolive.live.control;

import stream.push.sdk.configuration.CameraConfiguration.Facing;

import kotlin.jvm.internal.Intrinsics;

public interface CameraFacingHolder {
    Navigator NAVIGATOR = Navigator.INSTANCE;

    final class Navigator {
        static final Navigator INSTANCE;
        /**
         * Static, so every caller of NAVIGATOR shares and overwrites the same value.
         */
        private static Facing facing;

        static {
            Navigator navigator = new Navigator();
            INSTANCE = navigator;
            facing = Facing.BACK;
        }

        /**
         * The private constructor keeps INSTANCE the only Navigator.
         */
        private Navigator() {
        }

        public final Facing getFacing() {
            return facing;
        }

        /**
         * Rejects null with an exception, so facing is never null after the static initializer
         * has run.
         */
        public final void setFacing(Facing cameraFacing) {
            Intrinsics.checkNotNullParameter(cameraFacing, "<set-?>");
            facing = cameraFacing;
        }
    }

}
