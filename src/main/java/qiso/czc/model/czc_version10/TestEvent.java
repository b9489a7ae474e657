/*
 * Carries an int value set by the constructor and a separate kind label.
 */
package qiso.czc.model.czc_version10;

public class TestEvent {
    public int str;
    public String kind;
    public TestEvent(int str){
        this.str = str;
    }
}
