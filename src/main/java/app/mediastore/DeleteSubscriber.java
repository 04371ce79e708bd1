package app.mediastore;

import android.content.Context;

import app.gallery.model.Media;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import shared.storage.GalleryFileUtils;

/** Deletes a media file and its MediaStore row, then emits the media; a failure is the error. */
public class DeleteSubscriber implements ObservableOnSubscribe<Media> {
    public final Context context;
    public final Media media;

    public DeleteSubscriber(Context context, Media media) {
        this.context = context;
        this.media = media;
    }

    @Override
    public void subscribe(ObservableEmitter<Media> emitter) throws Exception {
        GalleryFileUtils.deleteFile(context, media.getFile());
        context.getContentResolver().delete(MediaUris.filesUri, "_data=?", new String[]{media.filePath});
        emitter.onNext(media);
        emitter.onComplete();
    }
}
