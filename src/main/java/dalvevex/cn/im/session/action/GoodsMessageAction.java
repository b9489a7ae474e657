/*
 * Adds a goods button to the chat input panel. A click opens SelectGoodsActivity for the chat
 * partner's company. The goods chosen there come back through onActivityResult, are packed into a
 * GoodsChatDto and are sent as a custom goods message in the current session. The container's
 * nimId and supplierId link the two steps.
 */
package dalvevex.cn.im.session.action;

import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.extension.CustomMessageHelper;

import dalvevex.cn.R;
import dalvevex.cn.im.ui.activity.SelectGoodsActivity;
import dalvevex.cn.utils.cn.LogUtils;

/**
 * 选择商品发送到聊天
 */

public class GoodsMessageAction extends BaseAction {



    public GoodsMessageAction() {
        super(R.drawable.message_plus_tip_selector, R.string.input_panel_goods);
    }

    @Override
    public void onClick() {
        LogUtils.log("1111111111111","点击了"+getContainer().nimId);


        // With no nimId there is no company to pick goods from, so the click does nothing.
        if(!TextUtils.isEmpty(getContainer().nimId)){
            Intent intent = new Intent(getActivity(), SelectGoodsActivity.class);
            intent.putExtra("companyId",getContainer().nimId);
            // The request code is built from 8 through makeRequestCode, and onActivityResult below
            // handles requestCode 8.
            getActivity().startActivityForResult(intent,makeRequestCode(8));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8 is handled; any other code sends nothing.
        switch (requestCode) {
            case 8:
                GoodsChatDto goodsChatDto = new GoodsChatDto();
                // The supplier comes from the chat container, not from the picker's result.
                goodsChatDto.supplierId = getContainer().supplierId;
                goodsChatDto.goods_id = data.getStringExtra(GoodsChatDto.GOODS_ID);
                goodsChatDto.goods_img = data.getStringExtra(GoodsChatDto.GOODS_IMG);
                goodsChatDto.goods_title = data.getStringExtra(GoodsChatDto.GOODS_TITLE);
                goodsChatDto.goods_price = data.getStringExtra(GoodsChatDto.GOODS_PRICE);
                goodsChatDto.goods_wholesale_num = data.getStringExtra(GoodsChatDto.GOODS_WHOLESALE_NUM);

                sendMessage(CustomMessageHelper.createGoodsMessageItem(getAccount(),getSessionType(),goodsChatDto));
                break;
        }
    }
}
