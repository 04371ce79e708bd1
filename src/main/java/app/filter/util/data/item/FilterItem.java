package app.filter.util.data.item;

/**
 * One entry of an effect list: its image name, effect type, effect name and description.
 */
public class FilterItem {
    public String imageName;
    public int type;
    public String filter;
    public String description;

    public FilterItem(String imageName, int type, String filter, String description) {
        this.imageName = imageName;
        this.type = type;
        this.filter = filter;
        this.description = description;
    }
}
