/*
 * Shows sentence entries in a RecyclerView and filters them by their English text. The full list
 * is kept in items and the list on screen in displayedItems. The filter builds a new list on a
 * background thread and publishes it on the UI thread. Tapping a row plays a sound through
 * AppController, tapping the heart icon writes the favourite flag through the QuestionDatabase
 * passed in, and a long press offers the English or translated text for copying to the clipboard.
 */
package codepro;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvemex.learnportuguese.R;
import com.syvemex.learnportuguese.utils.AppController;

import java.util.ArrayList;

/**
 * A sentence adapter that can be filtered by the english text.
 */

public class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.SentenceViewHolder> implements Filterable {
    private LayoutInflater inflater;
    private ArrayList<WordEntry> items;
    /**
     * Starts as the same list as items. The filter replaces it with a new list, or with items
     * again for an empty search.
     */
    private ArrayList<WordEntry> displayedItems;
    private SentenceFilter filter;
    private Context context;
    private int selectedPosition = -1;
    private QuestionDatabase repository;
    /**
     * Taken from the AppController singleton. Row clicks and stopSound check it for null before
     * using it.
     */
    private AppController appController;

    public SentenceAdapter(ArrayList<WordEntry> items, Context context, QuestionDatabase repository) {
        this.items = items;
        this.displayedItems = items;
        this.context = context;
        this.repository = repository;
        this.inflater = LayoutInflater.from(context);
        appController = AppController.getInstance();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes whenever filtering reorders the
        // rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused after that, so every search goes through the same
        // filter instance.
        if (filter == null) {
            filter = new SentenceFilter();
        }
        return filter;
    }

    public class SentenceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView detailText;
        TextView translationText;
        TextView senseIdText;
        TextView spellText;
        TextView voiceText;
        TextView favoriteStatusText;
        ImageView favoriteIcon;

        public SentenceViewHolder(View view) {
            super(view);
            detailText = (TextView) view.findViewById(R.id.tv_item_detail);
            translationText = (TextView) view.findViewById(R.id.tv_item_detail_chinese);
            senseIdText = (TextView) view.findViewById(R.id.tv_item_detail_sence_id);
            spellText = (TextView) view.findViewById(R.id.tv_item_detail_spell);
            voiceText = (TextView) view.findViewById(R.id.tv_item_detail_voice);
            favoriteStatusText = (TextView) view.findViewById(R.id.tv_item_detail_favorite_status);
            favoriteIcon = (ImageView) view.findViewById(R.id.iv_item_detail);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (appController != null) {
                // The sound is chosen by the trimmed text of voiceText, which bindItemViewHolder
                // fills from the entry's notes.
                String text = voiceText.getText().toString().trim();
                appController.playSound(context, text);
            }
        }
    }

    @Override
    public SentenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SentenceViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public SentenceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_detail, parent, false);
        return new SentenceViewHolder(view);
    }

    public void bindItemViewHolder(final SentenceViewHolder holder, int position) {
        final WordEntry entry = displayedItems.get(position);
        holder.detailText.setText(entry.getEnglish());
        holder.translationText.setText(entry.getTranslation());
        holder.voiceText.setText(entry.getNotes());
        holder.favoriteIcon.setImageResource(R.drawable.ic_action_favorite);
        // level is fixed when the row is bound, so the icon listener sees the state as it was at
        // that moment. notifyDataSetChanged after a toggle rebinds the row, so the next tap sees
        // the new value.
        final int level = entry.getLevel();

        if (level == 1) {
            holder.favoriteIcon.setImageResource(R.drawable.ic_action_favorite_active);
        } else {
            holder.favoriteIcon.setImageResource(R.drawable.ic_action_favorite);
        }

        holder.favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap toggles between 1 and 0 and updates the database row, the entry in
                // memory and the icon, so the list and the stored favourites agree without a
                // reload.
                if (level == 1) {
                    repository.updateFavorite(entry.getId(), 0);
                    entry.setLevel(0);
                    holder.favoriteIcon.setImageResource(R.drawable.ic_action_favorite);
                    notifyDataSetChanged();
                } else {
                    repository.updateFavorite(entry.getId(), 1);
                    entry.setLevel(1);
                    holder.favoriteIcon.setImageResource(R.drawable.ic_action_favorite_active);
                    notifyDataSetChanged();
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so releasing the finger does not also
                // fire the row's click and play a sound.
                showCopyDialog(entry.getEnglish(), entry.getTranslation(), entry.getRomanization());
                return true;
            }
        });

    }

    private void showCopyDialog(String english, String translation, String romanization) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.copyText));
        // Only the English and translated texts are offered. which is the index of the tapped
        // choice: 0 for English, 1 for the translation.
        final String[] choices = {english, translation};

        builder.setItems(choices, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ClipboardManager clipboardManager = (ClipboardManager) context.
                        getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", choices[which]);
                clipboardManager.setPrimaryClip(clip);
                // The copied text is also shown in a long toast as confirmation.
                Toast.makeText(context, choices[which], Toast.LENGTH_LONG).show();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    class SentenceFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();
            // A null or empty search puts the whole list back on screen.
            if (constraint != null && constraint.length() != 0) {
                ArrayList<WordEntry> filteredList = new ArrayList<WordEntry>();
                ArrayList<WordEntry> prefixList = new ArrayList<WordEntry>();

                for (WordEntry wordEntry : items) {

                    // Matching is a case-insensitive substring test on the English text only.
                    if (wordEntry.getEnglish().toLowerCase().contains(constraint.toString().toLowerCase())) {

                        // Prefix matches go into prefixList and other matches into filteredList. Each
                        // group keeps the order of items.
                        if (wordEntry.getEnglish().toLowerCase().startsWith(constraint.toString().toLowerCase()))
                            prefixList.add(wordEntry);
                        else
                            filteredList.add(wordEntry);
                    }
                }

                // entries starting with the search text come first
                filteredList.addAll(0, prefixList);

                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
            } else {
                filterResults.values = items;
                filterResults.count = items.size();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // When nothing matches, the count is zero and the rows already on screen stay as they
            // were.
            if (results.count != 0) {
                // The cast matches the ArrayList that performFiltering stores in values.
                displayedItems = (ArrayList<WordEntry>) results.values;
                notifyDataSetChanged();
            }
        }
    }

    public void stopSound() {
        // Sound playback is held by AppController, so the adapter's owner can stop it through here
        // without holding the controller itself.
        if (appController != null) {
            appController.stopSound();
        }
    }
}
