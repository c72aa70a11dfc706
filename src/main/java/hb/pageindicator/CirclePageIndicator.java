/*
 * Draws one dot per page of the attached ViewPager and fills the current one. setViewPager
 * registers the indicator as the pager's page-change listener. onPageSelected updates the current
 * index and redraws. Every page event is also passed on to the optional listener set with
 * setOnPageChangeListener.
 */
package hb.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Dots under a ViewPager, the current page's filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    /**
     * Semi-transparent white, used for every page except the current one.
     */
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Opaque white, used for the current page.
     */
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager mViewPager;

    private ViewPager.OnPageChangeListener mListener;

    /**
     * Index drawn filled; only setCurrentItem and onPageSelected change it.
     */
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaintPage.setColor(0x88FFFFFF);
        mPaintFill.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with an adapter is attached.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        // Dot size follows the view height, and the width only centres the row. Example: width
        // 200, height 20 and three pages give radius 5, gap 15 and start (200 - 30) / 2 = 85, so
        // the centres are at 85, 100 and 115.
        float radius = getHeight() / 4f;
        float gap = radius * 3;
        float start = (getWidth() - (count - 1) * gap) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, i == mCurrentPage ? mPaintFill : mPaintPage);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Attaching the same pager again returns early, so the listener is not added twice.
        if (mViewPager == view) {
            return;
        }
        // Detaching from the old pager stops its events from still moving this indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
