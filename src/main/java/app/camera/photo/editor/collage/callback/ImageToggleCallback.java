package app.camera.photo.editor.collage.callback;

/** The album list's listener (PhotoSelectActivity). */
public interface ImageToggleCallback {
}
