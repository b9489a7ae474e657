/*
 * Adds a goods button to the chat input panel. A tap opens SelectGoodsActivity for the container's
 * company, but only when the container has a nimId. The picked product returns as intent extras.
 * These are packed into a GoodsChatDto with the container's supplierId and sent as a goods message
 * in the current session.
 */
package qiso.czc.im.session.action;

import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.extension.CustomMessageHelper;

import qiso.czc.im.ui.activity.SelectGoodsActivity;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

public class GoodsMessageAction extends BaseAction {
    public GoodsMessageAction() {
        super(R.drawable.message_plus_tip_selector, R.string.input_panel_goods);
    }

    @Override
    public void onClick() {
        AppLog.logError("1111111111111", "点击了" + getContainer().nimId);
        if (!TextUtils.isEmpty(getContainer().nimId)) {
            Intent intent = new Intent(getActivity(), SelectGoodsActivity.class);
            intent.putExtra("companyId", getContainer().nimId);
            // 8: 选择商品的请求码
            getActivity().startActivityForResult(intent, makeRequestCode(8));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The handler does not check resultCode or null data before reading the goods extras.
        switch (requestCode) {
            case 8:
                GoodsChatDto goodsDto = new GoodsChatDto();
                // The supplier comes from the chat container, not from the picked product's
                // result.
                goodsDto.supplierId = getContainer().supplierId;
                goodsDto.goods_id = data.getStringExtra(GoodsChatDto.GOODS_ID);
                goodsDto.goods_img = data.getStringExtra(GoodsChatDto.GOODS_IMG);
                goodsDto.goods_title = data.getStringExtra(GoodsChatDto.GOODS_TITLE);
                goodsDto.goods_price = data.getStringExtra(GoodsChatDto.GOODS_PRICE);
                goodsDto.goods_wholesale_num = data.getStringExtra(GoodsChatDto.GOODS_WHOLESALE_NUM);

                // Builds the custom goods message for this account and session type and sends it
                // through the base action.
                sendMessage(CustomMessageHelper.createGoodsMessageItem(getAccount(), getSessionType(), goodsDto));
                break;
        }
    }
}
