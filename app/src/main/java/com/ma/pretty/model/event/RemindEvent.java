/*
 * Models a reminder or anniversary event and turns the distance between today and its reminder
 * date into display text. Three views give that distance: a day count, years-months-days, and
 * days-hours-minutes-seconds. Each view takes the reminder time either from targetDay directly or,
 * for a repeating cycle, from DateHelper.nextRemindDay, and then labels it now, before or after.
 * Each view keeps a one-entry cache keyed by target day, repeat cycle and today's formatted date,
 * so a change to any of these forces a fresh computation. Events sort by the absolute day count,
 * and toMap copies the instance fields into a map by reflection.
 */
package com.ma.pretty.model.event;

import android.support.v7.k5.DateHelper;
import android.support.v7.k5.LunarText;
import android.support.v7.k5.TextHelper;

import com.bigkoo.pickerview.utils.LunarCalendar;
import com.ma.base.bus.LogUtil;
import com.ma.pretty.core.AppConstants;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;

import org.apache.commons.lang3.time.DurationFormatUtils;

public class RemindEvent implements Serializable, Comparable<RemindEvent> {

    private static final long serialVersionUID = 1;

    /**
     * TAG is an instance field, not a static one, so toMap leaves it out by its name prefix rather
     * than by the static check.
     */
    private final String TAG = RemindEvent.class.getSimpleName();

    /**
     * 从表主键ID
     */
    private String id;

    /**
     * 从表外键ID
     */
    private String userId;

    /**
     * 排序号
     */
    private long sortOrderNo;

    /**
     * 纪念日标题
     */
    private String eventTitle;

    /**
     * 目标日（时间戳）
     */
    private long targetDay;

    /**
     * 目标日类型：公历还是农历
     */
    private int targetDayShowType;

    /**
     * 重复周期（0普通不重，1每日，2每周，3每月，4每年）
     */
    private int repeatCycle;

    /**
     * 提醒类型（文字见 getRemindTypeStrByType）
     */
    private int remindType;

    /**
     * 日期显示风格
     */
    private int dateShowStyle = DateShowStyle.D.getValue();

    /**
     * 扩展字段A（转为 Map 时键名为 tid）
     */
    private String extraA;

    /**
     * 扩展字段B（转为 Map 时键名为 starId）
     */
    private String extraB;

    /**
     * 扩展字段C（值为 "-1" 时表示提示事件）
     */
    private String extraC;

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 最后修改时间
     */
    private long lastModifyTime;

    /**
     * 纪念日的位置信息
     */
    private int tempPos = 0;

    /**
     * A bare instance keeps default field values, apart from dateShowStyle, which starts at
     * DateShowStyle.D; createInstance fills in the identifying fields.
     */
    public RemindEvent() {
    }

    /**
     * 相差天数的缓存
     */
    private final HashMap<String, Integer> tempMap_D = new HashMap<String, Integer>();

    /**
     * 相差年月日文字的缓存
     */
    private final HashMap<String, String> tempMap_YMD = new HashMap<String, String>();

    /**
     * 提醒时间的缓存
     */
    private final HashMap<String, Long> tempMap_DHMS = new HashMap<String, Long>();

    /**
     * 构建时分秒，如：21时 18分 39秒
     *
     * @param cur    当前时间（毫秒）
     * @param remind 提醒时间（毫秒）
     */
    public static String buildByDHMS(final long cur, final long remind) {
        // Only the absolute gap is formatted, so the text itself carries no direction and callers
        // label it separately. Example: a gap of 90,061,000 ms is 1 day (86,400,000), leaving
        // 3,661,000, which is 1 hour, leaving 61,000, which is 1 minute and 1 second, giving "1天
        // 01时 01分 01秒". Any leftover below one second is dropped.
        long diff = Math.abs(cur - remind);
        // 天
        long days = diff / (1000 * 60 * 60 * 24);
        // 小时
        long hours = (diff - days * (1000 * 60 * 60 * 24))
                / (1000 * 60 * 60);
        // 分钟
        long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
                * (1000 * 60 * 60))
                / (1000 * 60);
        // 秒钟
        long seconds = (diff - days * (1000 * 60 * 60 * 24) - hours
                * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
        // The largest nonzero unit picks the format, and the leading zero units are left out. A
        // 61,000 ms gap gives "01分 01秒", and any gap under 1000 ms gives "00秒".
        if (days > 0) {
            return String.format(DateHelper.locale(), "%d天 %02d时 %02d分 %02d秒", days, hours, minutes, seconds);
        }
        if (hours > 0) {
            return String.format(DateHelper.locale(), "%02d时 %02d分 %02d秒", hours, minutes, seconds);
        }
        if (minutes > 0) {
            return String.format(DateHelper.locale(), "%02d分 %02d秒", minutes, seconds);
        }
        return String.format(DateHelper.locale(), "%02d秒", seconds);
    }

