/*
 * Draws a fixed donut chart. Each of four sectors takes its weight as a percentage of 360 degrees
 * and gets its own RGB colour and a percentage label placed three quarters of the radius out along
 * its middle. A white disk then covers the centre. Positions come from the screen size read in the
 * constructor, not from the view's own size.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;

public class View_round extends View {

	/**
	 * The weights add up to 100, so the sectors close the full circle. Each index matches the
	 * colour row with the same index in sectorColors.
	 */
	private final float[] sectorWeights = { 20, 30, 10, 40 };
	private final int[][] sectorColors = { { 77, 83, 97 },
			{ 148, 159, 181 }, { 253, 180, 90 }, { 52, 194, 188 } };
	private int screenWidth, screenHeight;

	public View_round(Context context) {
		super(context);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
	}

	@Override
	public void onDraw(Canvas canvas) {
		//背景色为白色
		canvas.drawColor(Color.WHITE);

		float cx = screenWidth / 2; //中心点x坐标
		float cy = screenHeight / 3; //中心点y坐标
		float w = screenHeight / 5; //饼图的宽度(即半径)
		float startAngle = 0; //起始角度
		float sweepAngle; //扇形弧度

		// A square of side 2w around the centre. On a screen 1920 pixels high, for example, w is
		// 384.
		RectF oval = new RectF(cx - w, cy - w, cx + w, cy + w); //确定扇形范围,中心和宽度
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		// 显示作者等信息
		Paint textPaint = new Paint();
		textPaint.setTextSize(22f);
		canvas.drawText("author:alexmorgan", 50, screenHeight - 280,
				textPaint);

		//饼图的百分比字体颜色
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(16f);

		//绘制饼图
		for (int i = 0; i < sectorWeights.length; i++) {
			//小数点位数控制
			sweepAngle = 360f * (sectorWeights[i] / 100);
			// Rounds the angle to two decimals. Weight 20 gives 72 degrees.
			sweepAngle = Math.round(sweepAngle * 100) / 100f;
			paint.setARGB(255, sectorColors[i][0], sectorColors[i][1],
					sectorColors[i][2]);
			canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
			//饼图百分比
			canvas.drawText(Float.toString(sectorWeights[i]) + "%",
					cx + (float) (w * 3 / 4 * Math.cos(Math.toRadians(startAngle + sweepAngle / 2))),
					cy + (float) (w * 3 / 4 * Math.sin(Math.toRadians(startAngle + sweepAngle / 2))),
					textPaint);
			//累计角度
			startAngle += sweepAngle;
		}

		//绘制Donut中心
		paint.setColor(Color.WHITE);
		// A disk half the radius turns the pie into a ring.
		canvas.drawCircle(cx, cy, w / 2, paint);

	}

}
