/*
 * Handler that drives a RecordButton's hold-to-record animation. Each message measures how long
 * the button has been held and starts recording after 500 ms. It grows the ring over the next
 * second, sweeps the progress arc, and stops the recording 10 s after the start. The handler
 * reposts itself every intervalMillis while running is true, and all of its state lives on the
 * RecordButton.
 */
package app.camera.ui.record;

import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalravex.ads.omoshiroilib.ui.module.RecordButton;

public class RecordProgressHandler extends Handler {
    /**
     * Must be a RecordButton.ProgressUpdater, or the cast below throws; when it is null the update
     * is skipped but the loop still reposts.
     */
    public ProgressListener listener;
    public long intervalMillis;
    public boolean running;

    public RecordProgressHandler(Looper looper, ProgressListener recordButton) {
        super(looper);
        this.listener = recordButton;
        running = false;
    }

    @Override
    public void handleMessage(Message message) {
        if (listener != null) {
            RecordButton.ProgressUpdater updater = (RecordButton.ProgressUpdater) listener;
            long now = System.currentTimeMillis();
            RecordButton button = updater.button;
            long elapsed = now - button.pressTime;
            // progress starts after a 500 ms hold and reaches 1 after another 10 s
            float progress = (elapsed - 500L) / 10000.0F;
            if (elapsed >= 500L) {
                // The check and the change of state happen under the button's lock, so
                // onRecordStarted fires only when recordState moves from 0 to 1.
                synchronized (button) {
                    if (button.recordState == 0) {
                        button.recordState = 1;
                        RecordButton.RecordListener recordListener = button.recordListener;
                        if (recordListener != null) {
                            recordListener.onRecordStarted();
                        }
                    }
                }
                if (button.recording) {
                    button.innerPaint.setColor(button.innerRecordingColor);
                    button.progressPaint.setColor(button.progressColor);
                    button.progressAngle = 360.0F * progress;
                    if (progress <= 1.0F) {
                        if (progress <= 0.1F) {
                            // the ring grows during the first tenth of the progress
                            float growth = progress / 0.1F;
                            float radiusGrowth = button.maxRadiusGrowth * growth;
                            float stroke = button.strokeWidthGrowth * growth + button.strokeWidth;
                            button.ringPaint.setStrokeWidth(stroke);
                            button.progressPaint.setStrokeWidth(stroke);
                            float ringCenterRadius = button.outerRadius + radiusGrowth;
                            float halfStroke = stroke / 2.0F;
                            // With a growth of 0.5 the radius gains half of maxRadiusGrowth and
                            // the stroke half of strokeWidthGrowth, and the two ring radii sit
                            // half a stroke on either side of the grown radius.
                            button.ringInnerRadius = ringCenterRadius - halfStroke;
                            button.ringOuterRadius = ringCenterRadius + halfStroke;
                            float radius = button.outerRadius;
                            button.progressRect = new RectF(button.centerX - radius - radiusGrowth,
                                    button.centerY - radius - radiusGrowth, button.centerX + radius + radiusGrowth,
                                    button.centerY + radius + radiusGrowth);
                            button.currentRadius = (int) (radiusGrowth + button.outerRadius);
                            button.innerOffset = growth * button.maxInnerOffset;
                        }
                        button.invalidate();
                    } else {
                        // Past a progress of 1, that is 10,500 ms after the press, the button
                        // stops its own recording.
                        button.stopRecording();
                    }
                }
            }
        }
        if (running) {
            sendEmptyMessageDelayed(0, intervalMillis);
        }
    }

    public interface ProgressListener {}
}
