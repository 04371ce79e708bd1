package app.camera.capture.sticker;

/**
 * One sticker image in the assets: folder (ending in "/") plus file name.
 */
public class StickerItem {
    public String folder;
    public String fileName;

    public StickerItem(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }
}
