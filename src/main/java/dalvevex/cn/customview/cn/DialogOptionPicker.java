package dalvevex.cn.customview.cn;

import qiso.czc.customview.czc_version10.BaseBottomDialog;

/**
 * The dalvevex screens' name for the bottom option dialogs' listener: an option picked in a
 * BaseBottomDialog arrives as onOptionSelected.
 */
public class DialogOptionPicker {

    public interface OnOptionSelectedListener extends BaseBottomDialog.OnItemSelectedListener {
        void onOptionSelected(int position, String option);

        @Override
        default void onItemSelected(int position, String item) {
            onOptionSelected(position, item);
        }
    }
}
