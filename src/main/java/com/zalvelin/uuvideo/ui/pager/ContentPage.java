/*
 * Stacks four full-size child views and shows only one, chosen by the page state. A subclass
 * builds them by calling initViews. That inflates the loading, error and empty layouts, asks
 * createSuccessView for the success view, shows loading and then calls onLoad through loadData.
 * The result comes back through updateState: null means error, the contentEmpty string means
 * empty, and any other text means success. The error view's reload button puts the page back into
 * loading and loads again.
 */
package com.zalvelin.uuvideo.ui.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.util.CommonUtil;

/**
 * 根据服务端返回数据的情况，决定显示哪一种界面（加载界面、成功界面、错误界面）
 *
 */
public abstract class ContentPage extends FrameLayout{
    /** 不同的状态 */
    PageState state = PageState.STATE_LOADING;
    /**
     * These four views are set once in initViews, and refreshVisibility needs all of them to be
     * non-null.
     */
    private View loadingView;
    private View errorView;
    private View emptyView;
    private View successView;

    public ContentPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentPage(Context context) {
        super(context);
    }

    /**
     * A subclass calls this at the end of its constructor, once its own fields are set, since it
     * calls createSuccessView and onLoad.
     */
    protected void initViews() {
        // MATCH_PARENT in both directions makes every child fill the page, so they overlap and
        // visibility alone decides what shows.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // In a subclass constructor these fields are still null, so each view is inflated once per
        // page.
        if (loadingView == null) {
            loadingView = View.inflate(getContext(), R.layout.page_loading, null);
        }
        addView(loadingView, params);
        if (errorView == null) {
            errorView = View.inflate(getContext(), R.layout.page_error, null);
            ((Button) errorView.findViewById(R.id.btn_reload)).setOnClickListener(new RetryClickListener(this));
        }
        addView(errorView, params);
        if (emptyView == null) {
            emptyView = View.inflate(getContext(), R.layout.page_empty, null);
        }
        addView(emptyView, params);
        if (successView == null) {
            successView = createSuccessView();
        }
        // A null success view is rejected here, before it is added, because refreshVisibility
        // dereferences it on every state change.
        if (successView == null) {
            throw new IllegalArgumentException("The method createSuccessView() can not return null!");
        }
        addView(successView, params);
        // On the first build the state is still STATE_LOADING, so the loading view shows while the
        // request runs.
        refreshVisibility();

        // The load starts last so that all four views exist if onLoad calls updateState before it
        // returns.
        loadData();
    }

    /** 刷新当前界面的可视状态 */
    final void refreshVisibility() {
        // All four are hidden first and then the one for the current state is shown. INVISIBLE
        // keeps each child's layout space.
        loadingView.setVisibility(INVISIBLE);
        errorView.setVisibility(INVISIBLE);
        emptyView.setVisibility(INVISIBLE);
        successView.setVisibility(INVISIBLE);

        switch (state) {
            case STATE_LOADING:
                loadingView.setVisibility(VISIBLE);
                break;
            case STATE_ERROR:
                errorView.setVisibility(VISIBLE);
                break;
            case STATE_SUCCESS:
                successView.setVisibility(VISIBLE);
                break;
            case STATE_EMPTY:
                emptyView.setVisibility(VISIBLE);
                break;
        }
    }

    /** 加载数据 */
    public void loadData() {
        onLoad();
    }

    /**
     * 由子类实现,创建成功界面
     */
    public abstract View createSuccessView();

    /**
     * 根据服务器返回的数据更新状态,并刷新当前界面的可视状态
     *
     * result 来源于服务器
     */
    public void updateState(String result) {
        // Any caller can move the page from any state to another; RetryClickListener instead sets
        // the state directly and reloads.
        state = resolveState(result);
        refreshVisibility();
    }

    /**
     * 根据返回结果判断界面状态
     * @param result 服务端返回的json数据
     */
    private PageState resolveState(String result) {
        if (result == null) {
            return PageState.STATE_ERROR;
        } else if (result.equals(CommonUtil.getString(R.string.contentEmpty))) {
            return PageState.STATE_EMPTY;
        } else {
            return PageState.STATE_SUCCESS;
        }
    }

    /**
     * 由子类实现,诱发请求动作
     */
    public abstract void onLoad();

    /** 当前界面的状态 */
    enum PageState {
        /** 加载状态 */
        STATE_LOADING(0),
        /** 加载失败状态 */
        STATE_ERROR(1),
        /** 加载成功状态 */
        STATE_SUCCESS(2),
        /** 加载空状态 */
        STATE_EMPTY(3);
        /**
         * Each constant keeps its declared number, 0 to 3 in order, which getValue returns.
         */
        private int value = 0;

        PageState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
