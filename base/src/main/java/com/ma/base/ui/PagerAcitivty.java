/*
 * Base activity that shows a pager fed by the subclass's adapter. onCreate asks createAdapter for
 * the adapter; when it returns null, no pager is looked up and mViewPager stays null. Page-change
 * callbacks come to this activity and do nothing by default, so subclasses override the ones they
 * need.
 */
package com.ma.base.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ma.base.R;
import com.ma.base.core.BaseActivity;

public abstract class PagerAcitivty<V extends FragmentPagerAdapter> extends BaseActivity implements ViewPager.OnPageChangeListener {

    /** 类名tag */
    protected final String tag = getClass().getSimpleName();

    /** 自定义ViewPager */
    protected BaseViewPager mViewPager = null;
    /** 适配器 */
    protected V mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 创建适配器
        mAdapter = createAdapter();

        if (null != mAdapter) {
            // Runs after super.onCreate, so the layout set up there must contain act_viewpager;
            // otherwise findViewById returns null and the next line throws.
            mViewPager = findViewById(R.id.act_viewpager);
            mViewPager.setVisibility(View.VISIBLE);
            mViewPager.setOnPageChangeListener(this);
            mViewPager.setAdapter(mAdapter);
        }
    }

    /**
     * 创建并返回适配器
     */
    protected abstract V createAdapter();

    /**
     * The empty callbacks are hooks for subclasses.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
