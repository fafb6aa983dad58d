/*
 * Immutable value holding one row of the notification table. NotificationDao builds it with read
 * already converted from is_read to a boolean.
 */
package shared.app.core.item;

/**
 * A stored push notification; postId is empty when it points at no post.
 */
public class NotificationItem {
    private final int id;
    private final String title;
    private final String message;
    private final String postId;
    /**
     * Fixed when the row is loaded, so a read state changed later in the database appears only
     * after a new load.
     */
    private final boolean read;

    public NotificationItem(int id, String title, String message, String postId, boolean read) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.postId = postId;
        this.read = read;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPostId() {
        return postId;
    }

    public boolean isRead() {
        return read;
    }
}
