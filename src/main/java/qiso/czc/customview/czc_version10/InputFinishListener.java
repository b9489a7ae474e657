/*
 * Callback that receives a completed input string.
 */
package qiso.czc.customview.czc_version10;

public interface InputFinishListener{
    void onInputFinished(String string);
}
