/*
 * Lets a ViewPager nested in a scrolling parent keep horizontal swipes between its pages, but
 * hands the gesture to the parent at the first and last pages and for vertical drags. Each touch
 * event first sets whether the parent may intercept, based on the finger's offset from the
 * ACTION_DOWN point. The event is then dispatched as usual by ViewPager.
 */
package com.zalvelin.uuvideo.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向ViewPager
 */
public class HorizontalViewPager extends ViewPager {

    private int downX;  //按下时的x
    private int downY;  //按下时的y



    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                //1.记录下x，y
                //2.到最左边/最右边
                //(左滑，表示我需要去到下一个页面，事件传递下去)
                //(右滑，表示我需要归属ListView，事件拿回来)
                this.getParent().requestDisallowInterceptTouchEvent(true);
                downY = (int) ev.getY();
                downX = (int) ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                //1.记录移动会得x，y
                //2.识别左右滑动，还是上下滑动
                //3.到最左边/最右边
                int moveY = (int) ev.getY();
                int moveX = (int) ev.getX();

                int distanceY = moveY - downY;
                int distanceX = moveX - downX;

                // Example: down at (100, 50) and a move to (160, 70) give distanceX 60 and
                // distanceY 20, so the drag counts as horizontal. A tie such as 30 and 30 counts
                // as vertical and releases the gesture to the parent.
                if(Math.abs(distanceX) > Math.abs(distanceY)){
                    //表示左右滑动
                    if(getCurrentItem() == 0 && distanceX > 0){
                        //右滑，拿回来给listView
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    else if(getCurrentItem() == getAdapter().getCount()-1 && distanceX < 0){
                        //左滑，拿回来给listView
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }else {
                        //表示中间页面，事件还回viewPage
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }else {
                    //表示上下滑动，拿回来给listView
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // The pager still handles every event itself and returns super's result. The code above
        // only changes whether the parent may take later events.
        return super.dispatchTouchEvent(ev);
    }

}
