/*
 * Wraps a RecyclerView so that header and footer views, click callbacks, a default divider and
 * load-more paging all sit around a caller's adapter. Construction reads styled attributes to pick
 * a linear, grid or staggered layout manager, builds the wrapping adapter, and installs a divider
 * that suits that layout. The caller's adapter goes inside the wrapper; an observer moves its
 * change notices past the header rows so that outer positions stay correct. Once a load-more view
 * is registered, a scroll listener shows it as a footer at the bottom and calls the listener;
 * refreshLoadMoreComplete removes it again.
 */
package com.ma.base.ui.recycle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ma.base.R;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class WrapRecyclerView extends RecyclerView implements WrapConstants {
    //默认布局类型
    private static final int DEF_LAYOUT_MANAGER_TYPE = 0;
    //默认布局方向
    private static final int DEF_LAYOUT_MANAGER_ORIENTATION = RecyclerView.VERTICAL;
    //默认网格跨度
    private static final int DEF_GRID_SPAN_COUNT = 3;
    //默认Divider
    private DividerHelper mDividerDefault;
    //用户指定分割线集合
    Set<ItemDecoration> decorSet = null;
    //布局管理器类型
    private int curLayoutManagerType = DEF_LAYOUT_MANAGER_TYPE;
    //布局方向
    private int ori = DEF_LAYOUT_MANAGER_ORIENTATION;

    private Drawable mDefAllDivider, mVerticalDivider, mHorizontalDivider;
    private int mDefAllDividerSize, mVerticalDividerSize, mHorizontalDividerSize;
    //用于标识是否用的默认的分割线
    //用户指定了分割线后需要改为false
    private AtomicBoolean isUsedDefaultDivider = new AtomicBoolean();
    //包裹后适配器
    private WrapRecyclerViewAdapter wrapAdapter = null;
    //加载更多监听器
    private OnLoadMoreListener onLoadMoreListener;
    //加载更多滚动监听
    private OnScrollListener onLoadMoreScroller;
    private ILoadMoreView mLoadMoreView;
    //当前内部适配器及其观察者
    private Adapter mInnerAdapter;
    private AdapterDataObserver mInnerObserver;

    public WrapRecyclerView(Context context) {
        this(context, null);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // The TypedArray must be recycled after reading, which happens once all attributes have
        // been taken.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WrapRecyclerView);
        int layoutMT = ta.getInt(R.styleable.WrapRecyclerView_wrv_layoutManager, DEF_LAYOUT_MANAGER_TYPE);
        //设置布局方向
        int ori = ta.getInt(R.styleable.WrapRecyclerView_wrv_layoutManagerOrientation, DEF_LAYOUT_MANAGER_ORIENTATION);
        // Assigned before the switch so getOri reflects the attribute; the local of the same name
        // is what the layout managers and dividers below read.
        this.ori = ori;
        //是否反转布局
        boolean isReverseLayout = ta.getBoolean(R.styleable.WrapRecyclerView_wrv_isReverseLayout, false);
        //设置默认布局
        switch (layoutMT) {
            case 0:
                setLayoutManager(new LinearLayoutManager(context, ori, isReverseLayout));
                break;
            case 1:
                int spanCount = ta.getInt(R.styleable.WrapRecyclerView_wrv_spanCount, DEF_GRID_SPAN_COUNT);
                setLayoutManager(new GridLayoutManager(context, spanCount, ori, isReverseLayout));
                break;
            case 2:
                int staggeredSpanCount = ta.getInt(R.styleable.WrapRecyclerView_wrv_spanCount, DEF_GRID_SPAN_COUNT);
                setLayoutManager(new StaggeredGridLayoutManager(staggeredSpanCount, ori));
                break;
        }
        //全局分割线Drawable
        mDefAllDivider = ta.getDrawable(R.styleable.WrapRecyclerView_wrv_divider);
        //全局分割线尺寸
        mDefAllDividerSize = (int) ta.getDimension(R.styleable.WrapRecyclerView_wrv_dividerSize, 0);
        //纵向布局或网格分割线Drawable
        mVerticalDivider = ta.getDrawable(R.styleable.WrapRecyclerView_wrv_dividerVertical);
        //纵向布局或网格分割线尺寸
        mVerticalDividerSize = (int) ta.getDimension(R.styleable.WrapRecyclerView_wrv_dividerVerticalSize, 0);
        //横向布局或网格分割线Drawable
        mHorizontalDivider = ta.getDrawable(R.styleable.WrapRecyclerView_wrv_dividerHorizontal);
        //横向布局或网格分割线尺寸
        mHorizontalDividerSize = (int) ta.getDimension(R.styleable.WrapRecyclerView_wrv_dividerHorizontalSize, 0);

        ta.recycle();
        //初始化包装适配器
        wrapAdapter = new WrapRecyclerViewAdapter(this);


        LayoutManager layoutManager = getLayoutManager();
        // Grid is tested first because GridLayoutManager is itself a LinearLayoutManager. A grid
        // divider is built only when both direction drawables are set; otherwise mDividerDefault
        // stays null.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            if (mVerticalDivider != null && mHorizontalDivider != null) {
                if (ori == RecyclerView.VERTICAL) {
                    mDividerDefault = new DividerGridByVertical(mVerticalDivider, mHorizontalDivider, mHorizontalDividerSize, mVerticalDividerSize);
                } else {
                    mDividerDefault = new DividerGridByHorizontal(mVerticalDivider, mHorizontalDivider, mHorizontalDividerSize, mVerticalDividerSize);
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (ori == RecyclerView.VERTICAL) {
                mDividerDefault = new DividerLinearByVertical(mDefAllDivider, mDefAllDividerSize);
            } else {
                mDividerDefault = new DividerLinearByHorizontal(mDefAllDivider, mDefAllDividerSize);
            }
        }
        // The default is handed to super.addItemDecoration so that it skips this class's override,
        // which would remove it again and record it as a user decoration.
        if (mDividerDefault != null) {
            mDividerDefault.setWrapAdapter(wrapAdapter);
            super.addItemDecoration(mDividerDefault);
            isUsedDefaultDivider.set(true);
        }
    }

    private void initLoadMoreView() {
        if (onLoadMoreScroller == null) {
            // Created only once and bound to the layout manager current at this call; a later
            // setLayoutManager does not reach this listener.
            onLoadMoreScroller = new WrapRecyclerViewOnScrollListener(getLayoutManager()) {
                @Override
                public void onScrolledToBottom() {
                    // 正在加载时不重复加载
                    if (mLoadMoreView.isLoading()) {
                        return;
                    }
                    mLoadMoreView.setLoading(true);
                    // The load-more view joins as the last footer, so the scroll target below is
                    // the final outer position. With 1 header, 10 items and that one footer, it
                    // scrolls to 1 + 10 + 1 - 1 = 11.
                    wrapAdapter.addFooterView(mLoadMoreView.getView());
                    wrapAdapter.notifyDataSetChanged();
                    // 滚动到后添加隐藏的底部布局
                    smoothScrollToPosition(wrapAdapter.getHeaderViewCount() + wrapAdapter.getAdapterCount() + wrapAdapter.getFooterViewCount() - 1);
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                }

                @Override
                public void onScrolledToTop() {
                }
            };
        }
        addOnScrollListener(onLoadMoreScroller);
        // Full-width layout params let the footer stretch across the list instead of wrapping its
        // content width.
        mLoadMoreView.getView().setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT
                , LayoutParams.WRAP_CONTENT));
    }

    /**
     * Before setAdapter, getAdapter returns null, so header and footer changes are only stored in
     * the wrapper until an adapter is set.
     */
    private void notifyDataChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public final void addFooterView(View view) {
        wrapAdapter.addFooterView(view);
        notifyDataChanged();
    }

    public final void addHeaderView(View view) {
        wrapAdapter.addHeaderView(view);
        notifyDataChanged();
    }

    @Override
    public final void addItemDecoration(ItemDecoration decor) {
        if (isUsedDefaultDivider.get()) {
            // 移除默认分割线
            removeItemDecoration(mDividerDefault);
        }
        isUsedDefaultDivider.set(false);
        if (decorSet == null) {
            decorSet = new LinkedHashSet<>(1);
        }
        decorSet.add(decor);
        super.addItemDecoration(decor);
    }

    /**
     * n is the outer position and p the pixel offset from the start edge; this works for linear
     * and grid managers, while a staggered manager is left unscrolled.
     */
    public final void moveToPosition(int n, int p) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(n, p);
        }
    }

    /**
     * Needs a load-more view registered earlier through setOnLoadMoreView, since mLoadMoreView is
     * used without a null check. Clearing the loading flag lets the next scroll to the bottom
     * trigger a load again.
     */
    public void refreshLoadMoreComplete() {
        mLoadMoreView.setLoading(false);
        wrapAdapter.removeFooterView(mLoadMoreView.getView());
        wrapAdapter.notifyDataSetChanged();
    }

    public final void removeFooterView(View view) {
        wrapAdapter.removeFooterView(view);
        notifyDataChanged();
    }

    public final void removeHeaderView(View view) {
        wrapAdapter.removeHeaderView(view);
        notifyDataChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mInnerAdapter != null && mInnerObserver != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mInnerObserver);
        }
        wrapAdapter.setAdapter(adapter);
        mInnerObserver = new ReqAdapterDataObserver(wrapAdapter);
        adapter.registerAdapterDataObserver(mInnerObserver);
        mInnerAdapter = adapter;
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        // The super call runs first, so even a null manager is applied, though
        // curLayoutManagerType then keeps its previous value.
        super.setLayoutManager(layout);
        if (layout == null) {
            return;
        }
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) layout;
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 有HeaderView或者FooterView的position都要占满一行
                    if (wrapAdapter.isHeaderView(position) || wrapAdapter.isFooterView(position)) {
                        // Header and footer rows take the whole span count, so with three columns
                        // they return 3 while each item returns 1.
                        return glm.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
            curLayoutManagerType = 1;
        } else if (layout instanceof StaggeredGridLayoutManager) {
            curLayoutManagerType = 2;
        } else if (layout instanceof LinearLayoutManager) {
            curLayoutManagerType = 0;
        }
    }

    public void setOnLoadMoreView(ILoadMoreView icipLoadMoreView) {
        // Only the first non-null view is accepted; later calls are ignored, so the scroll
        // listener is added a single time.
        if (mLoadMoreView == null && icipLoadMoreView != null) {
            mLoadMoreView = icipLoadMoreView;
            initLoadMoreView();
        }
    }

    /**
     * 方法说明：使用默认分割线
     * Parameters：[]
     * Return type：void
     */
    public final void useDefaultDivider() {
        // Requires mDividerDefault to be non-null, as it is when init built one; a grid without
        // both direction drawables has none. User decorations are detached and forgotten before
        // the default goes back.
        if (isUsedDefaultDivider.get()) {
            return;
        }
        if (decorSet != null) {
            for (ItemDecoration ele : decorSet) {
                removeItemDecoration(ele);
            }
            decorSet.clear();
        }
        super.addItemDecoration(mDividerDefault);
        isUsedDefaultDivider.set(true);
    }

    public final int getCurLayoutManagerType() {
        return curLayoutManagerType;
    }

    public final int getFooterViewCount() {
        return wrapAdapter.getFooterViewCount();
    }

    public final int getHeaderViewCount() {
        return wrapAdapter.getHeaderViewCount();
    }

    public final int getOri() {
        return ori;
    }

    /**
     * Both accessors pass through to the default divider and so need it to exist, whether or not
     * it is attached right now.
     */
    public boolean isHeaderDividerEnable() {
        return mDividerDefault.isHeaderViewDividerEnable();
    }

    public void setHeaderDividerEnable(boolean headerDividerEnable) {
        mDividerDefault.setHeaderViewDividerEnable(headerDividerEnable);
    }

    public final void setOnItemClickListener(OnRecycleItemClickListener l) {
        wrapAdapter.setOnItemClickListener(l);
    }

    public final void setOnItemLongClickListener(OnRecycleItemLongClickListener l) {
        wrapAdapter.setOnItemLongClickListener(l);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface ILoadMoreView {
        /**
         * 方法说明：是否正在加载，防止滑动到底部，重复加载
         * Parameters：[]
         * Return type：boolean
         */
        boolean isLoading();

        /**
         * 方法说明：修改加载状态
         * Parameters：[b]
         * Return type：void
         */
        void setLoading(boolean b);

        /**
         * 方法说明：获取被添加进列表的footer布局
         * Parameters：[]
         * Return type：View
         */
        View getView();
    }

    /**
     * 标题说明：加载更多监听接口
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * 标题说明：条目点击监听接口
     */
    public interface OnRecycleItemClickListener {
        /**
         * 方法说明：条目点击监听
         * Parameters：View：条目对应的view
         * int：位置
         * Return type：void
         */
        void onItemClick(View view, int position);
    }

    /**
     * 标题说明：条目长按监听接口
     */
    public interface OnRecycleItemLongClickListener {
        /**
         * 方法说明：条目长按监听
         * Parameters：View：条目对应的view
         * int：位置
         * Return type：boolean：是否已消费
         */
        boolean onItemLongClick(View view, int position);
    }

    /**
     * Translates inner-adapter positions into wrapper positions by adding the current header
     * count. With 2 headers, inserting 4 items at inner position 3 tells the wrapper about
     * positions 5 to 8.
     */
    private static class ReqAdapterDataObserver extends AdapterDataObserver {
        private WrapRecyclerViewAdapter wa;

        public ReqAdapterDataObserver(WrapRecyclerViewAdapter wa) {
            this.wa = wa;
        }

        @Override
        public void onChanged() {
            // 内部适配器的数据刷新时，外层适配器一并刷新
            wa.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wa.notifyItemRangeChanged(wa.getHeaderViewCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wa.notifyItemRangeInserted(wa.getHeaderViewCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // notifyItemMoved reports a move as a single item, so only the from and to positions
            // are shifted and forwarded.
            wa.notifyItemMoved(wa.getHeaderViewCount() + fromPosition, wa.getHeaderViewCount() + toPosition);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wa.notifyItemRangeRemoved(wa.getHeaderViewCount() + positionStart, itemCount);
        }
    }
}
