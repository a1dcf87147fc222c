// Stand-in for Flutter's PlatformViewsController (io.flutter:flutter_embedding): counts the frames it is told have ended; no platform views are drawn.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    /** Frames ended so far. */
    public int endedFrames;

    /** Ends the current frame. */
    public void onEndFrame() {
        endedFrames++;
    }
}
