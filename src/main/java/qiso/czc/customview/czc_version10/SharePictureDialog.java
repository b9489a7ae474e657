/*
 * Dialog that lets the user choose one of three share previews (composite, single image, multi
 * image) and a price markup before sharing a product. newInstance stores the product in the
 * fragment arguments and onCreate reads it back. bindViews then builds the three previews once,
 * wires the type and price options, and starts with the composite preview and no markup. The
 * choices live in selectedType and selectedPrice. selectPrice also updates the share button label
 * and pushes the markup into two previews, and the share button hands both values to ShareManager.
 */
package qiso.czc.customview.czc_version10;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.customview.czc_version10.nicedialog.BaseNiceDialog;
import qiso.czc.customview.czc_version10.nicedialog.NiceViewHolder;
import qiso.czc.model.czc_version10.CommodityProductDetails;
import qiso.czc.utils.czc_version10.ShareManager;
import qiso.czc.utils.czc_version10.SoftKeyboardUtils;

import dalvevex.cn.R;

public class SharePictureDialog extends BaseNiceDialog
{
    private CommodityProductDetails product;
    private FrameLayout contentLayout;
    private ShareMorePictureView moreView; // 多图片 - 合成图
    private ShareOnePictureView oneView; //单图片
    private ShareMoreImgView imgView; //多图片 - 多图
    /**
     * Check marks in type order, so index i belongs to type i + 1.
     */
    private List<ImageView> checkImages;
    /**
     * Preset price views keyed by their own view ids; selectPrice compares these keys with its
     * argument to set the highlight.
     */
    private Map<Integer, TextView> priceViews;
    /**
     * 1 is composite, 2 is single image, 3 is multi image; the value is passed unchanged to
     * ShareManager.
     */
    private int selectedType;
    private EditText customPriceInput;
    /**
     * Markup as a decimal integer string, with "0" meaning no markup.
     */
    private String selectedPrice;
    private Button shareButton;