    /**
     * 构建 几年几月几天
     */
    private String buildByYMD(final int y, final int m, final int d) {
        // Once there is at least one year, all three parts are shown even when they are zero, e.g.
        // "1年0月0天". The month part appears alone only when the year is 0 and the month is
        // positive.
        if (1 <= y) {
            return String.format(DateHelper.locale(), "%d年%d月%d天", y, m, d);
        }
        if (0 < m) {
            return String.format(DateHelper.locale(), "%d月%d天", m, d);
        }
        return String.format(DateHelper.locale(), "%d天", d);
    }

    /**
     * @param str y-M-d
     */
    private String buildByYMDStr(final String str) {
        // The input must have three numeric parts separated by '-'. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] arr = str.split("-");
        return this.buildByYMD(Integer.parseInt(arr[0], 10),
                Integer.parseInt(arr[1], 10), Integer.parseInt(arr[2], 10));
    }

    /**
     * The id is a fresh random UUID string and the user id comes from AppConstants.
     * targetDayShowType, the extras and the timestamps keep their defaults, and the title passes
     * through setEventTitle's emoji encoding.
     */
    public static RemindEvent createInstance(String eventTitle, long targetDay, int repeatCycle, int remindType) {
        RemindEvent instance = new RemindEvent();
        instance.setEventTitle(eventTitle);
        instance.setTargetDay(targetDay);
        instance.setRepeatCycle(repeatCycle);
        instance.setRemindType(remindType);

        instance.setId(UUID.randomUUID().toString());
        instance.setUserId(AppConstants.INSTANCE.getUserID());
        return instance;
    }

    /**
     * The timestamp is read in the default time zone. Calendar.MONTH is zero-based, so 1 is added
     * before the values are passed to LunarText.dateText.
     */
    public static String getLunarDate(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return LunarText.dateText(year, month, day);
    }

    /**
     * timesOfToday is only used for type 8. Every value not listed, including negatives, falls
     * through to the last line with its absolute value: -23 gives "第23天提醒", and an unlisted 10
     * gives "第10天提醒".
     */
    public static String getRemindTypeStrByType(int remindType, int timesOfToday) {
        if (1 == remindType) {
            return "每天";
        }
        if (2 == remindType) {
            return "提前1天";
        }
        if (3 == remindType) {
            return "提前3天";
        }
        if (4 == remindType) {
            return "提前1周";
        }
        if (5 == remindType) {
            return "提前1个月";
        }
        if (6 == remindType) {
            return "第100天提醒";
        }
        if (7 == remindType) {
            return "第520天提醒";
        }
        if (8 == remindType) {
            return String.format(DateHelper.locale(), "第%d天提醒", timesOfToday);
        }
        if (9 == remindType) {
            return "当天提醒";
        }
        if (0 == remindType) {
            return "不提醒";
        }
        return String.format(DateHelper.locale(), "第%d天提醒", Math.abs(remindType));// e.g. -23
    }

    /**
     * 返回相差 xx天 yy时 mz分 pq秒
     */
    public DifferDayResult getDifferByDHMS() {
        // Only the reminder time is cached here, not the text, because the current time changes on
        // every call. curTime is read once, so the comparison and the formatting use the same
        // instant.
        long curTime = System.currentTimeMillis();
        String fix = this.tempGetKeyByDiffer();
        long remindTime = 0;
        if (this.tempMap_DHMS.containsKey(fix)) {
            Long lv = this.tempMap_DHMS.get(fix);
            remindTime = lv.longValue();
        } else {
            DifferDateParam param = DifferDateParam.create(RemindEvent.this);
            remindTime = param.getRemindTime();
            // Clearing before the put keeps at most one entry, the one for the current key.
            if (0 < this.tempMap_DHMS.size()) {
                this.tempMap_DHMS.clear();
            }
            this.tempMap_DHMS.put(fix, Long.valueOf(remindTime));
        }
        String tipsStr = "";
        DifferDateDirection direction = null;
        // "今天" needs an exact millisecond match, so nearly every call ends up before or after.
        if (curTime == remindTime) {
            tipsStr = "今天";
            direction = DifferDateDirection.now;
        } else if (remindTime < curTime) {
            tipsStr = buildByDHMS(curTime, remindTime);
            direction = DifferDateDirection.before;
        } else {
            tipsStr = buildByDHMS(curTime, remindTime);
            direction = DifferDateDirection.after;
        }
        return DifferDayResult.create(tipsStr, direction);
    }

