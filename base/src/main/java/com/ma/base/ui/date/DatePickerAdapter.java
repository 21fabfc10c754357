/*
 * Pager adapter giving one page to each month from January 1900 to December 2099. The constructor
 * precomputes a year_month key for every position so getPosByCalendar can turn a date into a page
 * index. getItem builds a new DatePickerFragment for a position's month and hands it both
 * listeners.
 */
package com.ma.base.ui.date;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ma.base.bus.LogUtil;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatePickerAdapter extends FragmentStatePagerAdapter {

    private final String TAG = DatePickerAdapter.class.getSimpleName();
    private final int YEAR_BEGIN = 1900;
    private final int YEAR_END = 2099;
    private final Map<String,Integer> posMap = new LinkedHashMap<>();
    /**
     * (2099-1900+1)*12 = 200 years of 12 months = 2400 pages; position 0 is January 1900, position
     * 2399 December 2099.
     */
    private final int totalCount = (YEAR_END-YEAR_BEGIN+1)*12;
    private final View.OnClickListener mOnClickListener;
    private final OnCellItemClickListener mOnCellItemClickListener;

    public DatePickerAdapter(@NonNull FragmentManager fm, View.OnClickListener onClickListener, OnCellItemClickListener onCellItemClickListener) {
        super(fm);
        mOnClickListener = onClickListener;
        mOnCellItemClickListener = onCellItemClickListener;

        long time = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < totalCount; i++) {
            // temp is the same Calendar on each pass, not a copy; this works because year, month
            // and day are reset before adding i months.
            Calendar temp = calendar;
            temp.set(Calendar.YEAR,YEAR_BEGIN);
            temp.set(Calendar.MONTH,Calendar.JANUARY);
            temp.set(Calendar.DAY_OF_MONTH,1);
            temp.add(Calendar.MONTH,i);

            // The key pairs the year with the zero-based Calendar.MONTH, so position 13 (February
            // 1901) gets "1901_1".
            posMap.put(buildKey(temp),i);
        }

        time = System.currentTimeMillis()-time;
        LogUtil.i(TAG,"构造方法,posMap.size()="+posMap.size()+",usedTime="+time);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Same month arithmetic as the constructor on a fresh Calendar; the fragment gets the
        // first day of that month at the current time of day.
        final Calendar mTmp = Calendar.getInstance();
        mTmp.set(Calendar.YEAR,YEAR_BEGIN);
        mTmp.set(Calendar.MONTH,Calendar.JANUARY);
        mTmp.set(Calendar.DAY_OF_MONTH,1);
        mTmp.add(Calendar.MONTH,position);

        String kk = buildKey(mTmp);
        LogUtil.i(TAG,"getItem(),position=["+position+"],kk=["+kk+"]");

        DatePickerFragment mDatePickerFragment = new DatePickerFragment();
        mDatePickerFragment.setOnClickListener(mOnClickListener);
        mDatePickerFragment.setOnCellItemClickListener(mOnCellItemClickListener);
        mDatePickerFragment.setDateTimeMillions(mTmp.getTimeInMillis());
        mDatePickerFragment.setPosition(position);
        return mDatePickerFragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page whenever notifyDataSetChanged
        // is called.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return totalCount;
    }

    /**
     * Only year and month of the argument matter; a date outside 1900 to 2099, such as 2100, is
     * logged and mapped to position 0.
     */
    public int getPosByCalendar(Calendar mTmp) {
        String kk = buildKey(mTmp);
        if(posMap.containsKey(kk)) {
            return posMap.get(kk);
        } else {
            LogUtil.e(TAG,"getPosByCalendar(),not found kk="+kk);
            return 0;
        }
    }

    private static String buildKey(Calendar calendar) {
        return calendar.get(Calendar.YEAR)+"_"+calendar.get(Calendar.MONTH);
    }
}
