/*
 * An image view inflated from XML that shows the fullbmi drawable, set once at construction, and
 * reports its laid-out width as a float.
 */
package com.dalritor.menworkout.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalritor.menworkout.R;

public class BodyMassDiagram extends AppCompatImageView {
    private Context context;

    public BodyMassDiagram(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setImageResource(R.drawable.fullbmi);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Returns 0 until the view has been laid out.
     */
    public float getCanvasWidth() {
        return super.getWidth();
    }
}
