/*
 * Checks the share screen for one saved photo. start() seeds a file and opens MyPhotoShareActivity
 * with its path in FinalURI; the tests then press the share and creation buttons and read the
 * intents Robolectric records.
 */
package com.syneno.livefacefiltersandeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoShareActivityTest {

    /**
     * Both tests need a real file at the FinalURI path, so one is created in the saved-photos
     * folder before the activity is built.
     */
    private MyPhotoShareActivity start() throws IOException {
        File folder = Device.savedPhotos();
        File photo = new File(folder, "photox_1.jpg");
        photo.createNewFile();
        return Robolectric.buildActivity(MyPhotoShareActivity.class,
                new Intent().putExtra("FinalURI", photo.getAbsolutePath())).setup().get();
    }

    @Test
    public void sharesToAnInstalledAppThroughTheFileProviderOrAsksToInstallIt() throws IOException {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a com.whatsapp package makes that share target count as installed, while no
        // Instagram package is registered.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        MyPhotoShareActivity activity = start();

        activity.findViewById(R.id.whatsappshare).performClick();
        // The started intent is a chooser. Its wrapped EXTRA_INTENT must be an ACTION_SEND aimed
        // at com.whatsapp, carrying a content URI from the "<package>.provider" authority rather
        // than a file path.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());

        activity.findViewById(R.id.instashare).performClick();
        // Each getNextStartedActivity call consumes the recorded intent, so null here means the
        // Instagram tap started nothing and only showed the install toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please Install ", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.othershare).performClick();
        // The generic share button leaves the inner send intent without a package, so the chooser
        // is not narrowed to one app.
        assertNull(((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    @Test
    public void theCreationButtonOpensMyCreations() throws IOException {
        MyPhotoShareActivity activity = start();

        activity.findViewById(R.id.btn_creation).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MyPhotoCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
