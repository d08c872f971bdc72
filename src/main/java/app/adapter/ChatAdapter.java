/*
 * Binds chat threads to rows and highlights those whose id is in a separate list of selected ids.
 * setChats and setSelectedIds each replace their whole list by reference and redraw every row;
 * refresh redraws after the caller has changed a list in place. Selection is matched by chat id,
 * so ids must match between the two lists.
 */
package app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ChatThread;

/**
 * The saved chats, one row each: the contact's picture and name, the last message and its time.
 * Selected chats are highlighted.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatHolder> {

    private final Context context;
    /**
     * Starts empty, so the adapter shows no rows until setChats is called.
     */
    private List<ChatThread> chats = new ArrayList<>();
    private List<String> selectedIds = new ArrayList<>();

    public ChatAdapter(Context context) {
        this.context = context;
    }

    public ChatThread getChat(int position) {
        return chats.get(position);
    }

    /**
     * The shown list itself: what the caller removes from it leaves the list.
     */
    public List<ChatThread> getChats() {
        return chats;
    }

    public void setChats(List<ChatThread> chats) {
        this.chats = chats;
        notifyDataSetChanged();
    }

    public void setSelectedIds(List<String> chatIds) {
        this.selectedIds = chatIds;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatHolder(LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(ChatHolder holder, int position) {
        ChatThread chat = chats.get(position);
        // The name view shows the chat's id; no other name field is read.
        holder.name.setText(chat.getId());
        holder.lastMessage.setText(chat.getText());
        // getTime is taken as milliseconds since the epoch and shown relative to now, for example
        // as "5 minutes ago".
        holder.time.setText(DateUtils.getRelativeTimeSpanString(chat.getTime()));
        byte[] picture = chat.getPicture();
        if (picture != null) {
            // The bytes are decoded again on every bind; if decoding yields null, the view is left
            // with no image.
            holder.picture.setImageBitmap(BitmapFactory.decodeByteArray(picture, 0, picture.length));
        } else {
            holder.picture.setImageResource(R.drawable.user_icon);
        }
        // The background is set on every bind, not only for selected rows, because holders are
        // reused and would otherwise keep an earlier row's highlight.
        holder.itemView.setBackgroundResource(selectedIds.contains(chat.getId())
                ? R.color.recovery_selected : android.R.color.transparent);
    }

    static class ChatHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView name;
        final TextView lastMessage;
        final TextView time;

        ChatHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.chat_picture);
            name = view.findViewById(R.id.chat_name);
            lastMessage = view.findViewById(R.id.chat_last_message);
            time = view.findViewById(R.id.chat_time);
        }
    }
}
