/*
 * Shows a long toast made of "Json parsing error: " and the exception's message, using the
 * application context of the owner of MainCameraActivity2's parse task.
 */
package app.camera.capture;

import android.annotation.SuppressLint;
import android.widget.Toast;

import app.text.TextHelpers;

import com.syneno.livefacefiltersandeditor.MainCameraActivity2;

import org.json.JSONException;

public class SecondJsonErrorToastRunnable implements Runnable {

    public final MainCameraActivity2.JsonParseTask parent;
    public final JSONException exception;

    public SecondJsonErrorToastRunnable(MainCameraActivity2.JsonParseTask parent, JSONException exception){
        this.parent = parent;
        this.exception = exception;
    }

    /**
     * Suppresses lint's WrongConstant check on the Toast duration argument.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        Toast.makeText(parent.owner.getApplicationContext(), TextHelpers.newBuilderWithText("Json parsing error: ").append(exception.getMessage()).toString(), Toast.LENGTH_LONG).show();
    }
}
