/*
 * Shows the comment form and reads the post and parent ids from the arguments that newInstance
 * sets, so the dialog must be created through newInstance. The send button posts name, email and
 * text through ApiClient asynchronously. Both an answer and a failure end in report, which tells
 * the host activity if it implements OnCommentListener, then closes the dialog on success or shows
 * a toast. A response with an error status counts as a failure, just like a network error.
 */
package shared.app.core.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvonix.learn_computer_engineering.R;

import lib.app.core.api.client.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shared.app.core.data.model.post.content.Comment;

/**
 * Form for a new comment on a post (parentId above 0 makes it a reply); the host activity, when it
 * is an OnCommentListener, is told how the posting went.
 */
public class CommentDialogFragment extends DialogFragment {
    private EditText nameText, emailText, commentText;

    public interface OnCommentListener {
        void onCommentPosted(Boolean isSuccess, Comment comment);
    }

    /**
     * The ids go into a Bundle because fragment arguments survive recreation of the fragment,
     * while constructor fields do not.
     */
    public static CommentDialogFragment newInstance(int postId, int parentId) {
        Bundle args = new Bundle();
        args.putInt("post_id", postId);
        args.putInt("parent_id", parentId);
        CommentDialogFragment fragment = new CommentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        nameText = view.findViewById(R.id.et_name);
        emailText = view.findViewById(R.id.et_email);
        commentText = view.findViewById(R.id.et_comment);
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        return view;
    }

    private void send() {
        // Math.max turns any negative parent id into 0, so for example -1 posts a top-level
        // comment rather than a reply.
        ApiClient.getInstance().postComment(getArguments().getInt("post_id"), Math.max(getArguments().getInt("parent_id"), 0),
                nameText.getText().toString(), emailText.getText().toString(), commentText.getText().toString())
                .enqueue(new Callback<Comment>() {
                    @Override
                    public void onResponse(Call<Comment> call, Response<Comment> response) {
                        // isSuccessful is true only for 2xx statuses, and only then is the body
                        // the parsed Comment.
                        report(response.isSuccessful(), response.body());
                    }

                    @Override
                    public void onFailure(Call<Comment> call, Throwable t) {
                        // Network and conversion errors arrive here and are reported the same way
                        // as a rejected response.
                        report(false, null);
                    }
                });
    }

    /**
     * On success the dialog closes; on failure it stays open with a message.
     */
    private void report(boolean isSuccess, Comment comment) {
        if (getActivity() instanceof OnCommentListener)
            ((OnCommentListener) getActivity()).onCommentPosted(isSuccess, isSuccess ? comment : null);
        if (isSuccess)
            dismiss();
        else
            Toast.makeText(getActivity(), R.string.comment_failed, Toast.LENGTH_SHORT).show();
    }
}
