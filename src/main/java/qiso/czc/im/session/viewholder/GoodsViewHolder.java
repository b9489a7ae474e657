/*
 * Renders a goods message in the chat list as a card showing the product image, title, price and
 * wholesale quantity. It reads these from the message's remote extension map. A tap on the card
 * opens ProductActivity with the goods id, and also passes a kill id when the goods reports
 * isHasKill. Binding fills the goods field that the click handler then reads, so the two share
 * state through it.
 */
package qiso.czc.im.session.viewholder;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

import java.util.Map;

import dalvevex.cn.activity.cn.ProductActivity;

import dalvevex.cn.R;

public class GoodsViewHolder extends MsgViewHolderBase {
    // header
    private ImageView image;
    // body
    private TextView titleText, priceText, wholesaleNumText;


    /**
     * Rebuilt on each bind, so it always reflects the message currently shown by this recycled
     * holder.
     */
    private GoodsChatDto goods;
    private Map<String, Object> remoteExtension;

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_goods;
    }

    @Override
    protected void inflateContentView() {
        image = (ImageView) view.findViewById(R.id.img_goods_head);
        titleText = (TextView) view.findViewById(R.id.tv_goods_title);
        priceText = (TextView) view.findViewById(R.id.tv_goods_price);
        wholesaleNumText = (TextView) view.findViewById(R.id.tv_goods_wholesale_num);
    }

    @Override
    protected void bindContentView() {
        if (message != null) {
            // The goods data travels in the remote extension, not in the attachment, so a message
            // without an extension leaves the views showing earlier content.
            remoteExtension = message.getRemoteExtension();
            if (remoteExtension != null) {
                goods = new GoodsChatDto();
                // The supplier is stored under the "companyId" key, the same extra name used when
                // the goods picker is opened.
                goods.supplierId = (String) remoteExtension.get("companyId");
                // The id goes through filterGoodsId instead of a String cast like the other
                // fields.
                goods.goods_id = GoodsChatDto.filterGoodsId(remoteExtension.get(GoodsChatDto.GOODS_ID));
                goods.goods_img = (String) remoteExtension.get(GoodsChatDto.GOODS_IMG);
                goods.goods_title = (String) remoteExtension.get(GoodsChatDto.GOODS_TITLE);
                goods.goods_price = (String) remoteExtension.get(GoodsChatDto.GOODS_PRICE);
                goods.goods_wholesale_num = (String) remoteExtension.get(GoodsChatDto.GOODS_WHOLESALE_NUM);
                // Glide loads the image URL into the header view tied to this context's lifecycle.
                Glide.with(context).load(goods.goods_img).into(image);
                titleText.setText(goods.goods_title);
                priceText.setText(goods.goods_price);
                wholesaleNumText.setText(goods.goods_wholesale_num);
            }
        }
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // The kill-goods branch adds a SecondsId extra. Both branches pass the id from
        // getImGoodsId as Good_Id.
        if (goods.isHasKill()) {
            Intent intent = new Intent(context, ProductActivity.class);
            intent.putExtra("Good_Id", goods.getImGoodsId());
            intent.putExtra("SecondsId", goods.getIMKillId());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, ProductActivity.class);
            intent.putExtra("Good_Id", goods.getImGoodsId());
            context.startActivity(intent);
        }
    }
}
