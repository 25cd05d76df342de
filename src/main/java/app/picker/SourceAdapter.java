/*
 * Adapter that shows picker sources as rows with an icon and a title. Every row forwards clicks to
 * the single listener given at construction, which receives the clicked View. The list is replaced
 * as a whole through replaceSources, and the LayoutInflater is built lazily when the first row is
 * created.
 */
package app.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lazyutil.LazyFactory;

import pickerui.Layouts;
import pickerui.ViewIds;

import java.util.ArrayList;
import java.util.List;

public final class SourceAdapter extends RecyclerView.Adapter {
    private final Function1 clickListener;
    private final List<PickerItem> items;
    /**
     * Created on first use from the constructor's context, so no LayoutInflater exists until a row
     * is needed.
     */
    private final Lazy inflater;

    public SourceAdapter(final Context context, Function1<? super View, kotlin.Unit> itemClickListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        clickListener = itemClickListener;
        items = new ArrayList<>();
        inflater = LazyFactory.create(() -> createInflater(context));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = getInflater().inflate(Layouts.sourceItem, parent, false);
        // The listener gets the row View, not a position or item, so working out which source was
        // clicked is left to the listener.
        view.setOnClickListener(clickedView -> dispatchClick(clickListener, clickedView));
        Intrinsics.checkNotNull(view);
        return new ItemViewHolder(view);
    }

    private static final void dispatchClick(Function1 listener, View clickedView) {
        listener.invoke(clickedView);
    }

    private static final LayoutInflater createInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /**
     * position must lie within the current list, from 0 to size minus 1, or get throws.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getIconView().setImageResource(items.get(position).getIconResId());
        holder.getTitleView().setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        bindItem((ItemViewHolder) holder, position);
    }

    private final LayoutInflater getInflater() {
        Object layoutInflater = inflater.getValue();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getValue(...)");
        return (LayoutInflater) layoutInflater;
    }

    /**
     * The given elements are copied into the adapter's own list, so later changes to the caller's
     * list are not seen until the next call. notifyDataSetChanged then redraws every row.
     */
    public final void replaceSources(List<? extends PickerItem> sources) {
        Intrinsics.checkNotNullParameter(sources, "sources");
        items.clear();
        items.addAll(sources);
        notifyDataSetChanged();
    }

    /**
     * Looks up the title and icon views once per row, so binding only sets text and image. The row
     * layout must contain both ids with these view types, or the null checks or casts fail.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final ImageView iconView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View title = itemView.findViewById(ViewIds.title);
            Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
            titleView = (TextView) title;

            View icon = itemView.findViewById(ViewIds.icon);
            Intrinsics.checkNotNullExpressionValue(icon, "findViewById(...)");
            iconView = (ImageView) icon;
        }

        public final ImageView getIconView() {
            return iconView;
        }

        public final TextView getTitleView() {
            return titleView;
        }
    }
}
