// Small working replacement of the AndroidPicker library (cn.qqtheme.framework), written from this app's callers:
// a year / month / day picker within a date range that hands back the picked date.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {

    public interface OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private int[] start = {1900, 1, 1}, end = {2100, 12, 31}, selected;
    private OnDatePickListener pickListener;
    private OnWheelListener wheelListener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
    }

    /** Rows shown above and below the selected one; the platform wheel always shows one either side. */
    public void setOffset(int offset) {
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(current()[0]);
    }

    public String getSelectedMonth() {
        return two(current()[1]);
    }

    public String getSelectedDay() {
        return two(current()[2]);
    }

    private static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /** The selection moved into the range, month by month and day by day. */
    private int[] current() {
        if (selected == null) selected = start.clone();
        int y = Math.max(start[0], Math.min(end[0], selected[0]));
        int m = Math.max(y == start[0] ? start[1] : 1, Math.min(y == end[0] ? end[1] : 12, selected[1]));
        int days = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int dFrom = y == start[0] && m == start[1] ? start[2] : 1;
        int dTo = y == end[0] && m == end[1] ? Math.min(end[2], days) : days;
        selected = new int[]{y, m, Math.max(dFrom, Math.min(dTo, selected[2]))};
        return selected;
    }

    @Override
    protected void makeWheels() {
        yearWheel = addWheel(1);
        monthWheel = addWheel(1);
        dayWheel = addWheel(1);
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return two(value);
            }
        };
        monthWheel.setFormatter(twoDigits);
        dayWheel.setFormatter(twoDigits);
        refreshWheels();
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker wheel, int oldValue, int newValue) {
                int field = wheel == yearWheel ? 0 : wheel == monthWheel ? 1 : 2;
                selected[field] = newValue;
                refreshWheels();
                if (wheelListener == null) return;
                int index = newValue - wheel.getMinValue();
                if (field == 0) wheelListener.onYearWheeled(index, getSelectedYear());
                else if (field == 1) wheelListener.onMonthWheeled(index, getSelectedMonth());
                else wheelListener.onDayWheeled(index, getSelectedDay());
            }
        };
        yearWheel.setOnValueChangedListener(changed);
        monthWheel.setOnValueChangedListener(changed);
        dayWheel.setOnValueChangedListener(changed);
    }

    private void refreshWheels() {
        int[] date = current();
        range(yearWheel, start[0], end[0], date[0]);
        range(monthWheel, date[0] == start[0] ? start[1] : 1, date[0] == end[0] ? end[1] : 12, date[1]);
        int days = new GregorianCalendar(date[0], date[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean first = date[0] == start[0] && date[1] == start[1], last = date[0] == end[0] && date[1] == end[1];
        range(dayWheel, first ? start[2] : 1, last ? Math.min(end[2], days) : days, date[2]);
    }

    private static void range(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }

    @Override
    protected void onSubmit() {
        if (pickListener != null) pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }
}
