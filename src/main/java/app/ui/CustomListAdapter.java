/*
 * List adapter that shows each entry of its own items list as white text in a custom_list row,
 * with every row disabled. A row and its ViewHolder are inflated once and then reused through the
 * view's tag. The count and contents come from the items field, not from the list passed to the
 * constructor. Both items and context must be assigned before the list is shown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralvono.ilyasapps.additiontables.R;

import java.util.ArrayList;
import java.util.List;

import common.ViewHolder;

public final class CustomListAdapter extends ArrayAdapter {

    public ArrayList items;
    public Context context;

    public CustomListAdapter(Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
    }

    /**
     * Returning false for every position makes each row non-clickable and not selectable.
     */
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    // Reuses the row and its holder, inflating R.layout.custom_list when there is none yet.
    public final View bindView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent ignores the layout params of the row's root in the XML.
            row = inflater.inflate(R.layout.custom_list, null, true);

            holder = new ViewHolder();
            holder.textView = (TextView) row.findViewById(R.id.textView);

            // Storing the holder in the tag lets recycled rows skip findViewById on later calls.
            row.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Null entries are skipped, so the row keeps whatever text and color it already had.
        if (items.get(position) != null) {
            holder.textView.setTextColor(Color.WHITE);
            // Entries must be CharSequence values; anything else makes this cast throw
            // ClassCastException.
            holder.textView.setText((CharSequence) items.get(position));
        }

        return row;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are 0 through getCount() - 1.
        return position;
    }

    @Override
    public int getCount() {
        // Uses items rather than the superclass list; a null items field throws here.
        return items.size();
    }
}
