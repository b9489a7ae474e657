/*
 * Builds a product share card for the composite-image preview. On construction it inflates its
 * layout into itself and fills in the product name, the suggested price shown struck through, two
 * attribute rows, a number field and a price or price range. It then loads up to five carousel
 * images. The price text view is kept in a field so that setGoodPrice can later rewrite it with a
 * markup added to the bound product's min and max prices. Built without a product, the card only
 * inflates the layout and leaves every field empty.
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

public class ShareMorePictureView extends FrameLayout {

    /**
     * Product bound at construction. It is null when the one-argument constructor is used, and
     * setGoodPrice reads it again later.
     */
    CommodityProductDetails product;
    /**
     * Kept after construction because setGoodPrice rewrites this text each time the markup
     * changes.
     */
    TextView priceView;

    public ShareMorePictureView(Context context) {
        super(context);
        bindProduct(context, null);
    }

    public ShareMorePictureView(Context context, CommodityProductDetails product) {
        super(context);
        bindProduct(context, product);
    }

    private void bindProduct(Context context, CommodityProductDetails product) {

        // Inflates with this view as parent and attaches the result, so the findViewById calls
        // below search the newly added children.
        View view = inflate(context, R.layout.view_share_more_picture, this);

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
        ResizableImageView share_good_image1 = (ResizableImageView) view.findViewById(R.id.share_good_image1);
        ResizableImageView share_good_image2 = (ResizableImageView) view.findViewById(R.id.share_good_image2);
        ResizableImageView share_good_image3 = (ResizableImageView) view.findViewById(R.id.share_good_image3);
        ResizableImageView share_good_image4 = (ResizableImageView) view.findViewById(R.id.share_good_image4);

        // Views are looked up before this check, so a card without a product still has its full
        // layout, just with no text or images.
        if (product == null) {
            return;
        }

        share_title.setText(product.goodsName);
        share_old_price.setText("¥" + NumberFormatUtils.formatNumber(NumberFormatUtils.parseDoubleOrZero(product.suggestedPrice)));
        share_old_price.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the paint's whole flag set, so only strike-through and anti-aliasing
        // remain and the suggested price shows crossed out.
        share_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if(product.shareAttribute != null) {
            share_good_sizeTitle.setText(product.shareAttribute.firstAttr);
            share_good_size.setText(product.shareAttribute.firstAttrContent);
            share_good_colorTitle.setText(product.shareAttribute.secondAttr);
            share_good_color.setText(product.shareAttribute.secondAttrContent);
            share_good_number.setText(product.shareAttribute.girard);

            // Compares the raw strings, so identical text shows one price and any difference shows
            // a min～max range.
            if (product.shareAttribute.minPrice.equals(product.shareAttribute.maxPrice)) {
                priceView.setText("¥" + NumberFormatUtils.formatMoneyString(product.shareAttribute.minPrice));
            } else {
                priceView.setText("¥" + NumberFormatUtils.formatMoneyString(product.shareAttribute.minPrice) + "～" + NumberFormatUtils.formatMoneyString(product.shareAttribute.maxPrice));
            }
        }

        // Image i goes to the i-th of five fixed slots. With three images the last two slots stay
        // unloaded, and images past the fifth fall to the default branch and are skipped.
        for (int i = 0; i < product.carouselImages.size(); i++)
        {
            switch (i)
            {
                case 0:
                    loadImage(share_good_image, product.carouselImages.get(i));
                    break;
                case 1:
                    loadImage(share_good_image1, product.carouselImages.get(i));
                    break;
                case 2:
                    loadImage(share_good_image2, product.carouselImages.get(i));
                    break;
                case 3:
                    loadImage(share_good_image3, product.carouselImages.get(i));
                    break;
                case 4:
                    loadImage(share_good_image4, product.carouselImages.get(i));
                    break;
                default:
                    break;
            }
        }
    }

    private void loadImage(ResizableImageView share_good_image, String text) {
        GlideImageLoader.getInstance().displayUrlDefault(share_good_image, text);
    }

    /**
     * Re-renders the price with a markup. add is parsed as a double and added to both ends, so min
     * "20", max "30" and add "5" give 25 and 35 before formatDecimal. The card must have been
     * built with a product, since product is dereferenced here. Without shareAttribute the text is
     * left alone, and non-numeric strings make Double.parseDouble throw NumberFormatException.
     */
    public void setGoodPrice(String add){
        if(product.shareAttribute != null) {
            double minPrice  = Double.parseDouble(product.shareAttribute.minPrice)+Double.parseDouble(add);
            // The single-versus-range choice is made on the original strings, not on the sums, so
            // it matches what the constructor displayed.
            if (product.shareAttribute.minPrice.equals(product.shareAttribute.maxPrice)) {
                priceView.setText("¥" + NumberFormatUtils.formatDecimal(minPrice));
            } else {
                double maxPrice = Double.parseDouble(product.shareAttribute.maxPrice)+Double.parseDouble(add);
                priceView.setText("¥" + NumberFormatUtils.formatDecimal(minPrice ) + "～" + NumberFormatUtils.formatDecimal(maxPrice));
            }
        }
    }
}
