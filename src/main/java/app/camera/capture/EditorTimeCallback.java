/*
 * Runs after the ad flow in the photo editor: it records how long it has been since the editor's
 * startDate, logs that time in seconds, hides the borders and starts ScreenshotSaveTask.
 */
package app.camera.capture;

import android.util.Log;

import com.syneno.livefacefiltersandeditor.PhotoFilterEditorActivity;

import app.ads.AdController;
import app.text.TextHelpers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class EditorTimeCallback implements AdController.AdResultCallback {
    public final PhotoFilterEditorActivity.AdDialogClickListener parent;

    public EditorTimeCallback(PhotoFilterEditorActivity.AdDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(String str) {
        PhotoFilterEditorActivity activity = parent.activity;
        activity.lastClickDate = new Date();
        activity.elapsedMillis = activity.lastClickDate.getTime() - activity.startDate.getTime();
        // For example, 7,400 ms between startDate and lastClickDate gives 7 seconds, because
        // toSeconds truncates.
        activity.elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(activity.elapsedMillis);
        Log.w("msgt", TextHelpers.newBuilderWithText("diffInSec ").append(activity.elapsedSeconds).toString());
        activity.hideBorders();
        activity.new ScreenshotSaveTask().execute();
    }
}
