/*
 * Click handler for an effect in the editor's effect list. It decodes the overlay drawable at the
 * same position and resets the overlay slider and opacity. It then scales the overlay to the
 * loaded photo's size. If no photo size is known, or the reset or scaling throws, it shows a
 * custom toast asking the user to pick a photo first.
 */
package app.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.R;
import com.syneno.livefacefiltersandeditor.Comman.CustomTextView;
import com.syneno.livefacefiltersandeditor.PhotoFilterEditorActivity;

public class EffectItemClickListener implements View.OnClickListener {
    public final EffectListAdapter adapter;
    public final int position;

    public EffectItemClickListener(EffectListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is cast to the editor activity, so this handler works only for
        // adapters built with that activity as listener, and throws ClassCastException otherwise.
        PhotoFilterEditorActivity activity = (PhotoFilterEditorActivity) adapter.listener;
        Bitmap bitmapOrg = BitmapFactory.decodeResource(activity.getResources(), activity.overlayResIds[position]);

        // Both controls are reset on every pick: the slider to 50 and the view alpha to 120 of
        // 255, about 47% opaque.
        activity.overlaySeekBar.setProgress(50);
        activity.overlayImage.setAlpha(120);
        try {
            int imageWidth = activity.imageWidth;
            int imageHeight = activity.imageHeight;
            // Proceeds when either size is non-zero. Example: width 1080 with height 0 passes this
            // test, but createScaledBitmap throws IllegalArgumentException for the zero height,
            // and the catch shows the same prompt.
            if (imageWidth != 0 || imageHeight != 0) {
                // filter false scales by nearest neighbour without smoothing.
                activity.overlayImage.setImageBitmap(Bitmap.createScaledBitmap(bitmapOrg, imageWidth, imageHeight, false));
                return;
            }

            View layout = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
            ((CustomTextView) layout.findViewById(R.id.txt_toast)).setText("Please Select Photo ! After You Can Use Effect");
            Toast toast = new Toast(activity.getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            // Lifted 150 px above the bottom.
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {
            View layout = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
            ((CustomTextView) layout.findViewById(R.id.txt_toast)).setText("Please Select Photo ! After You Can Use Effect");
            Toast toast = new Toast(activity.getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.setView(layout);
            toast.show();
            e.printStackTrace();
        }
    }
}
