package fenmetia.com.KushalRechargeDuniya.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The curved band behind the retailer home's header: the lower half of an oval in the primary
 * colour.
 */
public class ArcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1565C0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        oval.set(-getWidth() / 4f, -getHeight(), getWidth() * 1.25f, getHeight());
        canvas.drawArc(oval, 0, 180, true, paint);
    }
}
