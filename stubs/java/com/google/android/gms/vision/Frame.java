/* Stand-in for Google Mobile Vision's Frame (play-services-vision is not served here): one camera image for a
   detector, with only the members the app calls. The stand-in detector does not look at the pixels (what is in a
   frame is given to it), so a frame only keeps what it is built with. */
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

public class Frame {
    private ByteBuffer data;
    private int width, height, format, rotation;

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            frame.data = data;
            frame.width = width;
            frame.height = height;
            frame.format = format;
            return this;
        }

        /** 0 to 3: quarter turns that make the image upright. */
        public Builder setRotation(int rotation) {
            frame.rotation = rotation;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
