package app.media.uri;

import android.content.Context;
import android.net.Uri;

public class MediaUriHelper {


    /**
     * Set by the first getInstance call and never replaced after that.
     */
    public static MediaUriHelper instance;

    public Context context;

    public io.reactivex.subjects.Subject<Uri> uriSubject;


    public MediaUriHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance, created with the application context on the first call.
     *
     * @param context - Any context of the application
     */
    public static synchronized MediaUriHelper getInstance(Context context) {
        if (instance == null) {
            // Because getInstance is synchronized, concurrent first calls still build only one
            // instance.
            instance = new MediaUriHelper(context.getApplicationContext());
        }
        return instance;
    }

}
