package stream.push.sdk.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import stream.push.sdk.configuration.CameraConfiguration;

/**
 * Stand-in for the streaming SDK's camera holder (the SDK can't be had here; there is no camera
 * device). Opening "opens" the camera of the configured facing without a device: the open
 * callback (with no Camera object) and the open listener are told on the main thread. The
 * preview, the chosen lens and switches are kept as state.
 */
public final class CameraHolder {
    /** Told once an openCamera call has opened the camera, or why it could not. */
    public interface OpenCallback {
        void onOpened(Camera camera);

        void onError(Throwable e);
    }

    /** Told, on the main thread, the lens index once a switch is done. */
    public interface OnSwitchListener {
        void onSwitched(int cameraIndex);
    }

    private static final CameraHolder INSTANCE = new CameraHolder();

    private final List<Size> previewSizes = new ArrayList<>();
    private CameraConfiguration configuration;
    private CameraOpenListener openListener;
    private OnSwitchListener switchListener;
    private CameraConfiguration.Facing facing = CameraConfiguration.Facing.BACK;
    private int cameraIndex;
    private boolean opened;
    private boolean previewing;

    private CameraHolder() {
    }

    public static CameraHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void setPreviewSizes(List<Size> sizes) {
        previewSizes.clear();
        previewSizes.addAll(sizes);
    }

    public synchronized void setConfiguration(CameraConfiguration configuration) {
        this.configuration = configuration;
        facing = configuration.facing;
    }

    /** Told of every open, whoever asked for it. */
    public synchronized void setOpenListener(CameraOpenListener listener) {
        openListener = listener;
    }

    public void openCamera(final OpenCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CameraOpenListener listener;
                synchronized (CameraHolder.this) {
                    opened = true;
                    listener = openListener;
                }
                if (callback != null) {
                    callback.onOpened(null);
                }
                if (listener != null) {
                    listener.onOpenSuccess();
                }
            }
        });
    }

    /** Starts the preview of an open camera; does nothing while none is open. */
    public synchronized void startPreview() {
        previewing = opened;
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    public synchronized void releaseCamera() {
        previewing = false;
        opened = false;
    }

    public synchronized boolean isOpened() {
        return opened;
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    /** The open camera, or null while none is open. */
    public synchronized CameraData getCameraData() {
        if (!opened) {
            return null;
        }
        return new CameraData(cameraIndex, facing == CameraConfiguration.Facing.FRONT ? CameraData.FACING_FRONT : CameraData.FACING_BACK);
    }

    public synchronized int getCameraIndex() {
        return cameraIndex;
    }

    /** Told after every facing switch. */
    public synchronized void setOnSwitchListener(OnSwitchListener listener) {
        switchListener = listener;
    }

    /** Switches to the other facing, on its first lens. */
    public void switchCamera() {
        final OnSwitchListener listener;
        synchronized (this) {
            facing = facing == CameraConfiguration.Facing.FRONT ? CameraConfiguration.Facing.BACK : CameraConfiguration.Facing.FRONT;
            cameraIndex = 0;
            listener = switchListener;
        }
        report(listener, 0);
    }

    /** Switches to another lens of the current facing. */
    public void switchCamera(int index, OnSwitchListener callback) {
        synchronized (this) {
            cameraIndex = index;
        }
        report(callback, index);
    }

    private static void report(final OnSwitchListener listener, final int index) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSwitched(index);
            }
        });
    }
}
