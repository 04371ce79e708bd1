package testsupport;

import android.content.Context;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.RingToneActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.function.IntUnaryOperator;

/** Robolectric decodes no audio: gives each of the 19 raw sounds a length for MediaPlayer.create. */
public final class Sounds {
    private Sounds() {
    }

    public static int rawId(String name) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    /** millis(i) is the length of the i-th sound, in milliseconds. */
    public static void give(IntUnaryOperator millis) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (int i = 0; i < RingToneActivity.rawNames.length; i++) {
            DataSource source = DataSource.toDataSource("android.resource://" + pkg + "/" + rawId(RingToneActivity.rawNames[i]));
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(millis.applyAsInt(i), 0));
        }
    }
}
