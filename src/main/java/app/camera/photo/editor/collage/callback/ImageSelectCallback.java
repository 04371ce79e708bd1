package app.camera.photo.editor.collage.callback;

/** The picture grid's listener (PhotoSelectActivity). */
public interface ImageSelectCallback {
}
