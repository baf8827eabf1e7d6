// Stand-in for the XPopup library (com.lxj.xpopup, not served): drawing helpers.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;

public final class XPopupUtils {
    private XPopupUtils() {}

    /** A drawable of width x 3 dp: a 2 dp line of color along its bottom (an input underline). */
    public static BitmapDrawable createBitmapDrawable(Context context, int width, int color) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f,
                context.getResources().getDisplayMetrics());
        int line = Math.max(1, height * 2 / 3);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(0, height - line, width, height, paint);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setGravity(android.view.Gravity.BOTTOM);
        return drawable;
    }
}
