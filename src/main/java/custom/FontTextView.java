/*
 * TextView that takes its typeface from the shared Service instance and requests the low-profile
 * system UI. All three constructors repeat the same setup.
 */
package custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import service.Service;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FontTextView extends TextView {

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The font is fetched once, when the view is built, so later changes to the font held by
		// Service do not reach views that already exist.
		this.setTypeface(Service.getInstance().getFont());
		// Unlike FontDrawButton, this check gates on API level 14 rather than 11.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// request the low-profile system UI mode
			this.setSystemUiVisibility(View.STATUS_BAR_HIDDEN);
		}
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setTypeface(Service.getInstance().getFont());
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// request the low-profile system UI mode
			this.setSystemUiVisibility(View.STATUS_BAR_HIDDEN);
		}
	}

	public FontTextView(Context context) {
		super(context);
		this.setTypeface(Service.getInstance().getFont());

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// request the low-profile system UI mode
			this.setSystemUiVisibility(View.STATUS_BAR_HIDDEN);
		}
	}
}
