package com.ralvozo.koolive.util.camera;

import com.ralvozo.koolive.live.control.NavigationHolder;

import d.e.a.g.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class CameraSwitcherImpl implements CameraSwitcher {
    private final f_2 cameraHolder;

    public CameraSwitcherImpl(f_2 holder) {
        cameraHolder = holder;
    }

    @Override
    public int getCameraIndex() {
        return cameraHolder.a();
    }

    @Override
    public void setCameraIndex(int index) {
        // Switching by index ignores the completion; success listeners go through
        // setOnSwitchSuccess.
        cameraHolder.b(index, NoOpCallback.INSTANCE);
    }

    @Override
    public d.e.a.h.b_2.c_2 getCameraFacing() {
        d.e.a.g.a cameraInfo = cameraHolder.d();
        // cameraInfo.b equal to 1 maps to FRONT and every other value to BACK. With no camera
        // info, the facing stored in NavigationHolder is used.
        return cameraInfo != null ? cameraInfo.b == 1 ? d.e.a.h.b_2.c_2.FRONT : d.e.a.h.b_2.c_2.BACK : NavigationHolder.instance.getCameraFacing();
    }

    @Override
    public void setOnSwitchSuccess(Function1<? super Integer, Unit> onSwitchSuccess) {
        // Each call wraps the listener in a new callback passed to the holder.
        cameraHolder.c(new CameraSwitcherImpl.SwitchCallback(onSwitchSuccess));
    }

    /**
     * Shared callback that does nothing with the reported index.
     */
    static final class NoOpCallback implements f_2.a {
        public static final NoOpCallback INSTANCE;

        @Override
        public final void a(int index) {

        }

        private NoOpCallback() {

        }

        static {
            INSTANCE = new NoOpCallback();
        }
    }

    /**
     * Forwards the index reported by the holder to the listener it was given.
     */
    static final class SwitchCallback implements f_2.a {
        final Function1 onSwitchSuccess;

        SwitchCallback(Function1 onSwitchSuccess) {
            this.onSwitchSuccess = onSwitchSuccess;
        }

        @Override
        public final void a(int index) {
            onSwitchSuccess.l(index);
        }
    }
}