    /**
     * 返回相差 x年x月x天
     */
    public DifferDayResult getDifferByYMD() {
        // Cached values are stored as "text#DIRECTION". The text is built from digits and Chinese
        // characters and the direction is an enum name, so splitting on '#' gives exactly two
        // parts.
        String fix = this.tempGetKeyByDiffer();
        if (this.tempMap_YMD.containsKey(fix)) {
            String val = this.tempMap_YMD.get(fix);
            if (TextHelper.isNotEmpty(val)) {
                String[] arr = val.split("#");
                return DifferDayResult.create(arr[0],
                        DifferDateDirection.valueOf(arr[1]));
            }
        }
        DifferDateParam param = DifferDateParam.create(RemindEvent.this);

        String tipsStr = "";
        String logStr = "";
        DifferDateDirection direction = null;
        // Formatting the current time to a date and parsing it back gives today's midnight. The
        // day-level periods below therefore start from a whole day, while remindTime is used as
        // given.
        String curDate = DateHelper.format(System.currentTimeMillis(),
                "yyyy-MM-dd");
        long curTime = DateHelper.parse(curDate, "yyyy-MM-dd");
        long remindTime = param.getRemindTime();
        String remindDate = DateHelper.format(remindTime,
                "yyyy-MM-dd HH:mm:ss");

        // "今天" is chosen only when the reminder time equals today's midnight exactly.
        if (curTime == remindTime) {
            logStr = "A";
            tipsStr = "今天";
            direction = DifferDateDirection.now;
        } else if (remindTime < curTime) {
            logStr = "B,提醒时间已过";
            // 距离：y M d
            String diff = DurationFormatUtils.formatPeriod(remindTime,
                    curTime, "y-M-d");
            // formatPeriod needs the earlier instant first, so this branch passes remindTime and
            // then curTime, and the next branch reverses them. A period of 1 year 2 months 3 days
            // gives "1-2-3", which becomes "1年2月3天".
            tipsStr = buildByYMDStr(diff);
            direction = DifferDateDirection.before;
        } else {
            logStr = "C,提醒时间还未到";
            // 距离：y M d
            String diff = DurationFormatUtils.formatPeriod(curTime,
                    remindTime, "y-M-d");
            tipsStr = buildByYMDStr(diff);
            direction = DifferDateDirection.after;
        }
        LogUtil.d(
                TAG,
                "getDifferByYMD(),fg=" + logStr + ",tipMsg=" + tipsStr
                        + ",curDateStr=" + curDate + ",提醒日=" + remindDate);

        DifferDayResult result = DifferDayResult.create(tipsStr, direction);

        // The entry is replaced only after a result is built, so the cache always holds the most
        // recent key's text and direction.
        if (0 < this.tempMap_YMD.size()) {
            this.tempMap_YMD.clear();
        }
        this.tempMap_YMD.put(fix, tipsStr + "#" + direction.name());
        return result;
    }

    /**
     * 今天 / X天
     */
    public DifferDayResult getDifferByD() {
        // The sign of getDifferDayCount decides the label: a positive count is reported as before,
        // a negative one as after, and zero as "今天".
        int days = this.getDifferDayCount();
        String tipsStr = "";
        String logStr = "";
        DifferDateDirection direction = null;
        if (days == 0) {
            logStr = "A";
            tipsStr = "今天";
            direction = DifferDateDirection.now;
        } else if (days > 0) {
            logStr = "B,提醒时间已过";
            tipsStr = this.buildByD(days);
            direction = DifferDateDirection.before;
        } else {
            logStr = "C,提醒时间还未到";
            // The count is shown without its sign because the direction carries that meaning, e.g.
            // -5 shows as "5天".
            tipsStr = this.buildByD(Math.abs(days));
            direction = DifferDateDirection.after;
        }
        LogUtil.d(TAG, "getDifferByD(),fg=" + logStr + ",tipMsg="
                + tipsStr);
        return DifferDayResult.create(tipsStr, direction);
    }

    /**
     * 构建 X天
     */
    private String buildByD(final int d) {
        return String.format(DateHelper.locale(), "%d天", d);
    }

