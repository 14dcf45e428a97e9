/*
 * Fills the navigation drawer's RecyclerView with one row per NavItem, showing its title, id and
 * icon. All rows are inflated from the same layout, and each holder looks up its views once.
 * Binding then copies the item's fields into those views. The list is kept by reference, so the
 * caller still owns it.
 */
package codepro;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvemex.learnportuguese.R;

import java.util.Collections;
import java.util.List;

/**
 * Navigation drawer adapter based on RecyclerView.
 */

public class NavDrawerAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The empty default is overwritten by the constructor's argument.
     */
    List<NavItem> items = Collections.emptyList();

    public NavDrawerAdapter(Context context, List<NavItem> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder always returns a NavViewHolder.
        bindItemViewHolder((NavViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public NavViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        return new NavViewHolder(view);
    }

    public void bindItemViewHolder(NavViewHolder holder, int position) {
        NavItem current = items.get(position);
        holder.titleText.setText(current.getTitle());
        holder.idText.setText(current.getId());
        // The item supplies a drawable resource id directly, so no lookup by name is needed here,
        // unlike the main menu adapter.
        holder.iconView.setImageResource(current.getIconResId());
    }

    class NavViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView idText;
        ImageView iconView;

        public NavViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_nav_title);
            idText = (TextView) itemView.findViewById(R.id.tv_nav_id);
            iconView = (ImageView) itemView.findViewById(R.id.iv_nav);
        }
    }
}