    /**
     * The product travels as a Serializable under the "share" key, which keeps it with the
     * fragment's arguments.
     */
    public static SharePictureDialog newInstance(CommodityProductDetails product)
    {
        Bundle args = new Bundle();
        args.putSerializable("share", product);
        SharePictureDialog fragment = new SharePictureDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null)
        {
            // product stays null if no arguments were set.
            product = (CommodityProductDetails) args.getSerializable("share");
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.dialog_share_picture;
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public void bindViews(NiceViewHolder holder, final BaseNiceDialog dialog)
    {
        contentLayout = (FrameLayout) holder.getView(R.id.sharePictureLayout);

        ViewGroup oneCheckLayout = (ViewGroup) holder.getView(R.id.oneCheckLayout);
        ViewGroup twoCheckLayout = (ViewGroup) holder.getView(R.id.twoCheckLayout);
        ViewGroup threeCheckLayout = (ViewGroup) holder.getView(R.id.threeCheckLayout);

        final ImageView oneImage = (ImageView) oneCheckLayout.findViewById(R.id.checkImg);
        TextView oneText = (TextView) oneCheckLayout.findViewById(R.id.checkText);
        final ImageView twoImage = (ImageView) twoCheckLayout.findViewById(R.id.checkImg);
        TextView twoText = (TextView) twoCheckLayout.findViewById(R.id.checkText);
        final ImageView threeImage = (ImageView) threeCheckLayout.findViewById(R.id.checkImg);
        TextView threeText = (TextView) threeCheckLayout.findViewById(R.id.checkText);

        final TextView noPrice = (TextView) holder.getView(R.id.share_no_price);
        final TextView shareFivePrice = (TextView) holder.getView(R.id.share_5_price);
        final TextView shareTenPrice = (TextView) holder.getView(R.id.share_10_price);
        shareButton = (Button) holder.getView(R.id.shareBtn);
        customPriceInput = (EditText) holder.getView(R.id.share_price_custom);

        // The cursor stays hidden until the input itself is tapped, and is hidden again whenever
        // an option is chosen.
        customPriceInput.setCursorVisible(false);

        priceViews = new HashMap<>();
        priceViews.put(R.id.share_no_price, noPrice);
        priceViews.put(R.id.share_5_price, shareFivePrice);
        priceViews.put(R.id.share_10_price, shareTenPrice);

        checkImages = new ArrayList<>();
        checkImages.add(oneImage);
        checkImages.add(twoImage);
        checkImages.add(threeImage);

        oneText.setText("合成图");
        twoText.setText("单张图");
        threeText.setText("多张图");

        // Previews must exist before any selection, because selectType and selectPrice reuse the
        // views created here. The state set next (composite checked, no-markup highlighted, type
        // 1, price "0") matches the composite preview added by setupPreviews.
        setupPreviews();
        oneImage.setSelected(true);
        noPrice.setSelected(true);
        selectedType = 1;
        selectedPrice = "0";

        // Types use codes 1 to 3 and prices use view ids. Generated resource ids are far above 3,
        // so a single switch in bindOptionClick can tell them apart.
        bindOptionClick(oneImage, 1);
        bindOptionClick(twoImage, 2);
        bindOptionClick(threeImage, 3);
        bindOptionClick(noPrice, R.id.share_no_price);
        bindOptionClick(shareFivePrice, R.id.share_5_price);
        bindOptionClick(shareTenPrice, R.id.share_10_price);

        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each handler is bracketed by enter and exit calls to the tracing library's click
                // hooks.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                SoftKeyboardUtils.hideKeyboard(customPriceInput);
                // Shares with the type and markup current at tap time, including a custom amount
                // typed without tapping a preset.
                ShareManager.getInstance().share(getContext(), product, selectedType, selectedPrice);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        holder.setOnClickListener(R.id.cancelBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                SoftKeyboardUtils.hideKeyboard(customPriceInput);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        customPriceInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                customPriceInput.setCursorVisible(true);

                SoftKeyboardUtils.showKeyboard(customPriceInput);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        customPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing 5, 0 or 10 lights the matching preset. Any other integer becomes a custom
                // markup, e.g. 7 gives the label "+7元去分享" and price "7". Text that is not an int,
                // such as "3.5" or a value beyond int range, returns early and keeps the previous
                // markup. Clearing the field falls back to no markup.
                if(customPriceInput.getText().length()>0) {
                    int number;
                    try {
                        number = Integer.parseInt(customPriceInput.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (number == 5) {
                        selectPrice(R.id.share_5_price);
                    } else if (number == 0) {
                        selectPrice(R.id.share_no_price);
                    } else if (number == 10) {
                        selectPrice(R.id.share_10_price);
                    } else {
                        selectPrice(number);
                    }
                }else
                {
                    selectPrice(R.id.share_no_price);
                }
            }
        });
    }

    private void bindOptionClick(View view, final int option)
    {
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                customPriceInput.setCursorVisible(false);
                SoftKeyboardUtils.hideKeyboard(customPriceInput);

                switch (option)
                {
                    case 1:
                    case 2:
                    case 3:
                        selectType(option);
                        break;
                    case R.id.share_no_price:
                    case R.id.share_5_price:
                    case R.id.share_10_price:
                        // Clearing the field fires afterTextChanged with empty text, which selects
                        // no markup; selectPrice(option) then overrides that with the tapped
                        // preset.
                        customPriceInput.setText("");
                        selectPrice(option);
                        break;
                    default:
                        break;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Builds all three previews once and shows the composite. Later type switches re-add these
     * same instances, so a markup already applied is still there when the user switches back.
     */
    private void setupPreviews()
    {
        contentLayout.removeAllViews();
        moreView = new ShareMorePictureView(getContext(), product);
        oneView = new ShareOnePictureView(getContext(), product);
        imgView = new ShareMoreImgView(getContext(), product);
        contentLayout.addView(moreView);
    }

    private void selectType(int type)
    {
        selectedType = type;

        for (int i = 0; i < checkImages.size(); i++) {
            // Only the check at index type - 1 stays selected.
            checkImages.get(i).setSelected(i + 1 == type);
        }

        // After the switch the layout holds just the chosen preview.
        contentLayout.removeAllViews();
        switch (type){
            case 1:
                contentLayout.addView(moreView);
                break;
            case 2:
                contentLayout.addView(oneView);
                break;
            case 3:
                contentLayout.addView(imgView);
                break;
            default:
                break;
        }
    }

    // price is one of the preset price view ids or a custom markup amount
    private void selectPrice(int price)
    {
        for (Integer tag : priceViews.keySet())
        {
            // The Integer key unboxes for an int comparison, so only a preset whose id equals
            // price is highlighted.
            priceViews.get(tag).setSelected(tag == price);
        }

        switch (price)
        {
            case R.id.share_no_price:
                shareButton.setText("分享");
                selectedPrice = "0";
                updatePrices(selectedPrice);
                break;
            case R.id.share_5_price:
                shareButton.setText("+5元去分享");
                selectedPrice = "5";
                updatePrices(selectedPrice);
                break;
            case R.id.share_10_price:
                shareButton.setText("+10元去分享");
                selectedPrice = "10";
                updatePrices(selectedPrice);
                break;
            // A custom amount sets both the label and selectedPrice from the integer itself.
            default:
                shareButton.setText("+"+price+"元去分享");
                selectedPrice = price+"";
                updatePrices(selectedPrice);
                break;
        }
    }

    /**
     * Only the composite and single-image previews receive the markup; the multi-image view is not
     * touched on this path.
     */
    private void updatePrices(String selectedPrice)
    {
        moreView.setGoodPrice(selectedPrice);
        oneView.setGoodPrice(selectedPrice);
    }

}
