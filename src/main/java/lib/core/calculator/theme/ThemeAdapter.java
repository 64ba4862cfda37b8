/*
 * Lists one swatch per theme style, found by trying AppTheme1, AppTheme2 and so on in order, and
 * colours each swatch with the window background that theme resolves to. The constructor collects
 * the style ids once. onCreateViewHolder makes bare fixed-height views, and onBindViewHolder
 * colours them and reports clicks by adapter position.
 */
package lib.core.calculator.theme;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One swatch per style AppTheme1, AppTheme2, …, in that theme's window colour; a click hands the
 * item's position to the listener.
 */
public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnThemeClickListener {
        void onThemeClick(View view, int position);
    }

    private final Context context;
    private final OnThemeClickListener listener;
    private final List<Integer> themes = new ArrayList<>();

    public ThemeAdapter(Context context, OnThemeClickListener listener) {
        this.context = context;
        this.listener = listener;
        // getIdentifier returns 0 for a name with no resource, so the first gap ends the scan; the
        // list size plus one gives the next number. With AppTheme1 to AppTheme5 defined but no
        // AppTheme6, five ids are kept, and an AppTheme7 would never be found.
        for (int id; (id = context.getResources().getIdentifier("AppTheme" + (themes.size() + 1),
                "style", context.getPackageName())) != 0; ) {
            themes.add(id);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View swatch = new View(context);
        // The height is 64 dp converted to pixels, so at density 2.0 each swatch is 128 px tall.
        swatch.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (64 * context.getResources().getDisplayMetrics().density)));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the swatch.
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypedValue color = new TypedValue();
        // Wrapping the context in the item's style lets resolveAttribute read windowBackground as
        // that theme defines it, following references, and color.data is then used as the colour
        // value.
        new ContextThemeWrapper(context, themes.get(position)).getTheme()
                .resolveAttribute(android.R.attr.windowBackground, color, true);
        holder.itemView.setBackgroundColor(color.data);
        // The position is read when the click happens, so a holder that was rebound or moved
        // reports where it is now.
        holder.itemView.setOnClickListener(view -> listener.onThemeClick(view, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // This is zero when no AppTheme1 style exists.
        return themes.size();
    }
}
