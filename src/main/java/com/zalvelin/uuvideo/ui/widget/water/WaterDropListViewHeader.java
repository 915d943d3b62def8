/*
 * Holds the state of the pull. WaterDropListView feeds it heights, setVisibleHeight maps each
 * height to normal, stretch or ready, and updateState shows the drop, its progress or the progress
 * bar. Reaching ready starts a 180 ms spring-back whose end listener moves the header to
 * refreshing, which makes the list refresh. The state then stays refreshing until stopRefresh sets
 * normal. contentHeight and readyHeight start at 0 and are not set in these methods.
 */
package com.zalvelin.uuvideo.ui.widget.water;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.zalvelin.uuvideo.R;

/**
 * The pull header of WaterDropListView. Its height follows the pull: up to contentHeight nothing
 * happens, up to readyHeight the drop stretches, and past it the drop springs back and the header
 * enters the refreshing state.
 */
public class WaterDropListViewHeader extends FrameLayout {

    enum STATE {
        normal, stretch, ready, refreshing
    }

    int contentHeight;
    int readyHeight;
    View contentLayout;
    private final WaterDropView waterDropView;
    private final View progressBar;
    private final WaterDropListView listView;
    STATE state = STATE.normal;

    WaterDropListViewHeader(Context context, WaterDropListView listView) {
        super(context);
        this.listView = listView;
        View.inflate(context, R.layout.water_header, this);
        contentLayout = findViewById(R.id.water_content);
        waterDropView = (WaterDropView) findViewById(R.id.water_drop);
        progressBar = findViewById(R.id.water_progress);
        // The header starts collapsed at height 0 inside the list.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
    }

    /** ListView measures a header's height of 0 as unspecified; the pulled height is exact. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getVisibleHeight(), MeasureSpec.EXACTLY));
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    /** Sets the pulled height; while not yet ready, it also moves the state on. */
    void setVisibleHeight(int height) {
        // Upward drags can make the height negative, so it is clamped to 0.
        height = Math.max(0, height);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
        // In ready and refreshing only the height changes, so releasing to contentHeight while
        // refreshing keeps the progress bar.
        if (state != STATE.normal && state != STATE.stretch) {
            return;
        }
        if (height < contentHeight) {
            updateState(STATE.normal);
        } else if (height < readyHeight) {
            updateState(STATE.stretch);
            // With contentHeight 100 and readyHeight 200, a height of 150 gives progress (150 -
            // 100) / 100 = 0.5.
            waterDropView.updateProgress((height - contentHeight) / (float) (readyHeight - contentHeight));
        } else {
            updateState(STATE.ready);
        }
    }

    void updateState(STATE newState) {
        // Repeated states return early, so the spring animation and the refresh callback run once
        // each time the state is entered.
        if (newState == state) {
            return;
        }
        state = newState;
        switch (newState) {
            case normal:
                waterDropView.updateProgress(0);
                waterDropView.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                break;
            case ready:
                // The drop springs back; at the end the header is refreshing.
                ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f).setDuration(180);
                animator.addUpdateListener(new DropAnimUpdateListener(waterDropView));
                animator.addListener(new HeaderAnimEndListener(this));
                animator.start();
                break;
            case refreshing:
                // INVISIBLE keeps the drop's layout space, so the progress bar takes its place
                // without the header resizing.
                waterDropView.setVisibility(INVISIBLE);
                progressBar.setVisibility(VISIBLE);
                listView.onRefreshing();
                break;
            default:
                break;
        }
    }
}
