package dalvevex.cn.utils.cn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Button backgrounds that change while pressed.
 */
public class ButtonPress {

    /** A background showing pressedRes while pressed and normalRes otherwise. */
    public static StateListDrawable createSelector(Context context, int normalRes, int pressedRes) {
        Drawable normal = context.getResources().getDrawable(normalRes);
        Drawable pressed = context.getResources().getDrawable(pressedRes);
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
        selector.addState(new int[]{}, normal);
        return selector;
    }
}
