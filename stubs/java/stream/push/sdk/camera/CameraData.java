package stream.push.sdk.camera;

/**
 * Stand-in for the streaming SDK's description of the open camera (the SDK can't be had here).
 */
public final class CameraData {
    public static final int FACING_FRONT = 1;
    public static final int FACING_BACK = 2;

    /** The lens chosen within the facing. */
    public final int cameraID;
    public final int facing;

    CameraData(int cameraID, int facing) {
        this.cameraID = cameraID;
        this.facing = facing;
    }
}
