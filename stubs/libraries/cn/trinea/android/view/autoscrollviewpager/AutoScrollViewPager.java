// Stand-in for trinea's AutoScrollViewPager, which no registry here serves: a ViewPager that
// moves to the next page on every interval. Only what the app calls is here.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Pages forward on a Handler loop: startAutoScroll reposts scrollOnce, which smooth-scrolls to the
 * next page, or to page 0 when cycle is set, and reschedules itself every interval until detach. A
 * Scroller installed by reflection multiplies each scroll duration by scrollFactor.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler();
    private long interval = 1500;
    private boolean cycle = true;
    private double scrollFactor = 1.0;
    private final Runnable scrollOnce = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int next = getCurrentItem() + 1;
                if (next < count) {
                    setCurrentItem(next, true);
                } else if (cycle) {
                    setCurrentItem(0, true);
                }
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller.set(this, new Scroller(context, (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
                }
            });
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setScrollDurationFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    public void startAutoScroll() {
        handler.removeCallbacks(scrollOnce);
        handler.postDelayed(scrollOnce, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollOnce);
        super.onDetachedFromWindow();
    }
}
