/*
 * An image view inflated from XML that shows the bmi_s drawable and draws nothing beyond it.
 * updateLayout() only asks for a redraw.
 */
package com.dalritor.menworkout.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalritor.menworkout.R;

public class BodyMassIndexView extends AppCompatImageView {
    private float speed = 0F;
    private Paint fillPaint;
    private Context context;

    public BodyMassIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setImageResource(R.drawable.bmi_s);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * invalidate() schedules onDraw on the UI thread; it does not request a new measure or layout
     * pass.
     */
    public void updateLayout() {
        invalidate();
    }
}
