/*
 * Shows a long toast made of "Json parsing error: " and the exception's message, using the
 * application context of the activity that owns MainCameraActivity's parse task.
 */
package app.camera.capture;

import android.annotation.SuppressLint;
import android.widget.Toast;

import app.text.TextHelpers;

import com.syneno.livefacefiltersandeditor.MainCameraActivity;

import org.json.JSONException;

public class JsonErrorToastRunnable implements Runnable {

    public final MainCameraActivity.JsonParseTask parent;
    public final JSONException exception;

    public JsonErrorToastRunnable(MainCameraActivity.JsonParseTask parent, JSONException exception){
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