    /**
     * 重复周期（0普通不重，1日，2周，3月，4年）的文字
     */
    public static String getRepeatCycleStr(int repeatCycle) {
        // Starting from "不重复" means 0 and any unlisted value, such as 5 or -1, show the
        // non-repeating text.
        String string = "不重复";
        if (1 == repeatCycle) {
            string = "每日重复";
        } else if (2 == repeatCycle) {
            string = "每周重复";
        } else if (3 == repeatCycle) {
            string = "每月重复";
        } else if (4 == repeatCycle) {
            string = "每年重复";
        }
        return string;
    }

    /**
     * 获取RepeatCycleStr
     */
    public String getRepeatCycleStr() {
        return getRepeatCycleStr(repeatCycle);
    }

    /**
     * 获取 DifferDayCount
     */
    public int getDifferDayCount() {
        // A cached null is treated as a miss and the value is recomputed.
        String fix = this.tempGetKeyByDiffer();
        if (this.tempMap_D.containsKey(fix)) {
            Integer value = this.tempMap_D.get(fix);
            if (null != value) {
                return value.intValue();
            }
        }
        String logStr = "";
        int days = 0;
        // This is false unless the clock reads a time before the epoch, so the log strings below
        // are normally not built or written.
        final boolean debug = (0 > System.currentTimeMillis());
        // Only a positive cycle goes through the next reminder date. A zero or negative cycle
        // measures straight from targetDay.
        if (0 < repeatCycle) {
            // 需要重复计算这里
            long nextRemindDate = getNextRemindDate();
            days = DateHelper.dayDiffer(nextRemindDate,
                    System.currentTimeMillis());
            // curDate here holds the formatted original target day, and targetDate holds the next
            // reminder day.
            String curDate = DateHelper.formatDay(targetDay);
            String targetDate = DateHelper.formatDay(nextRemindDate);
            if (debug) {
                logStr = String.format(
                        DateHelper.locale(),
                        "【要重复】title=【"
                                + this.getEventTitle()
                                + "】,目标日=%s,重复类型=【%s】,下个目标日=%s,间隔天数=%d,提醒时机=【%s】",
                        curDate, this.getRepeatCycleStr(), targetDate, days,
                        this.getRemindTypeStr());
            }
        } else {
            // 直接计算
            days = DateHelper.dayDiffer(targetDay, System.currentTimeMillis());
            String targetDate = DateHelper.formatDay(targetDay);
            if (debug) {
                logStr = String.format(
                        DateHelper.locale(),
                        "【不重复】title=【"
                                + this.getEventTitle()
                                + "】,目标日=%s,重复类型=【%s】,下个目标日=%s,间隔天数=%d,提醒时机=【%s】",
                        targetDate, this.getRepeatCycleStr(), targetDate,
                        days, this.getRemindTypeStr());
            }
        }
        if (debug) {
            LogUtil.d(TAG, "getDifferDayCount()," + logStr);
        }
        // As in the other views, the map is emptied so that only the current key's day count
        // remains.
        if (0 < this.tempMap_D.size()) {
            this.tempMap_D.clear();
        }
        this.tempMap_D.put(fix, Integer.valueOf(days));
        return days;
    }

    /**
     * 缓存键：目标日_重复周期_当前日期
     */
    private String tempGetKeyByDiffer() {
        // The key joins targetDay, repeatCycle and today's formatted date with underscores. A new
        // day or a changed target day or cycle produces a different key, which misses the cache,
        // so the setters never need to clear it.
        StringBuilder sb = new StringBuilder();
        sb.append(targetDay);
        sb.append("_").append(repeatCycle);
        sb.append("_").append(DateHelper.formatDay(System.currentTimeMillis()));
        return sb.toString();
    }

    /**
     * 返回下次提醒的日期
     */
    public long getNextRemindDate() {
        // Only a cycle of exactly 0 returns targetDay unchanged. Any other value, negatives
        // included, goes to nextRemindDay with the calendar type derived from targetDayShowType.
        if (repeatCycle == 0) {
            return targetDay;
        } else {
            return DateHelper.nextRemindDay(
                    CalendarType.intValueOf(targetDayShowType), targetDay,
                    repeatCycle);
        }
    }

    /**
     * 返回下次提醒的日期
     */
    public long getNextRemindDate2(Calendar curDate) {
        // Makes the same choice as getNextRemindDate, but passes curDate on to nextRemindDay as an
        // extra argument.
        if (repeatCycle == 0) {
            return targetDay;
        } else {
            return DateHelper.nextRemindDay(
                    CalendarType.intValueOf(targetDayShowType), targetDay,
                    repeatCycle, curDate);
        }
    }

