/*
 * Robolectric builds the password-setting screen and runs its startup. The test then changes the
 * text of its two inputs and reads whether the submit button is enabled after each change.
 */
package dalvevex.cn;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalvevex.cn.activity.cn.Password_SettingActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A form screen's submit button (BtnChangeBaseActivity): enabled only while every required input holds text. */
@RunWith(RobolectricTestRunner.class)
public class FormButtonTest {

    @Test
    public void submitIsEnabledOnlyWhileEveryInputIsFilled() {
        Password_SettingActivity screen = Robolectric.buildActivity(Password_SettingActivity.class).setup().get();
        View submit = screen.findViewById(R.id.setting_ps_button);
        EditText password = (EditText) screen.findViewById(R.id.setting_ps_password);
        EditText confirm = (EditText) screen.findViewById(R.id.setting_ps_confirm);

        // Both inputs start empty, so the button starts disabled; filling only the password keeps
        // it disabled.
        assertFalse(submit.isEnabled());
        password.setText("abc123");
        assertFalse(submit.isEnabled());
        confirm.setText("abc123");
        assertTrue(submit.isEnabled());
        // Emptying one input after both were filled must disable the button again.
        password.setText("");
        assertFalse(submit.isEnabled());
    }
}
