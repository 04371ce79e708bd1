/*
 * Applies a tapped filter choice to the photo renderer. A click on a row whose position differs
 * from the adapter's selectedPosition stores that position, maps the FilterType there to a new
 * GlFilter by its enum ordinal, and hands it to the renderer's FilterGroup, then rebinds the
 * adapter so the highlight moves. While the group is not running, the last filter in its list is
 * destroyed and replaced directly; while it is running, the change is queued as a FilterAddTask on
 * the group's preDrawTasks deque instead. The adapter and the renderer are reached through public
 * fields and act as shared state.
 */
package filter.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.photo.editor.gl.filter.core.DefaultFilter;
import app.gl.filter.core.FilterAddTask;
import app.gl.filter.core.FilterGroup;
import app.gl.filter.core.GlFilter;
import app.photo.editor.gl.filter.effect.Type82Filter;
import app.photo.editor.gl.filter.effect.fifth.Type100Filter;
import app.photo.editor.gl.filter.effect.fifth.Type101Filter;
import app.photo.editor.gl.filter.effect.fifth.Type102Filter;
import app.photo.editor.gl.filter.effect.fifth.Type103Filter;
import app.photo.editor.gl.filter.effect.fifth.Type104Filter;
import app.photo.editor.gl.filter.effect.fifth.Type105Filter;
import app.photo.editor.gl.filter.effect.fifth.Type106Filter;
import app.photo.editor.gl.filter.effect.fifth.Type107Filter;
import app.photo.editor.gl.filter.effect.fifth.Type88Filter;
import app.photo.editor.gl.filter.effect.fifth.Type89Filter;
import app.photo.editor.gl.filter.effect.fifth.Type90Filter;
import app.photo.editor.gl.filter.effect.fifth.Type91Filter;
import app.photo.editor.gl.filter.effect.fifth.Type92Filter;
import app.photo.editor.gl.filter.effect.fifth.Type93Filter;
import app.photo.editor.gl.filter.effect.fifth.Type94Filter;
import app.photo.editor.gl.filter.effect.fifth.Type95Filter;
import app.photo.editor.gl.filter.effect.fifth.Type96Filter;
import app.photo.editor.gl.filter.effect.fifth.Type97Filter;
import app.photo.editor.gl.filter.effect.fifth.Type98Filter;
import app.photo.editor.gl.filter.effect.fifth.Type99Filter;
import app.photo.editor.gl.filter.effect.first.Type10Filter;
import app.photo.editor.gl.filter.effect.first.Type11Filter;
import app.photo.editor.gl.filter.effect.first.Type12Filter;
import app.photo.editor.gl.filter.effect.first.Type13Filter;
import app.photo.editor.gl.filter.effect.first.Type14Filter;
import app.photo.editor.gl.filter.effect.first.Type15Filter;
import app.photo.editor.gl.filter.effect.first.Type16Filter;
import app.photo.editor.gl.filter.effect.first.Type17Filter;
import app.photo.editor.gl.filter.effect.first.Type18Filter;
import app.photo.editor.gl.filter.effect.first.Type19Filter;
import app.photo.editor.gl.filter.effect.first.Type20Filter;
import app.photo.editor.gl.filter.effect.first.Type21Filter;
import app.photo.editor.gl.filter.effect.first.Type22Filter;
import app.photo.editor.gl.filter.effect.first.Type2Filter;
import app.photo.editor.gl.filter.effect.first.Type3Filter;
import app.photo.editor.gl.filter.effect.first.Type4Filter;
import app.photo.editor.gl.filter.effect.first.Type5Filter;
import app.photo.editor.gl.filter.effect.first.Type6Filter;
import app.photo.editor.gl.filter.effect.first.Type7Filter;
import app.photo.editor.gl.filter.effect.first.Type8Filter;
import app.photo.editor.gl.filter.effect.first.Type9Filter;
import app.photo.editor.gl.filter.effect.fourth.Type67Filter;
import app.photo.editor.gl.filter.effect.fourth.Type68Filter;
import app.photo.editor.gl.filter.effect.fourth.Type69Filter;
import app.photo.editor.gl.filter.effect.fourth.Type70Filter;
import app.photo.editor.gl.filter.effect.fourth.Type71Filter;
import app.photo.editor.gl.filter.effect.fourth.Type72Filter;
import app.photo.editor.gl.filter.effect.fourth.Type73Filter;
import app.photo.editor.gl.filter.effect.fourth.Type74Filter;
import app.photo.editor.gl.filter.effect.fourth.Type75Filter;
import app.photo.editor.gl.filter.effect.fourth.Type76Filter;
import app.photo.editor.gl.filter.effect.fourth.Type77Filter;
import app.photo.editor.gl.filter.effect.fourth.Type78Filter;
import app.photo.editor.gl.filter.effect.fourth.Type79Filter;
import app.photo.editor.gl.filter.effect.fourth.Type80Filter;
import app.photo.editor.gl.filter.effect.fourth.Type81Filter;
import app.photo.editor.gl.filter.effect.fourth.Type83Filter;
import app.photo.editor.gl.filter.effect.second.Type23Filter;
import app.photo.editor.gl.filter.effect.second.Type24Filter;
import app.photo.editor.gl.filter.effect.second.Type25Filter;
import app.photo.editor.gl.filter.effect.second.Type26Filter;
import app.photo.editor.gl.filter.effect.second.Type27Filter;
import app.photo.editor.gl.filter.effect.second.Type28Filter;
import app.photo.editor.gl.filter.effect.second.Type29Filter;
import app.photo.editor.gl.filter.effect.second.Type30Filter;
import app.photo.editor.gl.filter.effect.second.Type31Filter;
import app.photo.editor.gl.filter.effect.second.Type32Filter;
import app.photo.editor.gl.filter.effect.second.Type33Filter;
import app.photo.editor.gl.filter.effect.second.Type34Filter;
import app.photo.editor.gl.filter.effect.second.Type35Filter;
import app.photo.editor.gl.filter.effect.second.Type36Filter;
import app.photo.editor.gl.filter.effect.second.Type37Filter;
import app.photo.editor.gl.filter.effect.second.Type38Filter;
import app.photo.editor.gl.filter.effect.second.Type39Filter;
import app.photo.editor.gl.filter.effect.second.Type40Filter;
import app.photo.editor.gl.filter.effect.second.Type41Filter;
import app.photo.editor.gl.filter.effect.second.Type42Filter;
import app.photo.editor.gl.filter.effect.third.Type43Filter;
import app.photo.editor.gl.filter.effect.third.Type44Filter;
import app.photo.editor.gl.filter.effect.third.Type45Filter;
import app.photo.editor.gl.filter.effect.third.Type46Filter;
import app.photo.editor.gl.filter.effect.third.Type47Filter;
import app.photo.editor.gl.filter.effect.third.Type48Filter;
import app.photo.editor.gl.filter.effect.third.Type49Filter;
import app.photo.editor.gl.filter.effect.third.Type50Filter;
import app.photo.editor.gl.filter.effect.third.Type51Filter;
import app.photo.editor.gl.filter.effect.third.Type52Filter;
import app.photo.editor.gl.filter.effect.third.Type53Filter;
import app.photo.editor.gl.filter.effect.third.Type54Filter;
import app.photo.editor.gl.filter.effect.third.Type55Filter;
import app.photo.editor.gl.filter.effect.third.Type56Filter;
import app.photo.editor.gl.filter.effect.third.Type57Filter;
import app.photo.editor.gl.filter.effect.third.Type58Filter;
import app.photo.editor.gl.filter.effect.third.Type59Filter;
import app.photo.editor.gl.filter.effect.third.Type60Filter;
import app.photo.editor.gl.filter.effect.third.Type61Filter;
import app.photo.editor.gl.filter.extra.Type86Filter;
import app.photo.editor.gl.filter.extra.Type87Filter;
import app.photo.editor.gl.filter.preset.Type1Filter;
import app.photo.editor.gl.filter.preset.Type62Filter;
import app.photo.editor.gl.filter.preset.Type63Filter;
import app.photo.editor.gl.filter.preset.Type64Filter;
import app.photo.editor.gl.filter.preset.Type65Filter;
import app.photo.editor.gl.filter.preset.Type66Filter;
import app.render.filter.SurfaceRenderer;
import app.photo.editor.gl.filter.special.Type84Filter;
import app.photo.editor.gl.filter.special.Type85Filter;
import app.photo.editor.gl.filter.type.FilterType;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;

