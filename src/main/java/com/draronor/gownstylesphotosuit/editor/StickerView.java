/*
 * Abstract sticker that wraps a main view from the subclass inside a FrameLayout. Around it sit a
 * translucent border and four corner handles: scale, delete, edit and rotate. initViews runs from
 * the constructor, builds these children and wires their listeners, each of which is given this
 * view. The gesture fields (down points, pivots, distances, start sizes and margins) are only
 * initialised here; the listeners in the same package can reach them. The static fields are shared
 * by every sticker.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

@SuppressLint("LongLogTag")
public abstract class StickerView extends FrameLayout {
	private BorderView borderView;
	private ImageView scaleHandle;
	private ImageView deleteHandle;
	private ImageView editHandle;
	private ImageView rotateHandle;
	int dragMode = 0;
	float downX = -1;
	float downY = -1;
	/**
	 * Used only as the starting inset of the rectangle in BorderView.onDraw.
	 */
	int borderInset = 70;
	int handleSize;
	private OnTouchListener rotateTouchListener;
	private OnTouchListener scaleTouchListener;
	float lastX = -1;
	float lastY = -1;
	public float pivotX = -1;
	public float pivotY = -1;
	boolean isDragging = false;
	public double lastDistance = -1;
	public double initialDistance = -1;
	float downRawX = -1;
	float downRawY = -1;
	public float startRotation = -1;
	public float startScale = -1;
	/**
	 * Both are 200 dp through dpToPx, e.g. 400 px at density 2.0.
	 */
	int minWidth, minHeight;
	public OnTouchListener dragTouchListener;
	float translateX = 0;
	float translateY = 0;

	/**
	 * Static, so one listener serves every sticker, and setting it replaces it for all of them.
	 */
	public static TextEditListener textEditListener = null;

	/**
	 * Static, so every sticker reads and writes the same centre.
	 */
	static double centerX = 0;
	static double centerY = 0;
	double angleOffset = 0;
	double startAngle;
	int downWidth, downHeight;
	float prevRawX, prevRawY;
	int touchStartX, touchStartY;
	int startWidth, startHeight;
	int startLeftMargin, startTopMargin;
	int lastWidth, lastHeight;
	/**
	 * Called from the constructor through initViews, before any subclass field initialisers run,
	 * so an implementation must not depend on its own fields.
	 */
	protected abstract View getMainView();

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	public StickerView(Context context) {
		super(context);
		initViews(context);

	}

	/**
	 * Child laid over the main view that strokes a rectangle; its visible look comes from the
	 * gray_back background at 30% alpha.
	 */
	private class BorderView extends View {

		public BorderView(Context context) {
			super(context);

		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// The cast holds because initViews adds this view to this FrameLayout with
			// FrameLayout.LayoutParams.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			Log.v("com.draronor.gownstylesphotosuit.vq1", "params.leftMargin: " + params.leftMargin);
			Rect mSrc = new Rect(borderInset, borderInset, canvas.getWidth()
					- borderInset, canvas.getHeight() - borderInset);
			// Each side is replaced by the view's bound minus its margin, e.g. left 42 with
			// leftMargin 42 gives 0.
			mSrc.left = getLeft() - params.leftMargin;
			mSrc.top = getTop() - params.topMargin;
			mSrc.right = getRight() - params.rightMargin;
			mSrc.bottom = getBottom() - (params.bottomMargin);
			Paint p = new Paint();
			p.setStrokeWidth(7);
			// The stroke is 7 px wide in a colour with zero alpha.
			p.setColor(Color.TRANSPARENT);
			p.setStyle(Paint.Style.STROKE);
			canvas.drawRect(mSrc, p);

		}
	}

	// true shows the border and handles, false hides them
	@SuppressLint("WrongConstant")
	public void setControlsVisible(boolean isVisible) {
		// The main view is left alone, so the content stays visible; INVISIBLE keeps the handles'
		// layout space, so the sticker's size does not change.
		if (!isVisible) {
			borderView.setVisibility(View.INVISIBLE);
			scaleHandle.setVisibility(View.INVISIBLE);
			deleteHandle.setVisibility(View.INVISIBLE);
			editHandle.setVisibility(View.INVISIBLE);
			rotateHandle.setVisibility(View.INVISIBLE);
		} else {
			borderView.setVisibility(View.VISIBLE);
			scaleHandle.setVisibility(View.VISIBLE);
			deleteHandle.setVisibility(View.VISIBLE);
			editHandle.setVisibility(View.VISIBLE);
			rotateHandle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Empty default hook for subclasses.
	 */
	protected void onControlsToggled(boolean isHidden) {

	}

	protected void onDeselected() {

	}

	public abstract EditableTextView getCurrentTextView();

	/**
	 * This class only stores this listener in operationListener and does not call it itself.
	 */
	public interface StickerListener {

		void onStickerPressed(OnTouchListener touchListener);

		void onStickerReleased(OnTouchListener touchListener);

		void onStickerTapped(MotionEvent ev);

	}

	public StickerListener operationListener;

	public void setOperationListener(StickerListener operationListener) {
		this.operationListener = operationListener;
	}

	public interface TextEditListener {
		public void onTextEdited(View view, String text);
	}

	/**
	 * Euclidean distance; e.g. (0,0) to (3,4) gives 5.
	 */
	final double distance(double x1, double y1, double x2, double y2) {
		return Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));
	}

	/**
	 * Scales by densityDpi / 180 and truncates. At 480 dpi the factor is about 2.667, so 32 dp
	 * gives 85 px and 150 dp gives 400 px. dpToPx uses density 3.0 at that dpi and gives 96 px for
	 * 32 dp.
	 */
	static int dpToPixels(float dp, Context context) {
		float dendity = context.getResources().getDisplayMetrics().densityDpi;
		float density1 = dendity / 180;
		return (int) (dp * density1);
	}

	private void initViews(Context context) {
		borderView = new BorderView(context);
		scaleHandle = new ImageView(context);
		deleteHandle = new ImageView(context);
		editHandle = new ImageView(context);
		rotateHandle = new ImageView(context);
		scaleHandle.setImageResource(R.drawable.zoominout);
		deleteHandle.setImageResource(R.drawable.remove);
		editHandle.setImageResource(R.drawable.edit);
		rotateHandle.setImageResource(R.drawable.rotation1);

		setTag("DraggableViewGroup");
		borderView.setTag("iv_border");
		scaleHandle.setTag("iv_scale");
		deleteHandle.setTag("iv_delete");
		editHandle.setTag("iv_edit");
		rotateHandle.setTag("iv_rotate");

		borderView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.gray_back));
		borderView.setAlpha(0.30f);

		// Half a handle's width, e.g. 85 / 2 = 42 px at 480 dpi. This inset places each corner
		// handle's centre on the border edge.
		int margin = dpToPixels(32, getContext()) / 2;
		// The starting size is a square of 150 dp on this scale.
		int imageSize = dpToPixels(150, getContext());
		LayoutParams layoutParams = new LayoutParams(imageSize, imageSize);

		LayoutParams borderParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		borderParams.setMargins(margin, margin, margin, margin);

		LayoutParams dragParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		dragParams.setMargins(margin, margin, margin, margin);

		LayoutParams scaleParams = new LayoutParams(dpToPixels(32, getContext()),dpToPixels(32, getContext()));
		scaleParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

		LayoutParams deleteParams = new LayoutParams(dpToPixels(32, getContext()),
				dpToPixels(32, getContext()));
		deleteParams.gravity = Gravity.RIGHT | Gravity.TOP;

		LayoutParams editParams = new LayoutParams(
				dpToPixels(32, getContext()), dpToPixels(32, getContext()));
		editParams.gravity = Gravity.LEFT | Gravity.TOP;

		LayoutParams rotateParams = new LayoutParams(
				dpToPixels(32, getContext()), dpToPixels(32, getContext()));
		rotateParams.gravity = Gravity.BOTTOM | Gravity.LEFT;

		setLayoutParams(layoutParams);

		// The main view is added first; FrameLayout draws children in the order they were added,
		// so the border and handles draw above it.
		addView(getMainView(), borderParams);
		addView(borderView, dragParams);
		addView(scaleHandle, scaleParams);
		addView(deleteHandle, deleteParams);
		addView(editHandle, editParams);
		addView(rotateHandle, rotateParams);

		dragTouchListener = new StickerTouchListener(this);
		rotateTouchListener = new RotateTouchListener(this);
		scaleTouchListener = new ResizeTouchListener(this);

		// Child views get touches before their parent's listener, so touches on the rotate and
		// scale handles go first to their own listeners.
		setOnTouchListener(dragTouchListener);
		rotateHandle.setOnTouchListener(rotateTouchListener);
		scaleHandle.setOnTouchListener(scaleTouchListener);
		deleteHandle.setOnClickListener(new StickerRemoveClickListener(this));
		editHandle.setOnClickListener(new StickerTextClickListener(this));

		// These use dpToPx (display density), not dpToPixels, so they scale differently from the
		// layout sizes above.
		this.handleSize = dpToPx(context, 25);
		this.minWidth = dpToPx(context, 200);
		this.minHeight = dpToPx(context, 200);
	}

	/**
	 * Uses the system display density; the result of context.getResources() is discarded. E.g. at
	 * density 2.0, 25 dp gives 50 px.
	 */
	public int dpToPx(Context context, int dp) {
		context.getResources();
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}

	long lastEventTime;

	/**
	 * Same formula as distance with the terms swapped, so it gives the same result.
	 */
	double pointDistance(double x1, double y1, double x2, double y2) {
		return Math.sqrt(Math.pow((y2 - y1), 2) + Math.pow((x2 - x1), 2));
	}


	// Applies a size changed in the layout params.
	void applySize(boolean widthChanged) {
		// Setting the same params object again requests a new layout, which applies any width or
		// height already changed in it; widthChanged is not read.
		setLayoutParams(getLayoutParams());
	}

	/**
	 * This only schedules a redraw and does not re-layout, so size changes go through applySize.
	 */
	void refresh() {
		invalidate();
	}

	/**
	 * Static, so one saved scale pair and angle are shared by every sticker.
	 */
	static double savedScaleX = 0;
	static double savedAngle = 0;
	static double savedScaleY = 0;
}
