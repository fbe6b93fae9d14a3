/*
 * Draws one line from the bottom centre of the view toward one side edge at the stored angle in
 * degrees. The line is coloured red when locked, white when the camera is in use, and the primary
 * colour otherwise. The angle and flag fields are read on every draw.
 */
package com.welbetor.protractor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.welbetor.protractor.shared.EEUtil;

public class DrawView extends View {

    Paint paint;
    double angle = 0;
    boolean cameraUse = false;
    boolean lock = false;
    private final Context context;

    public DrawView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(EEUtil.dip2px(context, 1.0F));
        paint.setColor(getContext().getColor(R.color.primary));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An angle of exactly zero draws nothing at all.
        if (angle == 0)
            return;

        // Bring negative angles into the 0..180 range
        if (angle < 0) {
            // This overwrites the field, so -45 is stored as 135 and later draws see the positive
            // value.
            angle = angle + 180;
        }
        int color;
        if(lock)
            color = getContext().getColor(R.color.red);
        else if (cameraUse) {
            color = getContext().getColor(R.color.white);
        }else{
            color = getContext().getColor(R.color.primary);
        }

        paint.setColor(color);
        // tan is undefined at 90 degrees, so the vertical line is drawn directly.
        if (angle == 90) {
            canvas.drawLine(getWidth() / 2, getHeight(), getWidth() / 2, 0, paint);
        } else if (angle > 90) {
            // For angles over 90 the tangent is negative: at 135 with width 200, y is -100, so the
            // line ends at (0, height-100).
            double y = (getWidth() / 2.0) * Math.tan(angle / 180 * Math.PI);
            canvas.drawLine(getWidth() / 2, getHeight(), 0, (float) (getHeight() + y), paint);
        } else {
            // At 45 with width 200, y is 100, so the line ends at (200, height-100).
            double y = (getWidth() / 2.0) * Math.tan(angle / 180 * Math.PI);
            canvas.drawLine(getWidth() / 2, getHeight(), getWidth(), (float) (getHeight() - y), paint);
        }
    }

}
