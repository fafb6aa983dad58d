/*
 * Declares the Retrofit calls for categories, posts, a single post, comments and menus. ApiClient
 * builds the implementation, and each method returns an unstarted Call.
 */
package lib.app.core.api.client;

import java.util.List;

import lib.app.core.api.model.post.data.PostDetail;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import shared.app.core.api.model.category.Category;
import shared.app.core.api.model.menu.MenuResponse;
import shared.app.core.api.model.menu.SubMenu;
import shared.app.core.data.model.post.content.Comment;
import shared.app.core.data.model.post.content.Post;

/**
 * The WordPress REST API endpoints the app reads, relative to the site's wp-json/ address.
 * List endpoints send the page count in the x-wp-totalpages header.
 */
public interface ApiService {

    /**
     * per_page sets how many categories come back in one request; WordPress accepts values up to
     * 100.
     */
    @GET("wp/v2/categories")
    Call<List<Category>> getCategories(@Query("per_page") int perPage);

    @GET("wp/v2/categories")
    Call<List<Category>> getCategoriesPage(@Query("page") int page);

    @GET("wp/v2/posts")
    Call<List<Post>> getRecentPosts(@Query("page") int page);

    /**
     * sticky=true is fixed in the path, and Retrofit appends page after it as a further query
     * parameter.
     */
    @GET("wp/v2/posts?sticky=true")
    Call<List<Post>> getFeaturedPosts(@Query("page") int page);

    /**
     * page starts at 1. SubCategoryListActivity keeps requesting while page is below the
     * x-wp-totalpages header.
     */
    @GET("wp/v2/posts")
    Call<List<Post>> getCategoryPosts(@Query("page") int page, @Query("categories") int categoryId);

    /**
     * Returns only the first page of matches, at WordPress's default page size.
     */
    @GET("wp/v2/posts")
    Call<List<Post>> searchPosts(@Query("search") String query);

    /**
     * _embed=1 makes WordPress include linked resources such as the author, which PostDetail reads
     * from _embedded.
     */
    @GET("wp/v2/posts/{id}?_embed=1")
    Call<PostDetail> getPost(@Path("id") int id);

    /**
     * url is a post's replies link (_links.replies[0].href), which already names the post.
     */
    @GET
    Call<List<Comment>> getComments(@Url String url, @Query("per_page") int count);

    /**
     * Sent as a form body. In WordPress, parent 0 posts a top-level comment, and any other value
     * replies to that comment.
     */
    @FormUrlEncoded
    @POST("wp/v2/comments")
    Call<Comment> postComment(@Field("post") int postId, @Field("parent") int parentId,
                              @Field("author_name") String name, @Field("author_email") String email,
                              @Field("content") String content);

    /**
     * The wp-api-menus namespace is not part of core WordPress, so these calls need a plugin on
     * the site that serves it.
     */
    @GET("wp-api-menus/v2/menus")
    Call<List<SubMenu>> getSubMenus();

    @GET("wp-api-menus/v2/menus/{id}")
    Call<MenuResponse> getMenuItems(@Path("id") int menuId);
}
