/*
 * Stores the given TextView in a public field, keeping that view reachable for as long as the
 * event is referenced.
 */
package qiso.czc.model.czc_version10;

import android.widget.TextView;

public class HomeTextViewEvent {

    public TextView tx;

    public HomeTextViewEvent(TextView tx) {
        this.tx = tx;
    }
}
