/*
 * Swaps a group's final filter for another when run. It destroys and creates GL objects, so it
 * must run on the GL thread, for example from the preDrawTasks queue that FilterGroup.draw drains.
 */
package app.gl.filter.core;

public class FilterAddTask implements Runnable {
    public final FilterGroup group;
    public final GlFilter filter;

    public FilterAddTask(FilterGroup group, GlFilter filter) {
        super();
        this.group = group;
        this.filter = filter;
    }

    @Override
    public void run() {
        // Replaces the last filter of the group with the new one
        if (this.group.filters.size() > 0) {
            // On an empty group nothing is destroyed, and the task only appends.
            this.group.filters.remove(this.group.filters.size() - 1).destroy();
        }
        this.filter.init();
        this.group.filters.add(this.filter);
        this.group.onSizeChanged(this.group.width, this.group.height);
    }
}
