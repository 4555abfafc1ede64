package stream.push.sdk.camera;

/**
 * Stand-in for the streaming SDK's camera open listener (the SDK can't be had here): told on the
 * main thread whether the camera opened.
 */
public interface CameraOpenListener {
    void onOpenFail(int error);

    void onOpenSuccess();
}
