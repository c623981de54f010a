/*
 * Button that applies a font loaded from the Service.TYPEFACE_PATH asset, a fixed background
 * drawable and 14 pt text, whichever constructor the inflater or code uses. Each of the three
 * constructors repeats the same setup, so a styling change must be made in all of them.
 */
package custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.valvotec.georo.R;

import service.Service;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FontDrawButton extends Button {

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public FontDrawButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Loads a new Typeface from the asset for every button, unlike FontTextView, which reuses
		// the one held by Service.
		Typeface tf = Typeface.createFromAsset(context.getAssets(),
				Service.TYPEFACE_PATH);

		this.setTypeface(tf);
		this.setBackgroundResource(R.drawable.btn_def_normal);
		// COMPLEX_UNIT_PT is points (1/72 inch), so the physical text size stays the same across
		// screen densities.
		this.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14);
		// setSystemUiVisibility exists only from API level 11, so older devices skip this call.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// request the low-profile system UI mode
			this.setSystemUiVisibility(View.STATUS_BAR_HIDDEN);
		}
	}

	public FontDrawButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface tf = Typeface.createFromAsset(context.getAssets(),
				Service.TYPEFACE_PATH);

		this.setTypeface(tf);
		this.setBackgroundResource(R.drawable.btn_def_normal);
		this.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14);
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// request the low-profile system UI mode
			this.setSystemUiVisibility(View.STATUS_BAR_HIDDEN);
		}
	}

	public FontDrawButton(Context context) {
		super(context);
		Typeface tf = Typeface.createFromAsset(context.getAssets(),
				Service.TYPEFACE_PATH);

		this.setTypeface(tf);
		this.setBackgroundResource(R.drawable.btn_def_normal);
		this.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14);
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// request the low-profile system UI mode
			this.setSystemUiVisibility(View.STATUS_BAR_HIDDEN);
		}
	}
}
