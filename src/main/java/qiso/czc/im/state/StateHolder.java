/*
 * Holds one int state, starting at 0, in a shared singleton; setState writes it under the instance
 * lock.
 */
package qiso.czc.im.state;

public class StateHolder {

    private static StateHolder INSTANCE = new StateHolder();

    public static StateHolder getInstance() {
        return INSTANCE;
    }

    private int state = 0;

    public synchronized void setState(int state) {
        this.state = state;
    }
}
