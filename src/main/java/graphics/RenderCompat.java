/*
 * Static one-line wrappers over hardware rendering calls, plus two methods that do nothing.
 */
package graphics;

import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;

public abstract class RenderCompat {

    public static Bitmap wrapBuffer(HardwareBuffer hardwareBuffer) {
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }

    public static HardwareRenderer.FrameRenderRequest waitForPresent(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        // With wait-for-present set, a later syncAndDraw on this request blocks until the frame is
        // presented. The same request is returned, so calls can be chained.
        return frameRenderRequest.setWaitForPresent(true);
    }

    public static void firstNoOp() {
    }

    public static void syncAndDraw(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        frameRenderRequest.syncAndDraw();
    }

    public static void setNodePosition(RenderNode renderNode, int right, int bottom) {
        // Left and top are fixed at 0, so right and bottom act as the size: (300, 200) gives a 300
        // by 200 node at the origin.
        renderNode.setPosition(0, 0, right, bottom);
    }

    public static void secondNoOp() {
    }
}
