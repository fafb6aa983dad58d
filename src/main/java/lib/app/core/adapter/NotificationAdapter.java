package lib.app.core.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.item.NotificationItem;
import shared.app.core.listener.OnItemClickListener;

/**
 * Stored notifications, unread ones in bold; taps on the row and on its remove icon are reported
 * with the tapped view.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<NotificationItem> notifications;
    private OnItemClickListener listener;

    public NotificationAdapter(Activity activity, ArrayList<NotificationItem> notifications) {
        this.activity = activity;
        this.notifications = notifications;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationItem notification = notifications.get(position);
        int style = notification.isRead() ? Typeface.NORMAL : Typeface.BOLD;
        holder.title.setText(notification.getTitle());
        holder.title.setTypeface(null, style);
        holder.message.setText(notification.getMessage());
        holder.message.setTypeface(null, style);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title, message;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.notification_title);
            message = view.findViewById(R.id.notification_message);
            view.setOnClickListener(this);
            view.findViewById(R.id.ivRemoveNotification).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
