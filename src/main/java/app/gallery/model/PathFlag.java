package app.gallery.model;

/** A file path in a grid, with the cell's checked flag. */
public class PathFlag {
    public String path;
    public boolean flag;

    public PathFlag(String path, boolean flag) {
        this.path = path;
        this.flag = flag;
    }
}
