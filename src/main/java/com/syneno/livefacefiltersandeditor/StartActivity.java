/*
 * Runs the start screen: it asks for the storage or image permission, loads a native ad, and sends
 * the editor, creation and collage actions through AdController interstitial flows. Picked images
 * come back in onActivityResult, either from a gallery pick (request 100) or as temp.jpg in the
 * files directory (request 111), and either route can end in startCrop, which names the output and
 * launches UCrop. A successful crop returns with UCrop.REQUEST_CROP; saveCroppedImage then copies
 * the cropped file into FileHelper.saveDirectory under the name startCrop chose and opens
 * PhotoFilterEditorActivity with request 2. imageFile and imageName are the state shared along
 * this path, so startCrop must run before a crop result is saved.
 */
package com.syneno.livefacefiltersandeditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.camera.hdcamera.cameraforiphone14.R;
import com.yalantis.ucrop.UCrop;

import app.ads.AdController;
import app.ads.AdsApplication;
import app.camera.capture.AppSettingsDialogListener;
import app.camera.capture.OpenCreationCallback;
import app.camera.capture.PhotoSelectCallback;
import app.camera.capture.PickImageCallback;
import app.camera.capture.storage.FileHelper;
import app.text.TextHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.Date;

public class StartActivity extends AppCompatActivity {
    public static final int  initialValue = 0;
    public long elapsedMillis;
    public ImageView editorView, creationView;

    /**
     * Set by the 100 and 111 branches of onActivityResult, and read by PickedImageTarget when its
     * load completes.
     */
    public File imageFile;
    /**
     * Chosen by startCrop from the current time in milliseconds (for example, 12345 gives
     * image12345.png) and used by saveCroppedImage as the saved file's name.
     */
    public String imageName;

    public Bitmap scaledBitmap;

    public AdsApplication appConfig;

    public Date pickTime,launchTime;

