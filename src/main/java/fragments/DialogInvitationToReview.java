package fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.flurry.android.FlurryAgent;
import com.valvotec.georo.Debug;
import com.valvotec.georo.R;
import com.valvotec.georo.ScoreActivity;

/**
 * Alert dialog asking the player to review the app. The positive button opens the app's store page
 * through an ACTION_VIEW intent. The negative button closes the dialog and restarts the game
 * through the hosting ScoreActivity. Both buttons log the choice to analytics only in production
 * builds.
 */
public class DialogInvitationToReview extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.str_intiation_to_review);
		builder.setTitle(R.string.str_intiation_to_review_title);
		builder.setPositiveButton(
				getString(R.string.str_intiation_to_review_review),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Events are sent only when Debug.isProduction() is true, so
						// non-production runs are not counted.
						if (Debug.isProduction()) {
							FlurryAgent.logEvent("dialog_review_yes");
						}
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri
								.parse("market://details?id=com.valvotec.georo"));
						getActivity().startActivity(i);
					}
				});
		builder.setNegativeButton(
				getString(R.string.str_intiation_to_review_continue_game),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (Debug.isProduction()) {
							FlurryAgent.logEvent("dialog_review_no");
						}
						// Dismisses before calling retryGame, and the cast that follows requires
						// the host to be a ScoreActivity.
						dialog.dismiss();
						((ScoreActivity) getActivity()).retryGame();
					}
				});
		return builder.create();
	}
}
