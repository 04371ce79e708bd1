package app.handlers;

import app.gallery.model.Media;

import java.util.Comparator;

/**
 * Comparator to sort media items by date taken (most recent first).
 */
public final class MediaDateComparator implements Comparator {
    public static final MediaDateComparator instance = new MediaDateComparator();

    /**
     * Newest first: mediaB is compared to mediaA, so dates 5 and 9 sort as 9, 5. A null date taken
     * on mediaB throws NullPointerException.
     */
    @Override
    public final int compare(Object a, Object b) {
        Media mediaA = (Media) a;
        Media mediaB = (Media) b;

         /* Sort in descending order by date taken */
        return mediaB.getDateTaken().compareTo(mediaA.getDateTaken());
    }
}
