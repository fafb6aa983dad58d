package shared.app.core.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.api.model.menu.MenuTab;
import shared.app.core.listener.OnItemClickListener;

/**
 * The home screen's horizontal menu tabs.
 */
public class MenuTabAdapter extends RecyclerView.Adapter<MenuTabAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<MenuTab> tabs;
    private OnItemClickListener listener;

    public MenuTabAdapter(Activity activity, ArrayList<MenuTab> tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_menu_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(tabs.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tab_title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
