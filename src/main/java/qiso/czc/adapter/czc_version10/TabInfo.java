/*
 * Immutable description of one pager tab: its title, tag, the Fragment class to create and the
 * arguments handed to it.
 */
package qiso.czc.adapter.czc_version10;

import android.os.Bundle;

public final class TabInfo {
    public final String title;
    public final String tag;
    public final Class<?> fragmentClass;
    public final Bundle args;

    public TabInfo(String title, String tag, Class<?> fragmentClass, Bundle args) {
        this.title = title;
        this.tag = tag;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }
}
