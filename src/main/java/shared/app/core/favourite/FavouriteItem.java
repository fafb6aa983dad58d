package shared.app.core.favourite;

/**
 * A post marked as favourite, kept with what its row shows.
 */
public class FavouriteItem {
    private final int postId;
    private final String title;
    private final String imageUrl;

    public FavouriteItem(int postId, String title, String imageUrl) {
        this.postId = postId;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public int getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
