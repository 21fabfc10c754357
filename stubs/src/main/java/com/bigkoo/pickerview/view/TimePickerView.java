// A small working stand-in for Android-PickerView's TimePickerView, written from its callers: a
// date/time picker on the custom layout it is given, which holds WheelViews with the ids year,
// month, day, hour, min and second (a missing one counts as hidden). The wheels follow the range
// and show either solar or Chinese lunar dates; returnData() hands the picked date to the
// OnTimeSelectListener. It shows over the activity's content (or as a dialog with isDialog).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.utils.LunarCalendar;
import com.contrarywind.view.WheelView;
import com.csdn.roundview.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions options;
    private final Calendar start;
    private final Calendar end;
    private final FrameLayout root;
    private final View content;
    private final WheelView[] wheels = new WheelView[6];
    private Dialog dialog;
    private boolean lunar;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Boolean> leaps = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        start = options.startDate != null ? (Calendar) options.startDate.clone() : date(1900, 1, 1);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : date(2100, 12, 31);
        root = new FrameLayout(context);
        root.setBackgroundColor(options.outSideColor);
        content = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
        if (!options.isDialog) {
            ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.BOTTOM;
            root.addView(content);
            content.setClickable(true);
            if (options.cancelable) root.setOnClickListener(v -> dismiss());
        }
        for (int i = 0; i < 6; i++) {
            WheelView w = content.findViewById(WHEEL_IDS[i]);
            // A wheel missing from the layout becomes a detached WheelView, so its settings land
            // on nothing shown. Android-PickerView instead uses each wheel it looks up directly,
            // so a layout lacking one fails there.
            if (w == null) w = new WheelView(context);
            w.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            w.setTextColorCenter(options.textColorCenter);
            w.setTextColorOut(options.textColorOut);
            w.setDividerColor(options.dividerColor);
            w.setDividerType(options.dividerType);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.setItemsVisibleCount(options.itemsVisibleCount);
            w.setTextSize(options.textSizeContent);
            w.setAlphaGradient(options.isAlphaGradient);
            w.isCenterLabel(options.isCenterLabel);
            w.setCyclic(false);
            wheels[i] = w;
        }
        wheels[3].setAdapter(new ArrayWheelAdapter<>(range(0, 23)));
        wheels[4].setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        wheels[5].setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        for (int i = 3; i < 6; i++) wheels[i].setLabel(LABELS[i]);
        wheels[0].setLabel(LABELS[0]);
        wheels[0].setOnItemSelectedListener(index -> {
            fillMonths(months.get(wheels[1].getCurrentItem()), leaps.get(wheels[1].getCurrentItem()));
            fillDays(days.get(wheels[2].getCurrentItem()));
        });
        wheels[1].setOnItemSelectedListener(index -> fillDays(days.get(wheels[2].getCurrentItem())));
        lunar = options.isLunarCalendar;
        if (options.customListener != null) options.customListener.customLayout(content);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    private static String lunarDay(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return new String[]{"初", "十", "廿"}[(day - 1) / 10] + LUNAR_DIGITS[(day - 1) % 10 + 1];
    }

    private int[] lunarOf(Calendar c) {
        return LunarCalendar.solarToLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private int selectedYear() {
        return years.get(wheels[0].getCurrentItem());
    }

    private void fillYears() {
        int from = lunar ? lunarOf(start)[0] : start.get(Calendar.YEAR);
        int to = lunar ? lunarOf(end)[0] : end.get(Calendar.YEAR);
        years.clear();
        years.addAll(range(from, to));
        wheels[0].setAdapter(new ArrayWheelAdapter<>(new ArrayList<>(years)));
    }

    private void fillMonths(int keepMonth, boolean keepLeap) {
        int year = selectedYear();
        months.clear();
        leaps.clear();
        List<String> names = new ArrayList<>();
        if (lunar) {
            int leap = LunarCalendar.leapMonth(year);
            for (int m = 1; m <= 12; m++) {
                months.add(m);
                leaps.add(false);
                names.add(LUNAR_MONTHS[m - 1]);
                if (m == leap) {
                    months.add(m);
                    leaps.add(true);
                    names.add("闰" + LUNAR_MONTHS[m - 1]);
                }
            }
        } else {
            int from = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
            int to = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
            for (int m = from; m <= to; m++) {
                months.add(m);
                leaps.add(false);
                names.add(String.valueOf(m));
            }
        }
        wheels[1].setLabel(lunar ? null : LABELS[1]);
        wheels[1].setAdapter(new ArrayWheelAdapter<>(names));
        int index = months.size() - 1;
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i) > keepMonth || (months.get(i) == keepMonth && leaps.get(i) == keepLeap)) {
                index = months.get(i) == keepMonth || i == 0 ? i : i - 1;
                break;
            }
        }
        wheels[1].setCurrentItem(index);
    }

    private void fillDays(int keepDay) {
        int year = selectedYear();
        int month = months.get(wheels[1].getCurrentItem());
        days.clear();
        List<String> names = new ArrayList<>();
        if (lunar) {
            int max = LunarCalendar.daysInLunarMonth(year, month, leaps.get(wheels[1].getCurrentItem()));
            for (int d = 1; d <= max; d++) {
                days.add(d);
                names.add(lunarDay(d));
            }
        } else {
            Calendar c = date(year, month, 1);
            boolean first = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1;
            boolean last = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1;
            int from = first ? start.get(Calendar.DAY_OF_MONTH) : 1;
            int to = last ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = from; d <= to; d++) {
                days.add(d);
                names.add(String.valueOf(d));
            }
        }
        wheels[2].setLabel(lunar ? null : LABELS[2]);
        wheels[2].setAdapter(new ArrayWheelAdapter<>(names));
        int index = 0;
        while (index < days.size() - 1 && days.get(index) < keepDay) index++;
        wheels[2].setCurrentItem(index);
    }

    /** The solar date and time the wheels show, kept inside the range. */
    private Calendar selected() {
        int year = selectedYear();
        int month = months.get(wheels[1].getCurrentItem());
        int day = days.get(wheels[2].getCurrentItem());
        if (lunar) {
            int[] s = LunarCalendar.lunarToSolar(year, month, day, leaps.get(wheels[1].getCurrentItem()));
            year = s[0];
            month = s[1];
            day = s[2];
        }
        Calendar c = date(year, month, day);
        c.set(Calendar.HOUR_OF_DAY, wheels[3].getCurrentItem());
        c.set(Calendar.MINUTE, wheels[4].getCurrentItem());
        c.set(Calendar.SECOND, wheels[5].getCurrentItem());
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) c = (Calendar) start.clone();
        if (c.after(end)) c = (Calendar) end.clone();
        fillYears();
        int[] ymd = lunar ? lunarOf(c) : new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 0};
        wheels[0].setCurrentItem(Math.max(0, years.indexOf(ymd[0])));
        fillMonths(ymd[1], ymd[3] == 1);
        fillDays(ymd[2]);
        wheels[3].setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(c.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(c.get(Calendar.SECOND));
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    /** Switches the wheels between solar and lunar dates, keeping the date they show. */
    public void setLunarCalendar(boolean lunar) {
        if (this.lunar == lunar) return;
        Calendar current = selected();
        this.lunar = lunar;
        setDate(current);
    }

    /** Hands the date the wheels show to the OnTimeSelectListener. */
    public void returnData() {
        // The View handed on is always null here, whereas Android-PickerView's returnData passes
        // the view that was clicked.
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(selected().getTime(), null);
    }

    public void show() {
        Context context = options.context;
        if (options.isDialog || !(context instanceof Activity)) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.setContentView(content);
                dialog.setCanceledOnTouchOutside(options.cancelable);
            }
            dialog.show();
        } else if (root.getParent() == null) {
            // The picker is added at once, without the slide-in animation Android-PickerView plays
            // when it shows.
            ViewGroup decor = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            decor.addView(root, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public void dismiss() {
        // Outside dialog mode the view is removed at once, without the slide-out animation
        // Android-PickerView plays before removing it.
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
