package dalvevex.cn.utils.cn;

import android.text.SpannableStringBuilder;

import qiso.czc.utils.czc_version10.SpanBuilderFactory;

/**
 * Styled text built piece by piece; a style applies to the piece appended last. After
 * SpanBuilderFactory, under the names the dalvevex screens use.
 */
public class SpannableTextBuilder {

    private final SpanBuilderFactory.Builder builder;

    private SpannableTextBuilder(CharSequence text) {
        builder = SpanBuilderFactory.of(text);
    }

    public static SpannableTextBuilder getBuilder(CharSequence text) {
        return new SpannableTextBuilder(text);
    }

    public SpannableTextBuilder append(CharSequence text) {
        builder.append(text);
        return this;
    }

    public SpannableTextBuilder setForegroundColor(int color) {
        builder.foregroundColor(color);
        return this;
    }

    public SpannableTextBuilder setProportion(float proportion) {
        builder.relativeSize(proportion);
        return this;
    }

    public SpannableStringBuilder create() {
        return builder.build();
    }
}
