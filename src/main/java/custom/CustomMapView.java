/*
 * Shows a map image from the app's assets scaled to the screen, and lets callers mark a location
 * on it with a filled dot or by filling the light area around a point. setImage loads the asset
 * into a mutable bitmap and binds newCanvas to it. setLocation reloads the image before drawing,
 * so each call starts from a clean map and earlier marks are lost. The constructor fixes width and
 * height once from the first image, and onMeasure and onDraw reuse those sizes.
 */
package custom;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.valvotec.georo.NodeDeque;
import com.valvotec.georo.models.LocationInImage;

import java.io.BufferedInputStream;
import java.io.IOException;

public class CustomMapView extends View {
	Paint cityPaint;
	/**
	 * The mutable copy that marks are drawn onto; newCanvas draws into it and onDraw displays it.
	 */
	Bitmap btmBackground;
	AssetManager am;
	Rect src;
	Rect destForced;
	DisplayMetrics metrics;
	double ratio;

	Canvas newCanvas;

	int width;
	int height;

	public CustomMapView(Context context, AttributeSet attrs)
			throws IOException {
		super(context, attrs);
		am = context.getAssets();
		setImage("romania.png");

		cityPaint = new Paint();
		cityPaint.setColor(Color.BLACK);
		cityPaint.setStyle(Paint.Style.FILL);

		Display display = ((WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();
		metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		// scale the image to the screen width (or to a fixed height on narrow
		// screens) without distorting its aspect ratio
		if (metrics.widthPixels > 350) {
			// Example: a 720 px wide screen and a 480 x 320 image give ratio 1.5 and a 720 x 480
			// view. On a narrow screen a 320 px high image gives ratio 0.625 and a 300 x 200 view.
			ratio = (double) metrics.widthPixels / btmBackground.getWidth();
			width = metrics.widthPixels;
			height = (int) (btmBackground.getHeight() * ratio);
		} else {
			height = 200;
			ratio = height / ((double) btmBackground.getHeight());
			width = (int) (btmBackground.getWidth() * ratio);
		}
		setMeasuredDimension(width, height);

		destForced = new Rect(0, 0, width, height);
	}

	private void setImage(String imageName) {
		try {
			BufferedInputStream buf = new BufferedInputStream(
					am.open(imageName));

			Bitmap assetBitmap = BitmapFactory.decodeStream(buf);
			buf.close();
			// Decoded bitmaps are immutable by default and a Canvas needs a mutable one, hence the
			// copy.
			btmBackground = assetBitmap.copy(assetBitmap.getConfig(), true);

			newCanvas = new Canvas(btmBackground);

			// original image source size
			src = new Rect(0, 0, btmBackground.getWidth(),
					btmBackground.getHeight());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setLocation(LocationInImage location, boolean fillArea) {
		setImage(location.getImageName());
		if (fillArea) {
			floodFill(location.getX(), location.getY());
		} else {
			newCanvas.drawCircle(location.getX(), location.getY(), 15,
					cityPaint);
		}
	}

	private void floodFill(int x, int y) {
		Paint blackPaint = new Paint();
		blackPaint.setColor(Color.BLACK);
		// Without anti-aliasing each point paints exactly its own pixel.
		blackPaint.setAntiAlias(false);

		Point initialPoint = new Point(x, y);

		NodeDeque q = new NodeDeque();
		q.insertLast(initialPoint);

		// Each light pixel is painted black before its four neighbours are queued, so it fails the
		// brightness test when it is reached again; this is what lets the loop end.
		while (!q.isEmpty()) {
			// pick next point
			try {
				Point n = q.removeLast();
				// A light region may touch the edge: points beyond the bitmap are skipped.
				if (n.x < 0 || n.y < 0 || n.x >= btmBackground.getWidth()
						|| n.y >= btmBackground.getHeight()) {
					continue;
				}
				int color = btmBackground.getPixel(n.x, n.y);
				int blue = Color.blue(color);
				int red = Color.red(color);
				int green = Color.green(color);

				// Only pixels whose red, green and blue are all above 200 belong to the area, so
				// darker pixels such as borders stop the fill.
				if ((blue > 200) && (red > 200) && (green > 200)) {
					newCanvas.drawPoint(n.x, n.y, blackPaint);
					Point west = new Point(n.x - 1, n.y);
					q.insertLast(west);

					Point east = new Point(n.x + 1, n.y);
					q.insertLast(east);

					Point north = new Point(n.x, n.y + 1);
					q.insertLast(north);

					Point south = new Point(n.x, n.y - 1);
					q.insertLast(south);
				}
			} catch (NodeDeque.EmptyDequeException e) {
				// cannot happen: the deque was checked for emptiness
				e.printStackTrace();
			}

		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// draw mapBitMap
		canvas.drawBitmap(btmBackground, src, destForced, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Reports the size chosen in the constructor whatever the parent's measure specs ask for.
		setMeasuredDimension(width, height);
	}

}