import java.util.List;

/**
 * One instance is created per bind of a filter row, so each listener knows only the position it
 * was built for and reads everything else from the adapter at click time.
 */
public class FilterClickListener implements View.OnClickListener {
    /**
     * Shared state: selectedPosition, listener and filters are all read or written through this
     * adapter on each click.
     */
    public final FilterAdapter adapter;
    /**
     * Adapter position captured at bind; it indexes adapter.filters and is compared with
     * selectedPosition.
     */
    public final int position;

    /**
     * Only references are stored, so the selectedPosition written here is the same field
     * onBindViewHolder reads.
     */
    public FilterClickListener(FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Tapping the row that is already selected does nothing: no filter is built and the
        // adapter is not refreshed. Since selectedPosition starts at 0, a first tap on position 0
        // is ignored as well.
        if (adapter.selectedPosition != position) {
            // The selection is stored before any filter work, so the highlight moves on the rebind
            // below even when no listener is set or the type is null.
            adapter.selectedPosition = position;
            // The listener is read once into a local so the null check and the cast below see the
            // same object.
            FilterAdapter.SelectionListener listener = adapter.listener;
            // Without a listener the click only moves the highlight; no filter reaches the
            // renderer.
            if (listener != null) {
                FilterType type = adapter.filters.get(position);
                // The listener is cast to IphoneCam_ImageEditorActivity.EditorSelectionListener to
                // reach the renderer through activity. Any other SelectionListener set on the
                // adapter throws ClassCastException here on the first click. The renderer is
                // fetched before the type is checked for null.
                SurfaceRenderer renderer = ((IphoneCam_ImageEditorActivity.EditorSelectionListener) listener).activity.renderer;
                // A null entry skips building and applying a filter, yet the new selection stays
                // stored and the adapter still rebinds.
                if (type != null) {
                    // The group and context come from the renderer, so every new filter is built
                    // with the renderer's context rather than the adapter's.
                    FilterGroup group = renderer.filterGroup;
                    Context context = renderer.context;
                    // Every case assigns filter and the default covers all other ordinals, so
                    // filter is definitely assigned after the switch.
                    GlFilter filter;
                    // The filter is picked by the constant's position in FilterType, not by its
                    // name: ordinal n from 1 to 107 builds TypeNFilter. Reordering, inserting or
                    // removing FilterType constants changes which filter each row applies, while
                    // the thumbnail and label in FilterAdapter follow name() and would not move
                    // with it.
                    switch (type.ordinal()) {
                        // Type1Filter and Type62Filter to Type66Filter come from the preset
                        // package; the other numbered classes come from first, second, third,
                        // fourth, fifth, special and extra, and Type82Filter sits directly in the
                        // effect package.
                        case 1:
                            filter = new Type1Filter(context);
                            break;
                        // Cases 2 to 22 use classes from the first package.
                        case 2:
                            filter = new Type2Filter(context);
                            break;
                        case 3:
                            filter = new Type3Filter(context);
                            break;
                        case 4:
                            filter = new Type4Filter(context);
                            break;
                        case 5:
                            filter = new Type5Filter(context);
                            break;
                        case 6:
                            filter = new Type6Filter(context);
                            break;
                        case 7:
                            filter = new Type7Filter(context);
                            break;
                        case 8:
                            filter = new Type8Filter(context);
                            break;
                        case 9:
                            filter = new Type9Filter(context);
                            break;
                        case 10:
                            filter = new Type10Filter(context);
                            break;
                        case 11:
                            filter = new Type11Filter(context);
                            break;
                        case 12:
                            filter = new Type12Filter(context);
                            break;
                        case 13:
                            filter = new Type13Filter(context);
                            break;
                        case 14:
                            filter = new Type14Filter(context);
                            break;
                        case 15:
                            filter = new Type15Filter(context);
                            break;
                        case 16:
                            filter = new Type16Filter(context);
                            break;
                        case 17:
                            filter = new Type17Filter(context);
                            break;
                        case 18:
                            filter = new Type18Filter(context);
                            break;
                        case 19:
                            filter = new Type19Filter(context);
                            break;
                        case 20:
                            filter = new Type20Filter(context);
                            break;
                        case 21:
                            filter = new Type21Filter(context);
                            break;
                        case 22:
                            filter = new Type22Filter(context);
                            break;
                        // Cases 23 to 42 use the second package.
                        case 23:
                            filter = new Type23Filter(context);
                            break;
                        case 24:
                            filter = new Type24Filter(context);
                            break;
                        case 25:
                            filter = new Type25Filter(context);
                            break;
                        case 26:
                            filter = new Type26Filter(context);
                            break;
                        case 27:
                            filter = new Type27Filter(context);
                            break;
                        case 28:
                            filter = new Type28Filter(context);
                            break;
                        case 29:
                            filter = new Type29Filter(context);
                            break;
                        case 30:
                            filter = new Type30Filter(context);
                            break;
                        case 31:
                            filter = new Type31Filter(context);
                            break;
                        case 32:
                            filter = new Type32Filter(context);
                            break;
                        case 33:
                            filter = new Type33Filter(context);
                            break;
                        case 34:
                            filter = new Type34Filter(context);
                            break;
                        case 35:
                            filter = new Type35Filter(context);
                            break;
                        case 36:
                            filter = new Type36Filter(context);
                            break;
                        case 37:
                            filter = new Type37Filter(context);
                            break;
                        case 38:
                            filter = new Type38Filter(context);
                            break;
                        case 39:
                            filter = new Type39Filter(context);
                            break;
                        case 40:
                            filter = new Type40Filter(context);
                            break;
                        case 41:
                            filter = new Type41Filter(context);
                            break;
                        case 42:
                            filter = new Type42Filter(context);
                            break;
                        // Cases 43 to 61 use the third package.
                        case 43:
                            filter = new Type43Filter(context);
                            break;
                        case 44:
                            filter = new Type44Filter(context);
                            break;
                        case 45:
                            filter = new Type45Filter(context);
                            break;
                        case 46:
                            filter = new Type46Filter(context);
                            break;
                        case 47:
                            filter = new Type47Filter(context);
                            break;
                        case 48:
                            filter = new Type48Filter(context);
                            break;
                        case 49:
                            filter = new Type49Filter(context);
                            break;
                        case 50:
                            filter = new Type50Filter(context);
                            break;
                        case 51:
                            filter = new Type51Filter(context);
                            break;
                        case 52:
                            filter = new Type52Filter(context);
                            break;
                        case 53:
                            filter = new Type53Filter(context);
                            break;
                        case 54:
                            filter = new Type54Filter(context);
                            break;
                        case 55:
                            filter = new Type55Filter(context);
                            break;
                        case 56:
                            filter = new Type56Filter(context);
                            break;
                        case 57:
                            filter = new Type57Filter(context);
                            break;
                        case 58:
                            filter = new Type58Filter(context);
                            break;
                        case 59:
                            filter = new Type59Filter(context);
                            break;
                        case 60:
                            filter = new Type60Filter(context);
                            break;
                        case 61:
                            filter = new Type61Filter(context);
                            break;
                        // Cases 62 to 66 return to the preset package, like case 1.
                        case 62:
                            filter = new Type62Filter(context);
                            break;
                        case 63:
                            filter = new Type63Filter(context);
                            break;
                        case 64:
                            filter = new Type64Filter(context);
                            break;
                        case 65:
                            filter = new Type65Filter(context);
                            break;
                        case 66:
                            filter = new Type66Filter(context);
                            break;
                        // Cases 67 to 81 use the fourth package, and case 83 does too.
                        case 67:
                            filter = new Type67Filter(context);
                            break;
                        case 68:
                            filter = new Type68Filter(context);
                            break;
                        case 69:
                            filter = new Type69Filter(context);
                            break;
                        case 70:
                            filter = new Type70Filter(context);
                            break;
                        case 71:
                            filter = new Type71Filter(context);
                            break;
                        case 72:
                            filter = new Type72Filter(context);
                            break;
                        case 73:
                            filter = new Type73Filter(context);
                            break;
                        case 74:
                            filter = new Type74Filter(context);
                            break;
                        case 75:
                            filter = new Type75Filter(context);
                            break;
                        case 76:
                            filter = new Type76Filter(context);
                            break;
                        case 77:
                            filter = new Type77Filter(context);
                            break;
                        case 78:
                            filter = new Type78Filter(context);
                            break;
                        case 79:
                            filter = new Type79Filter(context);
                            break;
                        case 80:
                            filter = new Type80Filter(context);
                            break;
                        case 81:
                            filter = new Type81Filter(context);
                            break;
                        // Type82Filter is imported from the effect package itself, not from a
                        // numbered subpackage.
                        case 82:
                            filter = new Type82Filter(context);
                            break;
                        case 83:
                            filter = new Type83Filter(context);
                            break;
                        // Cases 84 and 85 come from the special package, 86 and 87 from extra.
                        case 84:
                            filter = new Type84Filter(context);
                            break;
                        case 85:
                            filter = new Type85Filter(context);
                            break;
                        case 86:
                            filter = new Type86Filter(context);
                            break;
                        case 87:
                            filter = new Type87Filter(context);
                            break;
                        // Cases 88 to 107 use the fifth package.
                        case 88:
                            filter = new Type88Filter(context);
                            break;
                        case 89:
                            filter = new Type89Filter(context);
                            break;
                        case 90:
                            filter = new Type90Filter(context);
                            break;
                        case 91:
                            filter = new Type91Filter(context);
                            break;
                        case 92:
                            filter = new Type92Filter(context);
                            break;
                        case 93:
                            filter = new Type93Filter(context);
                            break;
                        case 94:
                            filter = new Type94Filter(context);
                            break;
                        case 95:
                            filter = new Type95Filter(context);
                            break;
                        case 96:
                            filter = new Type96Filter(context);
                            break;
                        case 97:
                            filter = new Type97Filter(context);
                            break;
                        case 98:
                            filter = new Type98Filter(context);
                            break;
                        case 99:
                            filter = new Type99Filter(context);
                            break;
                        case 100:
                            filter = new Type100Filter(context);
                            break;
                        case 101:
                            filter = new Type101Filter(context);
                            break;
                        case 102:
                            filter = new Type102Filter(context);
                            break;
                        case 103:
                            filter = new Type103Filter(context);
                            break;
                        case 104:
                            filter = new Type104Filter(context);
                            break;
                        case 105:
                            filter = new Type105Filter(context);
                            break;
                        case 106:
                            filter = new Type106Filter(context);
                            break;
                        case 107:
                            filter = new Type107Filter(context);
                            break;
                        // Ordinal 0, the first FilterType constant, has no case and lands here, as
                        // does any ordinal above 107, so both get a DefaultFilter.
                        default:
                            filter = new DefaultFilter(context);
                            break;
                    }
                    // Logs the simple class name of the chosen filter, for example Type5Filter for
                    // ordinal 5, under the tag FilterGroup.
                    Log.d("FilterGroup", "onFilterChanged: " + filter.getClass().getSimpleName());
                    // When the group is not running, its filter list is edited in place on the
                    // thread handling the click; the running branch leaves the list alone and
                    // defers the change.
                    if (!group.running) {
                        // The size check keeps an empty list from reaching remove(-1); with an
                        // empty list the new filter is simply appended.
                        if (group.filters.size() > 0) {
                            // The local is the group's own list, not a copy, so removing through
                            // it changes group.filters.
                            List<GlFilter> filters = group.filters;
                            // remove returns the filter it took out and destroy is called on it at
                            // once, so the replaced filter is released before the new one is
                            // added. With a list of A and B, a click leaves A and C: only the tail
                            // is swapped, earlier filters stay.
                            filters.remove(filters.size() - 1).destroy();
                        }
                        // The new filter always goes at the end, making it the entry the next
                        // click in this branch will replace.
                        group.filters.add(filter);
                    } else {
                        // While running, the new filter and its group go into a FilterAddTask
                        // rather than into group.filters; when that task touches the list depends
                        // on whatever takes tasks off preDrawTasks.
                        FilterAddTask task = new FilterAddTask(group, filter);
                        // The append happens under the lock on preDrawTasks. Any code that takes
                        // tasks off that deque has to lock the same object, or a click could race
                        // with it.
                        synchronized (group.preDrawTasks) {
                            // addLast keeps taps in order, so several quick clicks queue their
                            // filters in the sequence they were made.
                            group.preDrawTasks.addLast(task);
                        }
                    }
                }
            }
            // Runs on every accepted click, whether or not a filter was applied, so each row
            // rebinds: the old selection loses its highlight, the new one gains it, and every row
            // gets a listener for its current position.
            adapter.notifyDataSetChanged();
        }
    }
}
