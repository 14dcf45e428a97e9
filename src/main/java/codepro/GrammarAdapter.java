/*
 * Feeds a list of grammar items into a RecyclerView, with one inflated row per item showing its id
 * and name. The RecyclerView callbacks hand off to the public create and bind methods. Each row's
 * holder looks up its two text views once, so binding only sets text.
 */
package codepro;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvemex.learnportuguese.R;

import java.util.ArrayList;

public class GrammarAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear once the
     * adapter is notified.
     */
    private ArrayList<GrammarItem> items;

    public GrammarAdapter(Context context, ArrayList<GrammarItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns GrammarViewHolder instances.
        bindItemViewHolder((GrammarViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public GrammarViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // the layout parameters.
        View view = inflater.inflate(R.layout.item_grammer, parent, false);
        return new GrammarViewHolder(view);
    }

    public void bindItemViewHolder(GrammarViewHolder holder, int position) {
        GrammarItem current = items.get(position);
        // Appending an empty string turns the id into a String, so setText shows it as text rather
        // than looking it up as a resource id.
        holder.idText.setText(current.getId() + "");
        holder.nameText.setText(current.getName());
    }

    public class GrammarViewHolder extends RecyclerView.ViewHolder {
        private TextView idText;
        private TextView nameText;

        public GrammarViewHolder(View itemView) {
            super(itemView);
            idText = (TextView) itemView.findViewById(R.id.tv_item_grammer_id);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_grammer_name);
        }
    }
}
