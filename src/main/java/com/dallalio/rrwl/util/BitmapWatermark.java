package com.dallalio.rrwl.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class BitmapWatermark {
  /**
   * 在图片左上角绘制水印图片和数字，并回收传入的图片
   *
   * @param bitmap  原图片
   * @param watermark 水印图片
   * @param title 数字
   * @return 新图片
   */
  public static Bitmap addNumberWatermark(Bitmap bitmap, Bitmap watermark,
      int title) {
    // Canvas can only draw into a mutable bitmap, and the source is recycled afterwards, so the
    // source is always copied as ARGB_8888.
    Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    if (newBitmap == null)
      return null;
    Paint paint = new Paint();

    // 开启抗锯齿
    paint.setAntiAlias(true);
    Canvas canvas = new Canvas(newBitmap);

    // The watermark is drawn at (30, 10) and the number's baseline at (38, 20), so the digits sit
    // over the watermark.
    canvas.drawBitmap(watermark, 30, 10, paint);
    paint.setColor(Color.parseColor("#ffffffff"));
    paint.setTextSize(14);
    canvas.drawText("" + title, 38, 20, paint);
    // Saving and then restoring right away leaves the canvas state as it was.
    canvas.save(Canvas.ALL_SAVE_FLAG);
    canvas.restore();

    // 回收原始图片
    if (!bitmap.isRecycled()) {
      bitmap.recycle();
    }

    if (!watermark.isRecycled()) {
        watermark.recycle();
      }
    return newBitmap;
  }

}