    /**
     * Glide target for a 500 by 500 load. The decoded bitmap itself is not used; its arrival only
     * starts the crop from imageFile's path, so a file that fails to load never reaches UCrop this
     * way.
     */
    class PickedImageTarget extends SimpleTarget<Bitmap> {
        PickedImageTarget(int width, int height) {
            super(width, height);
        }

        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
            StartActivity.this.startCrop(Uri.fromFile(new File(StartActivity.this.imageFile.getAbsolutePath())));
        }
    }


    public void onBackPressed() {
        // Normal back handling runs only once AdController invokes this lambda.
        AdController.getInstance().showBackAd(this, (next) ->
                super.onBackPressed());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.appConfig = AdsApplication.instance;
        // On API 23 and above, checkStoragePermission may request a permission; its return value
        // is ignored here, and the answer comes through onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            checkStoragePermission();
        }
        AdsApplication.requestStoragePermission(this);
        this.launchTime = new Date();

        FrameLayout frameLayout = findViewById(R.id.admobNative_banner);

        AdController.getInstance().loadNativeAd(this, frameLayout);

        editorView = findViewById(R.id.editor);
        creationView = findViewById(R.id.creation);
        editorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the activity itself to the callback.
                AdController.getInstance().showInterstitialFlow(StartActivity.this,
                        new PickImageCallback(StartActivity.this));
            }
        });

        creationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdController.getInstance().showInterstitialFlow(StartActivity.this,
                        new OpenCreationCallback(StartActivity.this));
            }
        });




    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Takes the clicked View but ignores it, and runs the collage flow with PhotoSelectCallback.
     */
    public void collagemakerclick(View view) {
        AdController.getInstance().showInterstitialFlow(StartActivity.this,
                new PhotoSelectCallback(this));
    }

    @SuppressLint("WrongConstant")
    public final boolean checkStoragePermission() {
        // API 33+ uses READ_MEDIA_IMAGES, earlier levels WRITE_EXTERNAL_STORAGE.
        String permission = android.os.Build.VERSION.SDK_INT >= 33 ?
                Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{permission}, 111);
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 111, the one checkStoragePermission asks with, is handled. An empty
        // result or a first result other than PERMISSION_GRANTED counts as a denial and shows the
        // settings dialog.
        if (requestCode == 111 && (permissions.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Log.e("TAGonpermission", "onRequestPermissionsResult: ");
            Toast.makeText(this, "Permissions Allow all the permission.", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Read External, and Write External Storage permissions are required for use functionality.");
            builder.setTitle("Please grant those permissions");
            // AppSettingsDialogListener handles Allow; Cancel has no listener, so it only
            // dismisses the dialog.
            builder.setPositiveButton("Allow", new AppSettingsDialogListener(this));
            builder.setNeutralButton("Cancel", null);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Request code 111 is also the permission request code, but permission answers arrive in
     * onRequestPermissionsResult, not here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 111 takes temp.jpg from the files directory, 100 a gallery pick, and 2 returns from
        // the editor.
        if (resultCode == RESULT_OK) {
            if (requestCode != 111) {
                if (requestCode == 100) {
                    try {
                        // Any failure here, including a null intent or null data, is printed and
                        // nothing further happens.
                        this.imageFile = FileHelper.getFileFromUri(this, intent.getData());
                        Glide.with(getApplicationContext()).asBitmap().load(this.imageFile).into(new PickedImageTarget(500, 500));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == UCrop.REQUEST_CROP) {
                    Uri output = UCrop.getOutput(intent);
                    if (output != null) {
                        String message;
                        // Only a file-scheme output is copied, and any other scheme shows "Error";
                        // a successful save returns before the toast below, so only failures reach
                        // it.
                        if (!output.getScheme().equals("file")) {
                            message = "Error";
                        } else {
                            try {
                                saveCroppedImage(output);
                                return;
                            } catch (Exception e) {
                                message = e.getMessage();
                            }
                        }
                        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, "Crop", Toast.LENGTH_LONG).show();
                    }
                } else if (requestCode == 2) {
                    // The editor's return, started by saveCroppedImage, is only logged.
                    Log.w("msg", "requestCode 2");
                }
            } else {
                int rotation = 0;
                // Look for temp.jpg in the files directory; otherwise the directory itself is used
                this.imageFile = new File(getFilesDir().toString());
                for (File file : this.imageFile.listFiles()) {
                    if (file.getName().equals("temp.jpg")) {
                        this.imageFile = file;
                        break;
                    }
                }
                try {
                    // Maps the EXIF orientation to degrees: ROTATE_90 gives 90, ROTATE_180 gives
                    // 180 and ROTATE_270 gives 270. Any other value, or a file that can't be read,
                    // leaves rotation at 0.
                    int orientation = new ExifInterface(this.imageFile.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        rotation = 180;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        rotation = 90;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        rotation = 270;
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    Bitmap decodeFile = BitmapFactory.decodeFile(this.imageFile.getAbsolutePath());
                    this.scaledBitmap = decodeFile;
                    // Scales to a width of 500 while keeping the aspect ratio: a 1000 by 1500
                    // image becomes 500 by 750. When the height is read, this.scaledBitmap still
                    // holds the unscaled decode, because the assignment happens after the call.
                    this.scaledBitmap = Bitmap.createScaledBitmap(decodeFile, 500, (int) ((500.0d / ((double) decodeFile.getWidth())) * ((double) this.scaledBitmap.getHeight())), true);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    Bitmap bitmap = this.scaledBitmap;
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), this.scaledBitmap.getHeight(), matrix, true);

                    // Cropping uses the file on disk at imageFile's path.
                    startCrop(Uri.fromFile(new File(this.imageFile.getAbsolutePath())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Checked separately from the RESULT_OK branch.
        if (resultCode == UCrop.RESULT_ERROR) {
            // UCrop.getError may return null, in which case a plain "Error" is shown.
            Throwable error = UCrop.getError(intent);
            Toast.makeText(this, error != null ? error.getMessage() : "Error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the cropped file at uri's path into FileHelper.saveDirectory as imageName, replacing
     * any file of that name, asks the media scanner to index it, and then opens the editor.
     * imageName must already have been set by startCrop; an IOException propagates to
     * onActivityResult, which shows its message.
     */
    public final void saveCroppedImage(Uri uri) throws IOException {
        File file = new File(FileHelper.saveDirectory, imageName);
        if (file.exists()) {
            file.delete();
        }
        FileInputStream fis = new FileInputStream(new File(uri.getPath()));
        FileOutputStream fos = new FileOutputStream(file);
        FileChannel src = fis.getChannel();
        FileChannel dest = fos.getChannel();
        // transferTo copies src.size() bytes from position 0 in one call.
        src.transferTo(0, src.size(), dest);
        fis.close();
        fos.close();
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The first scan request names the files directory, and the second names the saved file.
        mediaScanIntent.setData(Uri.parse(TextHelpers.newBuilderWithText("file://").append(getFilesDir()).toString()));
        sendBroadcast(mediaScanIntent);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getAbsolutePath()))));
        // The editor receives only the file name and iseffect true; its return under request 2 is
        // only logged.
        Intent intent = new Intent(StartActivity.this, PhotoFilterEditorActivity.class);
        intent.putExtra("img", imageName);
        intent.putExtra("iseffect", true);
        startActivityForResult(intent, 2);
    }

    
    public void startCrop(Uri uri) {
        // Creates the save directory if it is missing, so that saveCroppedImage can write into it.
        File file = new File(FileHelper.saveDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
        // A fresh name for each crop, so successive saves only collide if two crops start in the
        // same millisecond.
        imageName = TextHelpers.newBuilderWithText("image").append(Calendar.getInstance().getTimeInMillis()).append(".png").toString();
        // UCrop always writes to the same cache file, SampleCropImage.png, and reports back
        // through onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"))).start(this);
    }
}
