/*
 * Adds pull-to-refresh and load-more to a ListView, using a header and a footer hidden by a
 * negative top padding equal to their measured height. While the first row is showing, a downward
 * drag reveals the header by shrinking that padding. The drag moves the header through state 0
 * (pull to refresh), state 1 (release to refresh) and state 2 (refreshing). Releasing in state 1
 * calls onRefresh. A fling or idle stop with the last row visible shows the footer and calls
 * onLoadMore. The caller must then call finishRefresh or finishLoadMore to hide them again.
 */
package com.zalvelin.uuvideo.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvelin.uuvideo.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshListView extends ListView {

    private View headerView;

    //首次执行Down事件时拿到的Y值，默认为-1
    private int touchStartY = -1;

    //下拉刷新控件的高度
    private int headerHeight;

    //header 箭头
    private ImageView arrowView;

    //header 刷新进度条
    private ProgressBar progressBar;

    //下拉刷新状态文本
    private TextView stateText;

    //下拉刷新时间
    private TextView timeText;

    //headerView的头部状态，状态有下拉刷新、释放刷新、正在刷新
    //用一个变量来记录当前所处的状态
    private int headerState = 0;

    private Handler handler = new Handler();

    //定义两个动画，向上和向下
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;

    private View footerView;
    private int footerHeight;

    /**
     * True from the moment onLoadMore fires until finishLoadMore runs. While it is set, further
     * scroll stops do not fire onLoadMore again.
     */
    private boolean loadingMore;

    /**
     * May stay null, since both callers check it first. Refresh and load-more still open the
     * header and footer when no listener is set.
     */
    private OnRefreshListener refreshListener;

    public RefreshListView(Context context) {
        super(context);
        initHeader();
        initFooter();
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
        initFooter();
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeader();
        initFooter();
    }

    private void initHeader(){
        headerView = View.inflate(getContext(), R.layout.refresh_header, null);
        arrowView = headerView.findViewById(R.id.iv_refresh_header_arrow);
        progressBar = headerView.findViewById(R.id.pb_refresh_header_progress);
        stateText = headerView.findViewById(R.id.tv_refresh_header_state);
        timeText = headerView.findViewById(R.id.tv_refresh_header_time);

        // Passing 0 for both specs means UNSPECIFIED with no size, so the header reports its
        // natural height before any layout pass.
        headerView.measure(0, 0);
        headerHeight = headerView.getMeasuredHeight();
        // Example: a measured height of 120 px gives a top padding of -120. This pulls the content
        // above the top edge, so the header row takes no visible space.
        headerView.setPadding(0, -headerHeight, 0, 0);
        addHeaderView(headerView);

        initAnimations();
    }

    private void initFooter(){
        footerView = View.inflate(getContext(), R.layout.refresh_footer, null);
        footerView.measure(0,0);

        footerHeight = footerView.getMeasuredHeight();

        footerView.setPadding(0, -footerHeight, 0, 0);

        setOnScrollListener(new ScrollListener());
        addFooterView(footerView);
    }

    private void initAnimations(){
        // The up rotation turns the arrow from 0 to -180 degrees around its centre, and the down
        // rotation from -180 to -360, so each starts where the other ends. fillAfter keeps the
        // final angle after the 500 ms run.
        rotateUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(500);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180, -360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(500);
        rotateDownAnimation.setFillAfter(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchStartY = (int) ev.getY();
                break;
            // A parent that takes the gesture sends a cancel: the header goes back to state 0 and
            // then closes as on a release.
            case MotionEvent.ACTION_CANCEL:
                if(headerState == 1){
                    headerState = 0;
                    updateHeaderState(headerState);
                }
            // Resetting the start point makes the next gesture measure from a fresh origin. State
            // 0 hides the header again. State 1 opens the header fully, switches to state 2 and
            // fires onRefresh. State 2 leaves the open header as it is.
            case MotionEvent.ACTION_UP:
                touchStartY = -1;
                if(headerState == 0){
                    headerView.setPadding(0, -headerHeight, 0, 0);
                }else if(headerState == 1){
                    headerState = 2;
                    headerView.setPadding(0,0,0,0);
                    updateHeaderState(headerState);

                    if(refreshListener != null){
                        refreshListener.onRefresh();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(headerState != 2){
                    //看到的第一条目，一定是ListView的第一条目(第一个条目首次显示或者第一个条目正在显示)
                    if(getFirstVisiblePosition() == 0){
                        // If no start point was recorded since the last release or cancel, the
                        // first move at the top becomes the origin instead of -1.
                        if(touchStartY == -1){
                            touchStartY = (int) ev.getY();
                        }

                        int moveY = (int) ev.getY();
                        //了解了移动距离，动态改变headerView的显示
                        int distanceY = moveY - touchStartY;
                        //如果移动距离大于0(只考虑下拉刷新的话，上拉看不到listView的时候会触发loadMore事件，不需要考虑)
                        if(distanceY > 0){
                            // Example with a 120 px header: a 150 px pull gives padding 30 and
                            // state 1. An 80 px pull gives padding -40 and state 0, with 80 px of
                            // the header visible. A padding of exactly 0 keeps the current state.
                            int padding = distanceY - headerHeight;
                            // Because the current state is checked first, the text and arrow
                            // animation update only on a transition, not on every move event.
                            if(padding > 0 && headerState != 1){
                                //释放刷新
                                headerState = 1;
                                updateHeaderState(headerState);
                            }else if(padding < 0 && headerState != 0){
                                //下拉刷新
                                headerState = 0;
                                updateHeaderState(headerState);
                            }

                            //设置 header的padding使header显示出来
                            headerView.setPadding(0, padding, 0, 0);

                            // Consuming the move stops the ListView from also scrolling its rows
                            // while the header is pulled.
                            return true;    //自行处理了滑动事件，消耗event
                        }
                    }
                }

                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 根据状态来更新headerView的显示
     */
    private void updateHeaderState(int state){
        // State 1 changes only the text and the arrow, so the progress bar stays hidden from state
        // 0. State 2 clears the arrow's kept rotation before hiding it. Any other value changes
        // nothing.
        switch (state){
            case 0:
                //下拉刷新
                stateText.setText("下拉刷新");
                progressBar.setVisibility(View.INVISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                arrowView.startAnimation(rotateDownAnimation);
                break;
            case 1:
                //释放刷新
                stateText.setText("松开刷新");
                arrowView.startAnimation(rotateUpAnimation);
                break;
            case 2:
                //正在刷新
                arrowView.clearAnimation();
                stateText.setText("正在刷新");
                progressBar.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener){
        this.refreshListener = listener;
    }

    /**
     * 结束下拉刷新
     * @param succ false代表加载失败
     */
    public void finishRefresh(boolean succ){
        // Goes straight back to state 0 without updateHeaderState, so the arrow reappears without
        // a rotation. The time text changes only on success; a failure shows a toast instead.
        headerView.setPadding(0,-headerHeight, 0,0);
        headerState = 0;
        stateText.setText("下拉刷新");
        progressBar.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.VISIBLE);
        if(succ){
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timeText.setText("最后刷新时间:" + format.format(new Date()));
        }else {
            Toast.makeText(getContext(), "亲，网络貌似出问题了", Toast.LENGTH_SHORT).show();
        }
    }

    public void finishLoadMore(boolean succ){
        // Hides the footer and clears loadingMore, which the scroll listener needs before it can
        // fire onLoadMore again.
        footerView.setPadding(0,-footerHeight,0,0);
        loadingMore = false;
        if(!succ){
            Toast.makeText(getContext(), "亲，网络貌似出问题了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置是否可以触发加载更多事件
     */
    public void setScroll(boolean enabled){
        // False stops the scroll listener from firing onLoadMore. A footer that is already shown
        // stays open until finishLoadMore.
        this.scrollEnabled = enabled;
    }

    private boolean scrollEnabled = true;

    class ScrollListener implements OnScrollListener{
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            //状态改变的时候触发 1)fling状态-猛的扔一下 2)touch_scroll(手指摸着滚动)  3)idle闲置状态
            if(scrollEnabled && (SCROLL_STATE_FLING == scrollState || scrollState == SCROLL_STATE_IDLE)){
                //要加载更多，需要知道最后一条对用的条目是哪一个，也就是说最后一个条目对应的position是否在ListView显示条目的可见范围内
                int lastPosition = getLastVisiblePosition();
                // getCount includes the header and footer rows, so the last position is the
                // footer. With 10 data rows it is 12 - 1 = 11, and it is visible only when the
                // list is scrolled to the end.
                if(lastPosition == getCount()-1 && !loadingMore){
                    //显示最后一条 加载更多
                    loadingMore = true;
                    footerView.setPadding(0,0,0,0);
                    // Moves the selection to the end so the footer, now at full height, scrolls
                    // into view.
                    setSelection(getCount());
                    if(refreshListener != null){
                        refreshListener.onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            //在滚动中
        }
    }

    /**
     * Both callbacks come from this list's touch and scroll handling. Each must be answered with
     * the matching finish call, or the header or footer stays open.
     */
    public interface OnRefreshListener{

        /**
         * 刷新
         */
        void onRefresh();

        /**
         * 加载更多
         */
        void onLoadMore();

    }

}
