/*
 * Draws a ring with a highlighted arc over it and a percentage label in the middle, all at fixed
 * pixel positions. init builds three paints and the arc bounds from strokeWidth, margin and
 * radius. onDraw then draws the full background circle, the arc on top of it and the text. The arc
 * always spans 270 degrees and init sets percent to 75, so the two agree only because 270 is three
 * quarters of 360.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class WalletPieGraph extends View {

	private Paint ringPaint; //背景环的画笔
	private float strokeWidth = 50; //背景环的宽度
	/**
	 * A stroke is centred on its path, so a margin of half the stroke keeps the ring's outer edge
	 * in view. The centre sits at 25 + 200 = 225, and the ring reaches out to 225 + 200 + 25 =
	 * 450.
	 */
	private float margin = strokeWidth / 2; //边缘空白
	private float centerX = margin + 200; //中心点x
	private float centerY = margin + 200; //中心点y
	private float radius = 200; //扇形半径
	private Paint arcPaint; //扇形的画笔
	private RectF arcBounds; //扇形的范围
	private Paint textPaint; //中间文字的画笔
	private int percent; //占比

	public WalletPieGraph(Context context) {
		super(context);
		init();
	}

	public WalletPieGraph(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public WalletPieGraph(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		//背景环
		ringPaint = new Paint();
		ringPaint.setColor(Color.BLUE);
		ringPaint.setAntiAlias(true);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(strokeWidth);

		//扇形
		arcPaint = new Paint();
		arcPaint.setColor(Color.YELLOW);
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(strokeWidth);

		//文字画笔
		textPaint = new Paint();
		textPaint.setColor(Color.RED);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(50);
		textPaint.setTextAlign(Paint.Align.CENTER);

		//扇形范围
		float left = margin;
		float top = margin;
		float right = margin + radius * 2;
		float bottom = margin + radius * 2;
		// The square runs from 25 to 425 on each axis, the same circle as the ring, so the arc
		// lies exactly on it.
		arcBounds = new RectF(left, top, right, bottom);

		percent = 75;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 背景环
		canvas.drawCircle(centerX, centerY, radius, ringPaint);

		// 占比扇形，从3点钟方向开始画270度
		canvas.drawArc(arcBounds, 0, 270, false, arcPaint);

		// 占比文字
		String percentStr = percent + "%";
		// The y value is the text baseline, so the label sits just above the centre rather than
		// centred on it.
		canvas.drawText(percentStr, centerX, centerY, textPaint);
	}

}
