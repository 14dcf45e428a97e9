/*
 * Binds the main menu items into RecyclerView rows that show a name, an id and an icon. The icon
 * is resolved at bind time from the item's icon name, as a drawable in the app's own package, so
 * each name has to match a drawable resource. Rows are created and bound through public helper
 * methods that the RecyclerView callbacks call.
 */
package codepro;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvemex.learnportuguese.R;

import java.util.Collections;
import java.util.List;

public class MainItemAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * The empty default is replaced by the list passed to the constructor.
     */
    List<MainItem> items = Collections.emptyList();
    private Context context;

    public MainItemAdapter(Context context, List<MainItem> aItems) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = aItems;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder always returns a MainItemViewHolder.
        bindItemViewHolder((MainItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MainItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_main_layout, parent, false);
        // The view type is passed on and ignored by the holder.
        return new MainItemViewHolder(view, viewType);
    }

    public void bindItemViewHolder(MainItemViewHolder holder, int position) {
        MainItem current = items.get(position);
        holder.nameText.setText(current.getName());
        // Converting the id to a String keeps setText from treating a number as a string resource
        // id.
        holder.idText.setText(current.getId() + "");
        Resources res = context.getResources();
        // getIdentifier returns 0 when no drawable has this name, and getDrawable then throws
        // Resources.NotFoundException.
        int resID = res.getIdentifier(current.getIconName(), "drawable", context.getPackageName());
        Drawable drawable = null;
        // From API 21 the theme-aware overload is used, so theme attributes in the drawable
        // resolve. Older versions only offer the one-argument form.
        if (Build.VERSION.SDK_INT >= 21) {
            drawable = res.getDrawable(resID, context.getTheme());
        } else {
            drawable = res.getDrawable(resID);
        }
        holder.iconView.setImageDrawable(drawable);
    }

    class MainItemViewHolder extends RecyclerView.ViewHolder {
        private TextView idText;
        private TextView nameText;
        private ImageView iconView;

        public MainItemViewHolder(View itemView, int viewType) {
            super(itemView);
            idText = (TextView) itemView.findViewById(R.id.tv_main_item_id);
            nameText = (TextView) itemView.findViewById(R.id.tv_main_item_name);
            iconView = (ImageView) itemView.findViewById(R.id.iv_main_item);
        }
    }
}