    /**
     * 是否有关联的截止日期
     *
     * @return 是否
     */
    public boolean hasEndDay() {
        // Returns false unconditionally.
        return false;
    }

    /**
     * 目标日的描述（公历）
     */
    public String getTargetDayDesc1() {
        // Calendar.MONTH is zero-based, so the yearly text adds 1. For a target day of March 10,
        // cycle 3 gives "每月10日" and cycle 4 gives "每年3月10日". Cycles above 4 return a diagnostic
        // string, and a cycle of 0 or below shows the full date as yyyy-MM-dd.
        if (repeatCycle > 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(targetDay);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            if (repeatCycle == 1) {// 每天
                return "每日";
            } else if (repeatCycle == 2) {// 每周星期一、二
                return String.format(DateHelper.locale(), "每%s", getTargetDayOfWeek());
            } else if (repeatCycle == 3) {// 每月10日
                return String.format(DateHelper.locale(), "每月%d日", day);
            } else if (repeatCycle == 4) {// 每年x月x日
                return String.format(DateHelper.locale(), "每年%d月%d日", month + 1, day);
            } else {
                return "getTargetDayDesc1(),un support repeatCycle:"
                        + repeatCycle;
            }
        } else {
            return DateHelper.format(targetDay, "yyyy-MM-dd");
        }
    }

