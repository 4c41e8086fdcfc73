// Stands in for the scratch-card library's view (renamed package, not served): its content stays
// covered by a solid layer until the card is touched, which uncovers it and tells the listener.
package scratch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ScratchCardLayout extends FrameLayout {
    private ScratchListener listener;
    private boolean revealed;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || revealed) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            revealed = true;
            invalidate();
            if (listener != null) {
                listener.onScratchComplete();
            }
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!revealed) {
            canvas.drawColor(Color.GRAY);
        }
    }
}
