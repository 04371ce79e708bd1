package app.camera.capture.sticker;

/**
 * Everything a text sticker shows: its box on the canvas, the text and its style. The keys of the
 * text editor's result bundle map onto these fields one to one.
 */
public class TextStickerInfo {
    public float x, y;
    public int width, height;
    public String text, fontName;
    /** textAlpha runs 0..100, bgAlpha 0..255. */
    public int textColor, textAlpha, shadowColor, shadowProgress, bgColor, bgAlpha;
    /** "0" for none. */
    public String bgDrawable;
    public float rotation;
    public String fieldTwo;
}
