/*
 * Dialog that shows the month pager across the full screen width. create() stores the
 * FragmentManager and both listeners, and startShow() displays the dialog through that manager.
 * Once the view is inflated, onViewCreated hands the listeners to the DatePickerViewPager so its
 * month pages can report clicks.
 */
package com.ma.base.ui.date;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ma.base.R;

@SuppressWarnings("WeakerAccess")
public class DatePickerDialog extends DialogFragment {

    private final String TAG = DatePickerDialog.class.getSimpleName();
    private OnCellItemClickListener onCellItemClickListener;
    private View.OnClickListener onClickListener;
    private FragmentManager fm;

    /**
     * Intended way to build the dialog; with the no-arg constructor alone fm stays null and
     * startShow does nothing.
     */
    public static DatePickerDialog create(FragmentManager fm, View.OnClickListener onClickListener,
                                          OnCellItemClickListener cellItemClickListener) {
        DatePickerDialog mDatePickerDialog = new DatePickerDialog();
        mDatePickerDialog.setFm(fm);
        mDatePickerDialog.setOnClickListener(onClickListener);
        mDatePickerDialog.setOnCellItemClickListener(cellItemClickListener);
        return mDatePickerDialog;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can reinstantiate them.
     */
    public DatePickerDialog() {

    }

    /**
     * The listeners come from create() alone, so a dialog that the framework recreated (after a
     * rotation, say) has none: it closes instead of offering dates that reach no one.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * 窗口宽度铺满
     */
    @Override
    public void onStart() {

        // The window attributes are read, widened to MATCH_PARENT and written back with
        // setAttributes so the change takes effect.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DatePickerViewPager mDatePickerViewPager = view.findViewById(R.id.pop_date_picker_view);
        // Child fragment manager, because the month pages are fragments nested inside this dialog
        // fragment.
        mDatePickerViewPager.bindAdapter(getChildFragmentManager(),onClickListener,onCellItemClickListener);
    }

    public void startShow() {
        // Without a manager from create() the call is ignored; TAG serves as the fragment tag.
        if(fm!=null) {
            super.show(fm, TAG);
        }
    }

    /**
     * These setters are private and return this; create() is their only caller.
     */
    private DatePickerDialog setFm(FragmentManager fm) {
        this.fm = fm;
        return this;
    }

    private DatePickerDialog setOnCellItemClickListener(OnCellItemClickListener onCellItemClickListener) {
        this.onCellItemClickListener = onCellItemClickListener;
        return this;
    }

    private DatePickerDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_width and layout_height from XML are
        // ignored; onStart sets the width instead.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_fg_date_picker,null);
    }
}
