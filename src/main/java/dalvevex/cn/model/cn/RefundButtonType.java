/*
 * Holds only the nested ButtonListBean type.
 */
package dalvevex.cn.model.cn;

public class RefundButtonType {


    /**
     * Pairs a code with a name, both read-only through getters.
     */
    public static class ButtonListBean {
        private String buttonCode;
        private String buttonName;

        public String getButtonCode() {
            return buttonCode;
        }

        public String getButtonName() {
            return buttonName;
        }
    }
}
