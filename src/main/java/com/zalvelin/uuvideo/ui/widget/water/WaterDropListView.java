/*
 * Adds the pull header and a tappable footer to a ListView, and drives the header height from raw
 * touch moves while the list is at its top. The header turns that height into a state, and on
 * reaching refreshing it calls onRefreshing, which holds the height and asks the listener to
 * refresh; the owner ends it with stopRefresh. A footer tap goes to WaterDropClickListener.
 * startLoadMore shows the loading text and calls onLoadMore, and stopLoadMore re-enables the
 * footer and restores its text.
 */
package com.zalvelin.uuvideo.ui.widget.water;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvelin.uuvideo.R;

/**
 * A ListView with a water-drop pull-to-refresh header and a footer that loads more on a click.
 */
public class WaterDropListView extends ListView {

    public interface IWaterDropListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The pull is damped by this factor. */
    private static final float OFFSET_RADIO = 1.8f;

    private final WaterDropListViewHeader header;
    View footerView;
    private IWaterDropListViewListener listener;
    /**
     * Raw Y of the last touch event; it is reset to -1 on release.
     */
    private float lastY = -1;

    public WaterDropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new WaterDropListViewHeader(context, this);
        addHeaderView(header);
        footerView = View.inflate(context, R.layout.water_footer, null);
        footerView.setOnClickListener(new WaterDropClickListener(this));
        addFooterView(footerView);
    }

    public void setWaterDropListViewListener(IWaterDropListViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the deltas are not skewed as the list itself
                // moves.
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // A pull starts only at the top of the list with a downward move. Once the header
                // is open, upward moves shrink it as well.
                if (getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                    // A 90 px finger move adds 50 px of header height (90 / 1.8).
                    header.setVisibleHeight(header.getVisibleHeight() + (int) (deltaY / OFFSET_RADIO));
                    // setSelection(0) pins the list to the header while it grows, and returning
                    // true keeps the ListView from scrolling itself.
                    setSelection(0);
                    return true;
                }
                break;
            default:
                // Any action other than down and move, including up and cancel, counts as a
                // release.
                lastY = -1;
                // On release the header keeps its content height while refreshing, else it closes.
                boolean pulling = header.state == WaterDropListViewHeader.STATE.normal
                        || header.state == WaterDropListViewHeader.STATE.stretch;
                header.setVisibleHeight(pulling ? 0 : header.contentHeight);
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Called by the header when it enters refreshing. It keeps the header open at contentHeight
     * before the listener starts work.
     */
    void onRefreshing() {
        header.setVisibleHeight(header.contentHeight);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * The footer text switches at once, before the listener has loaded anything.
     */
    void startLoadMore() {
        ((TextView) footerView).setText("正在加载…");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void stopRefresh() {
        header.updateState(WaterDropListViewHeader.STATE.normal);
        header.setVisibleHeight(0);
    }

    public void stopLoadMore() {
        footerView.setEnabled(true);
        ((TextView) footerView).setText("点击加载更多");
    }
}
