/*
 * Holds a count and an enabled flag set by the constructor, plus public title and favourite
 * fields.
 */
package e.d.a.a.model;

public class RingtoneEntry {
    public int count;
    public boolean enabled;
    public String title;
    public boolean isFav;

    public RingtoneEntry(int titleId, int count, boolean enabled, boolean flag) {
        this.count = count;
        this.enabled = enabled;
    }
}
