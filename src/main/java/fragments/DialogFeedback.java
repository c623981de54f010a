/*
 * Dialog that tells the player whether an answer was right, showing an image and a message, plus
 * the correct answer when it was wrong. The type and answer travel in the fragment arguments so
 * that a recreated fragment rebuilds the same view. On resume it notifies the hosting
 * QuestionPlaylistActivity.
 */
package fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvotec.georo.R;

import models.FeedBackType;

import prilaTor.QuestionPlaylistActivity;

public class DialogFeedback extends DialogFragment {
	private FeedBackType feedbackType;
	private String answer;

	/**
	 * Used by the system when it recreates the fragment; the type and answer then come back from
	 * the arguments.
	 */
	public DialogFeedback() {
	}

	/**
	 * Stores both values only in the arguments bundle; onCreateView fills the fields from it.
	 */
	public DialogFeedback(final FeedBackType type, final String answer) {
		Bundle arguments = new Bundle();
		arguments.putSerializable("feedbackType", type);
		arguments.putString("answer", answer);
		setArguments(arguments);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		feedbackType = (FeedBackType) getArguments().getSerializable("feedbackType");
		answer = getArguments().getString("answer");
		final View v = inflater.inflate(R.layout.feedback, container, false);
		TextView answerQuality = ((TextView) v
				.findViewById(R.id.feedBAnswerQuality));
		TextView correctAnswer = ((TextView) v
				.findViewById(R.id.feedBCorrectAnswer));
		ImageView imageAnswer = ((ImageView) v.findViewById(R.id.feedBImage));
		// QUESTION matches neither branch, so the layout's own image and texts stay as inflated.
		if (feedbackType == FeedBackType.GOOD) {
			imageAnswer.setImageResource(R.drawable.good);
			answerQuality.setText(R.string.good_answer);
			correctAnswer.setVisibility(View.INVISIBLE);
		} else if (feedbackType == FeedBackType.BAD) {
			imageAnswer.setImageResource(R.drawable.bad);
			answerQuality.setText(R.string.bad_answer);
			correctAnswer.setVisibility(View.VISIBLE);
			String corr = getString(R.string.correct_answer);
			// The correct_answer string is a format pattern, and the given answer fills its
			// placeholder.
			correctAnswer.setText(String.format(corr, answer));
		}
		return v;
	}

	@Override
	public void onResume() {
		// The host activity must be a QuestionPlaylistActivity, because any other host makes this
		// cast throw.
		QuestionPlaylistActivity activity = (QuestionPlaylistActivity) getActivity();
		activity.fragmentOnScreen();
		super.onResume();
	}
}
