/*
 * Shows a palette of colors as cards in a RecyclerView, one card per entry of the int array. The
 * tapped index is reported to the hosting context, which must implement ColorCallback.
 */
package collage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    public int[] colors;
    public LayoutInflater inflater;
    public ColorCallback callback;

    public ColorAdapter(Context context, int[] colors) {
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
        // A context that does not implement ColorCallback makes construction throw at once, with a
        // message.
        try {
            callback = (ColorCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(inflater.inflate(R.layout.color_adapter_s, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // Each entry is a packed ARGB color int, as setCardBackgroundColor takes.
        holder.cardView.setCardBackgroundColor(colors[position]);
        // A listener is created per bind to carry the current position.
        holder.cardView.setOnClickListener(new ColorClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // An empty array shows no cards.
        return this.colors.length;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardfont);
        }
    }

    public interface ColorCallback {
        void onColorSelected(int position);
    }
}