    /**
     * 目标日的描述（农历）
     */
    public String getTargetDayDesc2() {
        if (repeatCycle > 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(targetDay);

            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);

            // The solar date is converted before the cycle is checked. Only elements 1 and 2 of
            // the result are read, as a month index into LunarText.MONTH_NAMES and a day number
            // for LunarText.dayName.
            int[] lunarDateArr = LunarCalendar.solarToLunar(year, month, day);

            String lunarMonth = LunarText.MONTH_NAMES[lunarDateArr[1]];
            String lunarDay = LunarText.dayName(lunarDateArr[2]);

            if (repeatCycle == 1) {// 每天
                return "每日";
            } else if (repeatCycle == 2) {// 每周星期一、二
                return String.format(DateHelper.locale(), "每%s", getTargetDayOfWeek());
            } else if (repeatCycle == 3) {// 每月10日
                return String.format(DateHelper.locale(), "每月%s", lunarDay);
            } else if (repeatCycle == 4) {// 每年x月x日
                return String.format(DateHelper.locale(), "每年%s月%s", lunarMonth,
                        lunarDay);
            } else {
                return "getTargetDayDesc2(),un support repeatCycle:"
                        + repeatCycle;
            }
        } else {
            // Non-repeating events show the full lunar date text from getLunarDate.
            return getLunarDate(targetDay);
        }
    }

    /**
     * 判断两个纪念日，数据是否相同
     *
     * @param remindEvent
     */
    public boolean isSame(RemindEvent remindEvent) {
        // Returns false when the argument is null or is not a default event. Otherwise it compares
        // the decoded title, target day, remind type, repeat cycle and show type. The id, user,
        // extras, sort number and timestamps are not compared.
        if (null == remindEvent) {
            return false;
        }
        if (!remindEvent.isDefaultEvent()) {
            return false;
        }
        if (!this.getEventTitle().equals(remindEvent.getEventTitle())) {
            return false;
        }
        if (!(this.getTargetDay() == remindEvent.getTargetDay())) {
            return false;
        }
        if (!(this.getRemindType() == remindEvent.getRemindType())) {
            return false;
        }
        if (!(this.getRepeatCycle() == remindEvent.getRepeatCycle())) {
            return false;
        }
        if (!(this.getTargetDayShowType() == remindEvent
                .getTargetDayShowType())) {
            return false;
        }
        return true;
    }

    /**
     * RemindEvent 可变参数转化为 Map<String,Object>
     *
     * @return map
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> propertyMap = new HashMap<String, Object>();
        try {
            // getDeclaredFields includes the private fields. Field.get can read them without
            // setAccessible because the call is made from RemindEvent itself.
            Field[] fields = RemindEvent.class.getDeclaredFields();
            for (Field field : fields) {
                // This skips tempPos and the tempMap caches by prefix, TAG by prefix, and
                // serialVersionUID as a static field.
                if (field.getName().startsWith("temp")
                        || field.getName().startsWith("TAG")
                        || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String propertyName = field.getName();
                // Primitive fields come back boxed and are never null, so only unset String fields
                // are left out of the map.
                Object value = field.get(this);
                if (value != null) {
                    if ("backgroundURL".equalsIgnoreCase(propertyName)) {
                        value = value.toString();
                    }
                    // extraA is stored under the key "tid" and extraB under "starId"; every other
                    // field keeps its own name.
                    if ("extraA".equalsIgnoreCase(propertyName)) {
                        propertyName = "tid";
                    }
                    if ("extraB".equalsIgnoreCase(propertyName)) {
                        propertyName = "starId";
                    }
                    propertyMap.put(propertyName, value);
                }
            }
        } catch (Exception e) {
            // A reflection failure is only printed, and the map filled so far is still returned.
            e.printStackTrace();
        }
        return propertyMap;
    }

    @Override
    public int compareTo(RemindEvent o) {
        // Sorting is by absolute distance, so the nearest event comes first whatever its
        // direction: 3 days past sorts before 5 days ahead. The counts depend on today's date, so
        // the order can change from one day to the next.
        int diff1 = Math.abs(this.getDifferDayCount());
        int diff2 = Math.abs(o.getDifferDayCount());
        if (diff1 < diff2) {
            return -1;
        }
        if (diff1 > diff2) {
            return 1;
        }
        return 0; // 相等
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDateShowStyle() {
        return dateShowStyle;
    }

    public String getEventTitle() {
        // An empty stored title gives "". Otherwise the value is decoded, reversing the emoji
        // encoding applied in setEventTitle.
        if (TextHelper.isEmpty(eventTitle)) {
            return "";
        }
        return TextHelper.decodeEmoji(eventTitle);
    }


    public String getExtraA() {
        return extraA;
    }

    public String getExtraB() {
        return extraB;
    }

    public String getExtraC() {
        return extraC;
    }

    public String getId() {
        return id;
    }


    public long getLastModifyTime() {
        return lastModifyTime;
    }


    public int getRemindType() {
        return remindType;
    }

    /**
     * 获取提醒日类型文字
     *
     * @return 文字
     */
    public String getRemindTypeStr() {
        // Passing 0 as timesOfToday means type 8 shows "第0天提醒" here.
        return getRemindTypeStrByType(remindType, 0);
    }


    public int getRepeatCycle() {
        return repeatCycle;
    }

    public long getSortOrderNo() {
        return sortOrderNo;
    }

    public long getTargetDay() {
        return targetDay;
    }

    public String getTargetDayOfWeek() {
        return DateHelper.dayOfWeek(targetDay);
    }

    public int getTargetDayShowType() {
        return targetDayShowType;
    }


    public int getTempPos() {
        return tempPos;
    }


    public String getUserId() {
        return userId;
    }

    /**
     * 是否默认纪念日
     */
    public boolean isDefaultEvent() {
        // equals is called on id, so the id must be set first; a null id throws
        // NullPointerException.
        if (this.id.equals("DEFAULT_EVT_ID_JOIN")
                || this.id.equals("DEFAULT_EVT_ID_SLIDE_GUIDE")) {
            return true;
        }
        return false;
    }

    /**
     * 是否提示事件
     */
    public boolean isTipsEvent() {
        // Calling equals on the literal means a null extraC simply gives false.
        return "-1".equals(this.extraC);
    }

    @Deprecated
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDateShowStyle(int dateShowStyle) {
        this.dateShowStyle = dateShowStyle;
    }

    public void setEventTitle(String eventTitle) {
        // The title is stored encoded, and getEventTitle decodes it again on every read.
        this.eventTitle = TextHelper.encodeEmoji(eventTitle);
    }

    public void setExtraA(String extraA) {
        this.extraA = extraA;
    }

    public void setExtraB(String extraB) {
        this.extraB = extraB;
    }

    public void setExtraC(String extraC) {
        this.extraC = extraC;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setRepeatCycle(int repeatCycle) {
        this.repeatCycle = repeatCycle;
    }

    public void setSortOrderNo(long sortOrderNo) {
        this.sortOrderNo = sortOrderNo;
    }

    public void setTargetDay(long targetDay) {
        // The cache is not cleared here, because targetDay is part of the cache key and a new
        // value produces a new key.
        this.targetDay = targetDay;
    }

    public void setTargetDayShowType(int targetDayShowType) {
        this.targetDayShowType = targetDayShowType;
    }

    public void setTempPos(int tempPos) {
        this.tempPos = tempPos;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
