/*
 * Shows one post fetched by id, with read-aloud, favourite, share and comment features. onCreate
 * reads the id and launch flags from the intent, builds the views and the web view, and checks the
 * favourites table. It then creates the speech manager and comments adapter, starts the post
 * request, and attaches the listeners. The helper listener and callback classes use
 * package-private fields such as postResponse, speechText, comments and isFavourite. Comments are
 * reloaded from the post's first replies link after a comment is posted here, and when the comment
 * list screen reports an added comment.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import lib.app.core.adapter.CommentsAdapter;
import lib.app.core.api.client.ApiClient;
import shared.app.core.data.model.post.content.Comment;
import lib.app.core.api.model.post.data.PostDetail;
import shared.app.core.database.dao.FavouriteDao;
import shared.app.core.favourite.FavouriteItem;
import shared.app.core.fragment.CommentDialogFragment;
import lib.app.core.util.SpeechManager;
import lib.app.core.web.WebViewController;

import java.util.ArrayList;
import java.util.List;

public class PostDetailsActivity extends NavigationDrawerActivity implements CommentDialogFragment.OnCommentListener {
    private Context appContext;
    ImageView postImage;
    TextView titleText, authorText, dateText, commentCountText;
    private ImageButton speakerButton, favouriteButton, shareButton;
    private WebView webView;
    private RecyclerView commentsRecycler;
    private AdView bannerAd;
    RelativeLayout commentListLayout, postDetailsLayout;
    InterstitialAd interstitialAd;

    FavouriteDao favouriteDao;
    Activity activity;
    /**
     * Null until assigned elsewhere, and cleared again in onDestroy. onCommentPosted and
     * onActivityResult read its first replies link, so both rely on the post having been set.
     */
    PostDetail postResponse = null;
    private List<FavouriteItem> favourites;
    List<Comment> comments;
    /**
     * comments and loadedComments must be ArrayList instances because initData casts them for
     * CommentsAdapter; initFields creates them that way.
     */
    List<Comment> pendingComments, loadedComments;
    WebViewController webViewController;
    /**
     * Read by toggleSpeech at the moment speech starts, so it must be set before the speaker
     * button is used.
     */
    String speechText;

    private SpeechManager speechManager;
    CommentsAdapter commentsAdapter = null;

    /**
     * postId stays 0 when the intent has no post_id. commentsLimit passes 5 as the limit on every
     * getComments request.
     */
    int postId, commentsLimit = 5;
    boolean isFavourite = false;
    /**
     * True while the speaker button shows the stop icon; toggleSpeech flips it and onResume forces
     * it back to false.
     */
    private boolean isSpeaking = false;
    private boolean fromPush = false, fromAppLink = false;


    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initFields must come first because initWebView, called from initViews, passes the
        // activity field it sets. initData must precede setListeners because it creates
        // commentsAdapter, which is null until then.
        initFields();   //Initialize Member variables
        initViews();    //Prepare views
        initData(); //Initialize data
        setListeners(); //Initialize listeners
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop has already stopped speech, so on return the flag and icon are reset to the idle
        // speaker to match.
        if (isSpeaking) {
            isSpeaking = false;
            speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_speaker));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        speechManager.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        speechManager.stop();
        postResponse = null;
    }


    //Initialize Member variables
    private void initFields() {
        activity = this;
        appContext = activity.getApplicationContext();

        favourites = new ArrayList<>();
        comments = new ArrayList<>();
        pendingComments = new ArrayList<>();
        loadedComments = new ArrayList<>();

        // Read data from Intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without a post_id extra the id falls back to 0, and loadPost then requests post 0.
            postId = extras.getInt("post_id", 0);

            // Each launch flag is set only when its key is present, so a missing key keeps the
            // default false that navigateBack checks.
            if (extras.containsKey("from_push"))
                fromPush = extras.getBoolean("from_push");

            if (extras.containsKey("from_app_link"))
                fromAppLink = extras.getBoolean("from_app_link");
        }
    }

    //Prepare views
    private void initViews() {
        setContentView(R.layout.activity_post_details);

        postDetailsLayout = findViewById(R.id.lyt_post_details);
        commentListLayout = findViewById(R.id.lyt_comment_list);

        postImage = findViewById(R.id.post_img);
        titleText = findViewById(R.id.title_text);
        authorText = findViewById(R.id.post_author);
        dateText = findViewById(R.id.date_text);
        speakerButton = findViewById(R.id.imgBtnSpeaker);

        //Favourite
        favouriteButton = findViewById(R.id.imgBtnFavourite);

        //Share
        shareButton = findViewById(R.id.imgBtnShare);

        initWebView();  //Initialize WebView

        commentCountText = findViewById(R.id.comment_count);
        commentsRecycler = findViewById(R.id.rvComments);
        commentsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        bindStatusViews();
        initToolbar();  //Initialize toolbar
        configureActionBar();   //Configure the action bar
    }

    //Load banner ad
    private void loadBannerAd() {
        String bannerAdId = "YOUR_BANNER_PLACEMENT_ID";
        bannerAd = new AdView(this, bannerAdId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);

        bannerAd.loadAd();
    }

    //Load and cache  'Interstitial Ad'
    final void createInterstitialAd() {
        String facebookInterstitialID = "YOUR_INTERSTITIAL_PLACEMENT_ID";

        interstitialAd = new InterstitialAd(this, facebookInterstitialID);
        // Builds the load config around a listener given this activity and starts loading; nothing
        // in this method shows the ad.
        InterstitialAdLoadListener listener = new InterstitialAdLoadListener(this);

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    //Initialize listeners
    public void setListeners() {
        speakerButton.setOnClickListener(new SpeakerClickListener(this));

        favouriteButton.setOnClickListener(new FavouriteClickListener(this)); //Favourite

        shareButton.setOnClickListener(new ShareClickListener(this));   //Share

        commentsAdapter.setOnItemClickListener(new CommentsAdapterListener(this)); //When the user clicks on a comment

        commentCountText.setOnClickListener(new CommentCountClickListener(this)); //Go to the 'comments-page'

    }

    //Initialize pre-requisites for WebView
    public void initWebView() {
        webView = findViewById(R.id.web_view);
        webViewController = new WebViewController(webView, activity);
        webViewController.initSettings();
        webViewController.setListener(new WebViewListener(this));
    }

    //Pull isFavourite level from database and initialize other critical objects
    private void initData() {
        //Check if the post is favourite
        favouriteDao = new FavouriteDao(appContext);
        favourites.addAll(favouriteDao.getAllFavourites());
        // Stops at the first stored favourite with this post id. For example, favourites for posts
        // 3, 7 and 12 with postId 7 set isFavourite at index 1.
        for (int i = 0; i < favourites.size(); i++) {
            if (favourites.get(i).getPostId() == postId) {
                isFavourite = true;
                break;
            }
        }

        speechManager = new SpeechManager(activity);
        // The casts hold because initFields created both lists as ArrayList.
        commentsAdapter = new CommentsAdapter(activity, (ArrayList<Comment>) comments, (ArrayList<Comment>) loadedComments);
        commentsRecycler.setAdapter(commentsAdapter);

        // To load the post
        showLoading();
        // loadPost only enqueues the request, so the banner ad below starts loading while the post
        // is still in flight.
        loadPost();

        // Loading Banner Ad
        loadBannerAd();
    }

    final void toggleSpeech() {
        // Stopping clears the flag, and speaking sets it using whatever speechText holds at that
        // time; the icon is then redrawn from the new state.
        if (isSpeaking) {
            speechManager.stop();
            isSpeaking = false;
        } else {
            speechManager.speak(speechText);
            isSpeaking = true;
        }
        updateSpeakerIcon();
    }

    private void updateSpeakerIcon() {
        if (isSpeaking)
            speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_speaker_stop));
        else
            speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_speaker));
    }

    public void updateFavouriteIcon() {
        // ic_book marks a favourite and ic_un_book a non-favourite.
        if (isFavourite)
            favouriteButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_book));
        else
            favouriteButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_un_book));
    }

    //Pull Post from API
    public void loadPost() {
        // Enqueued asynchronously; PostDetailFetchCallback receives this activity and handles the
        // response.
        ApiClient.getInstance().getPost(postId).enqueue(new PostDetailFetchCallback(this));
    }

    public void loadComments(String repliesLink) {
        // The callback is given the same replies link the request used, along with this activity;
        // each request asks for commentsLimit comments.
        ApiClient.getInstance().getComments(repliesLink, commentsLimit).enqueue(new CommentsLoadCallback(this, repliesLink));
    }

    @Override
    public void onCommentPosted(Boolean isSuccess, Comment comment) {
        // A failed post leaves the list untouched; on success the comments reload from the loaded
        // post's first replies link.
        if (isSuccess)
            loadComments(postResponse.getLinks().getReplies().get(0).getHref());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results are ignored. Only request code 0 with a result intent is
        // checked for an added comment, which triggers the same reload as posting here.
        if (resultCode != RESULT_OK) return;

        if (requestCode == 0 && data != null) {
            if (CommentListActivity.isCommentAdded(data))
                loadComments(postResponse.getLinks().getReplies().get(0).getHref());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void navigateBack() {
        // Navigating back to Main Activity if started from Push notification or app-link
        if (fromPush || fromAppLink) {
            Intent homeIntent = new Intent(this, MainActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
        }

        finish();
    }


}
