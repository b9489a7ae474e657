// Plain stand-in for the SMSSDK verification-code service (cn.smssdk): the callback an SMSSDK request ends in.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
