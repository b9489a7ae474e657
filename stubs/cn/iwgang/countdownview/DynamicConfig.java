// Small working replacement of the countdownview library (cn.iwgang.countdownview), written from this app's callers:
// the display settings a CountdownView takes in dynamicShow (whether the day field shows).
package cn.iwgang.countdownview;

public class DynamicConfig {
    private final Boolean showDay;

    private DynamicConfig(Builder builder) {
        showDay = builder.showDay;
    }

    /** Null leaves the view's setting as it is. */
    public Boolean isShowDay() {
        return showDay;
    }

    public static class Builder {
        private Boolean showDay;

        public Builder setShowDay(Boolean show) {
            showDay = show;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
