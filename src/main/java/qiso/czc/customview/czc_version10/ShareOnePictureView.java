/*
 * Builds a product share card for the single-image preview. On construction it inflates its layout
 * into itself and fills in the product name, the struck-through suggested price, the main product
 * image, the attribute rows and a price or price range. The price text view is kept so that
 * setGoodPrice can rewrite it with a markup added to the stored product's min and max prices.
 * Built without a product, it only inflates the layout.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import qiso.czc.model.czc_version10.CommodityProductDetails;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class ShareOnePictureView extends FrameLayout {

    /**
     * Null when the one-argument constructor is used; setGoodPrice reads it again later.
     */
    CommodityProductDetails product;
    /**
     * Kept so the price can be re-rendered when the markup changes.
     */
    TextView priceView;

    public ShareOnePictureView(Context context) {
        super(context);
        bindProduct(context, null);
    }

    public ShareOnePictureView(Context context, CommodityProductDetails product) {
        super(context);
        bindProduct(context, product);
    }

    private void bindProduct(Context context, CommodityProductDetails product) {

        // Attaches the inflated layout to this view, so the lookups below find its children.
        View view = inflate(context, R.layout.view_share_one_picture, this);

        this.product = product;

        TextView share_title = (TextView) view.findViewById(R.id.share_good_name);
        priceView = (TextView) view.findViewById(R.id.share_good_price);
        TextView share_old_price = (TextView) view.findViewById(R.id.share_old_price);

        TextView share_good_size = (TextView) view.findViewById(R.id.share_good_size);
        TextView share_good_sizeTitle = (TextView) view.findViewById(R.id.share_good_sizeTitle);
        TextView share_good_number = (TextView) view.findViewById(R.id.share_good_number);
        TextView share_good_color = (TextView) view.findViewById(R.id.share_good_color);
        TextView share_good_colorTitle = (TextView) view.findViewById(R.id.share_good_colorTitle);

        ResizableImageView share_good_image = (ResizableImageView) view.findViewById(R.id.share_good_image);

        // The layout is already inflated, so an empty card still keeps its structure.
        if (product == null) {
            return;
        }

        share_title.setText(product.goodsName);
        share_old_price.setText("¥" + NumberFormatUtils.formatNumber(NumberFormatUtils.parseDoubleOrZero(product.suggestedPrice)));
        share_old_price.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags overwrites all paint flags, leaving strike-through plus anti-aliasing for the
        // crossed-out suggested price.
        share_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Only goodsImg is shown here, unlike the composite card, which uses the carousel list.
        GlideImageLoader.getInstance().displayUrlDefault(share_good_image, product.goodsImg);

        if(product.shareAttribute != null) {
            share_good_sizeTitle.setText(product.shareAttribute.firstAttr);
            share_good_size.setText(product.shareAttribute.firstAttrContent);
            share_good_colorTitle.setText(product.shareAttribute.secondAttr);
            share_good_color.setText(product.shareAttribute.secondAttrContent);
            share_good_number.setText(product.shareAttribute.girard);

            // Raw string equality decides between one price and a min～max range.
            if (product.shareAttribute.minPrice.equals(product.shareAttribute.maxPrice)) {
                priceView.setText("¥" + NumberFormatUtils.formatMoneyString(product.shareAttribute.minPrice));
            } else {
                priceView.setText("¥" + NumberFormatUtils.formatMoneyString(product.shareAttribute.minPrice) + "～" + NumberFormatUtils.formatMoneyString(product.shareAttribute.maxPrice));
            }
        }
    }

    /**
     * Adds the parsed markup to min and max, e.g. "8" and "12" with add "2" give 10 and 12 before
     * formatting. Requires a bound product, and throws NumberFormatException on non-numeric
     * strings.
     */
    public void setGoodPrice(String add){
        if(product.shareAttribute != null) {
            double minPrice  = Double.parseDouble(product.shareAttribute.minPrice)+Double.parseDouble(add);
            if (product.shareAttribute.minPrice.equals(product.shareAttribute.maxPrice)) {
                priceView.setText("¥" + NumberFormatUtils.formatDecimal(minPrice));
            } else {
                double maxPrice = Double.parseDouble(product.shareAttribute.maxPrice)+Double.parseDouble(add);
                priceView.setText("¥" + NumberFormatUtils.formatDecimal(minPrice ) + "～" + NumberFormatUtils.formatDecimal(maxPrice));
            }
        }
    }
}
