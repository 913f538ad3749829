package com.solvofen.zerorentsharing.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.WheelViewDataBean;
import com.solvofen.zerorentsharing.widget.IWheelViewSelectedListener;
import com.solvofen.zerorentsharing.widget.MyOnClickListener;

import java.util.List;

/**
 * Dialog factories. The static ones set the content view and return the dialog unshown, so the
 * caller can look up its views and then call show(). The instance ones (wheel and province pickers)
 * report through the listeners set on the shared instance.
 */
public class BaseDialog {
    private static BaseDialog instance;
    private MyOnClickListener onClickListener;
    private IWheelViewSelectedListener onWheelViewSelectedListener;

    public static BaseDialog getInstance() {
        if (instance == null) {
            instance = new BaseDialog();
        }
        return instance;
    }

    public void setOnClickListener(MyOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnWheelViewSelectedListener(IWheelViewSelectedListener onWheelViewSelectedListener) {
        this.onWheelViewSelectedListener = onWheelViewSelectedListener;
    }

    /**
     * Bottom dialog, full width, with the default dim.
     */
    public static Dialog showDialog(Context context, int layoutRes) {
        return showDialog(context, layoutRes, 0.5f);
    }

    /**
     * Bottom dialog, full width; dimAmount is how dark the screen behind gets (0 to 1).
     */
    public static Dialog showDialog(Context context, int layoutRes, float dimAmount) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layoutRes);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            window.setAttributes(lp);
        }
        return dialog;
    }

    /**
     * Centred dialog, cancelable.
     */
    public static Dialog showCenterDialog(Context context, int layoutRes) {
        return showCenterDialog(context, layoutRes, true);
    }

    /**
     * Centred dialog, 80% of the screen width; cancelable false keeps it open on Back and outside
     * taps.
     */
    public static Dialog showCenterDialog(Context context, int layoutRes, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layoutRes);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Builds (does not show) a popup holding contentView; the caller shows it at the anchor. A tap
     * outside closes it.
     */
    public static PopupWindow showPopuWindow(Activity activity, View anchor, View contentView) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * Bottom dialog with one wheel of the names in list (returned unshown). Scrolling reports to the
     * wheel listener; "确定" calls onConfirm(view, position) with the chosen position as text
     * ("2" = third entry), "取消" calls onCancel(view). With an empty list "确定" also cancels.
     */
    public Dialog showWheelViewDialog(Context context, final List<WheelViewDataBean> list, String title) {
        final Dialog dialog = showDialog(context, R.layout.dialog_wheel_view);
        TextView tvTitle = dialog.findViewById(R.id.tvWheelTitle);
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        final NumberPicker wheelView = dialog.findViewById(R.id.wheelView);
        wheelView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        String[] names = new String[list.isEmpty() ? 1 : list.size()];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        wheelView.setMinValue(0);
        wheelView.setMaxValue(names.length - 1);
        wheelView.setDisplayedValues(names);
        wheelView.setValue(0);
        wheelView.setWrapSelectorWheel(false);
        wheelView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onWheelViewSelectedListener != null) {
                    onWheelViewSelectedListener.onItemSelected(newVal, list);
                }
            }
        });
        dialog.findViewById(R.id.tvWheelCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCancel(v);
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.tvWheelConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener == null) {
                    dialog.dismiss();
                } else if (list.isEmpty()) {
                    onClickListener.onCancel(v);
                } else {
                    onClickListener.onConfirm(v, String.valueOf(wheelView.getValue()));
                }
            }
        });
        return dialog;
    }

    /**
     * Three-level region picker over parallel lists (returned unshown). "确定" calls
     * onConfirm(view, "province/city/area"), "取消" calls onCancel(view); the listener is the one
     * set at the time of the tap.
     */
    public OptionsPickerView<Object> showProvinceDialog(Context context, final List<Object> provinces,
                                                        final List<List<Object>> cities,
                                                        final List<List<List<Object>>> areas) {
        OptionsPickerView<Object> pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province = item(provinces, options1);
                String city = options1 < cities.size() ? item(cities.get(options1), options2) : "";
                String area = "";
                if (options1 < areas.size() && options2 < areas.get(options1).size()) {
                    area = item(areas.get(options1).get(options2), options3);
                }
                if (onClickListener != null) {
                    onClickListener.onConfirm(v, province + "/" + city + "/" + area);
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCancel(v);
                }
            }
        }).setTitleText("选择地区").build();
        pickerView.setPicker(provinces, cities, areas);
        return pickerView;
    }

    private static String item(List<Object> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return "";
        }
        return String.valueOf(list.get(index));
    }
}
