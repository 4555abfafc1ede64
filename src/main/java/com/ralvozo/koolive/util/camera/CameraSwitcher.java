package com.ralvozo.koolive.util.camera;

import g.b0;
import g.j0.c.l_2;

public interface CameraSwitcher {
    /**
     * Index of the camera currently chosen by the underlying holder.
     */
    int getCameraIndex();

    void setCameraIndex(int index);

    d.e.a.h.b_2.c_2 getCameraFacing();

    void setOnSwitchSuccess(l_2<? super Integer, b0> onSwitchSuccess);
}
